package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs UiHelpers.HealthSection again when its restart scope recomposes. */
public final class HealthRestart implements Function2<Object, Object, Object> {
    public final boolean healthEnabled;
    public final boolean writeEnabled;
    public final long lastSync;
    public final SettingsViewModel viewModel;
    public final int changedFlags;

    public HealthRestart(boolean healthEnabled, boolean writeEnabled, long lastSync, SettingsViewModel viewModel,
            int changedFlags) {
        this.healthEnabled = healthEnabled;
        this.writeEnabled = writeEnabled;
        this.lastSync = lastSync;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiHelpers.HealthSection(healthEnabled, writeEnabled, lastSync, viewModel, (UiComposer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
