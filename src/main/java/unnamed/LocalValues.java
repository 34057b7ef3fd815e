package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Android composition locals. */
public final class LocalValues {
    private LocalValues() {}

    /** LocalConfiguration: its {@code locale} is the one the screen formats with. */
    public static final ProvidableCompositionLocal<Configuration> localLocale =
            AndroidCompositionLocals_androidKt.getLocalConfiguration();
}
