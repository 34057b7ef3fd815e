package unnamed

import android.net.Uri
import com.peldera.spicycrab.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The settings view model's suspend lambdas on a document Uri, one class for the call sites
 * (`new SettingsTask(viewModel, uri, null, kind)` launched on its viewModelScope). Case 3: export
 * a backup to the document, then say how it went.
 */
class SettingsTask(
    private val viewModel: SettingsViewModel,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? =
        suspend {
            check(kind == 3) { "No settings task $kind" }
            viewModel.report(runCatching { viewModel.backupManager.exportTo(uri) }, R.string.settings_backup_exported,
                R.string.settings_backup_export_failed)
        }.startCoroutineUninterceptedOrReturn(cont)
}
