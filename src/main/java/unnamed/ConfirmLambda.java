/*
 * The composable body of one import-dialog button. When composed, it calls
 * ScreenContent.importChoice with the import callback, the document uri, the dialog's pending
 * state and kind.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The import dialog's buttons: 0 Merge, 1 Replace everything; each imports the document, then closes the dialog. */
public final class ConfirmLambda implements Function2<Object, Object, Object> {
    public final Function2 onImport;
    public final Uri uri;
    public final MutableState pending;
    /**
     * 0 chooses Merge and 1 chooses Replace everything. The value is passed on unchanged.
     */
    public final int kind;

    public ConfirmLambda(Function2 onImport, Uri uri, MutableState pending, int kind) {
        this.onImport = onImport;
        this.uri = uri;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The incoming changed bits are dropped and 0 is passed, so importChoice treats every
        // argument as uncertain.
        ScreenContent.importChoice(onImport, uri, pending, kind, (UiComposer) composer, 0);
        return Unit.INSTANCE;
    }
}
