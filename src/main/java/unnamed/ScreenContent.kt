@file:JvmName("ScreenContent")

package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.peldera.spicycrab.R
import com.peldera.spicycrab.data.db.entities.FoodEntry
import com.peldera.spicycrab.data.db.entities.MealPreset
import java.text.DateFormat
import java.util.Date

// The composable bodies of the screens' lambda classes (IndexedLambda, LabelLambda, TripleLambda,
// MultiLambda, SaveLabelLambda, ConfirmLambda, FoodListLambda, HealthContentLambda): the Java
// lambdas call these with their captures.

/** A composable lambda of the Java files (ComposeContentLambda), run with the wrapping composer. */
private fun slot(block: Any): @Composable () -> Unit = { Block2(block).invoke(currentComposer, 0) }

/** A button label of the Java files (ButtonLabelComposable), run with the wrapping composer. */
private fun rowSlot(block: Any): @Composable RowScope.() -> Unit = { Block3(block).invoke(this, currentComposer, 0) }

/** An AI model option's description: the model it asks. */
@Composable
fun modelDescription(model: FormState) {
    Text(model.modelName, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** A fasting plan chip's label. */
@Composable
fun planLabel(plan: FastingPlan) {
    Text(plan.label)
}

/** A field or chip label. */
@Composable
fun label(text: String) {
    Text(text)
}

/** The custom AI model option's description: the model id field while the custom option is chosen. */
@Composable
fun customModelField(selectedModel: String, customModel: String, onChange: (Any?) -> Any?) {
    if (selectedModel == "custom") {
        OutlinedTextField(
            customModel, { onChange(it) }, Modifier.fillMaxWidth(), singleLine = true,
            label = slot(ComposeContentLambda(28)), placeholder = slot(ComposeContentLambda(29)),
        )
    }
}

/** The food list's actions: manual entry and description (small), photo (extended); none runs while busy. */
@Composable
fun foodActions(onTertiary: () -> Any?, busy: Boolean, onSecondary: () -> Any?, onPrimary: () -> Any?) {
    Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SmallFloatingActionButton({ if (!busy) onTertiary() }, content = slot(ComposeContentLambda(8)))
        SmallFloatingActionButton({ if (!busy) onSecondary() }, content = slot(ComposeContentLambda(9)))
        ExtendedFloatingActionButton(
            text = slot(ComposeContentLambda(10)), icon = slot(ComposeContentLambda(11)), onClick = { if (!busy) onPrimary() },
        )
    }
}

/** The API key's save button label. */
@Composable
fun saveKeyLabel(keySet: Boolean) {
    Text(stringResource(if (keySet) R.string.settings_key_replace else R.string.common_save))
}

/** The import dialog's buttons: Merge (0) and Replace everything (1); either imports, then closes the dialog. */
@Composable
fun importChoice(onImport: (Any?, Any?) -> Any?, uri: Uri, pending: MutableState<Any?>, kind: Int) {
    TextButton({
        onImport(uri, kind == 0)
        pending.value = null
    }, content = rowSlot(ButtonLabelComposable(if (kind == 0) 19 else 20)))
}

/**
 * The food list: while busy a progress bar; the presets as chips (a tap logs one, its close icon
 * asks before deleting it); then the day's entries as cards.
 */
@Composable
fun foodList(
    padding: PaddingValues, presets: List<*>, onPresetLog: (Any?) -> Any?, onPresetDelete: (Any?) -> Any?,
    entries: List<*>, entryCard: @Composable (Any?) -> Unit, busy: Boolean,
) {
    var deleting by remember { mutableStateOf<MealPreset?>(null) }
    LazyColumn(
        Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (busy) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
        if (presets.isNotEmpty()) {
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(presets.filterIsInstance<MealPreset>()) { preset ->
                        InputChip(
                            false, { onPresetLog(preset) }, { Text(preset.name) },
                            trailingIcon = {
                                IconButton({ deleting = preset }) {
                                    Icon(Icons.Filled.Close, stringResource(R.string.common_delete))
                                }
                            },
                        )
                    }
                }
            }
        }
        items(entries.filterIsInstance<FoodEntry>()) { entryCard(it) }
    }
    deleting?.let { preset ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            confirmButton = {
                TextButton({
                    onPresetDelete(preset)
                    deleting = null
                }) { Text(stringResource(R.string.common_delete)) }
            },
            dismissButton = { TextButton({ deleting = null }) { Text(stringResource(R.string.common_cancel)) } },
            title = slot(ComposeContentLambda(18)),
            text = { Text(preset.name) },
        )
    }
}

/** The health card's last sync line and its Sync now and Manage buttons. */
@Composable
fun healthActions(lastSync: Long, enabled: Boolean, onSync: () -> Any?, onManage: () -> Any?) {
    if (lastSync > 0) {
        Text(
            stringResource(R.string.settings_health_last_sync, DateFormat.getDateTimeInstance().format(Date(lastSync))),
            style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button({ onSync() }, enabled = enabled, content = rowSlot(ButtonLabelComposable(21)))
        OutlinedButton({ onManage() }, content = rowSlot(ButtonLabelComposable(22)))
    }
}
