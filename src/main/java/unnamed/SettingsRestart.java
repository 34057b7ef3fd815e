package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs UiHelpers.SettingsScreen again when its restart scope recomposes: 0 from the early return
 * before the settings arrived, 1 from the end of the screen.
 */
public final class SettingsRestart implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;
    public final int changedFlags;
    public final int kind;

    public SettingsRestart(SettingsViewModel viewModel, int changedFlags, int kind) {
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiHelpers.SettingsScreen(viewModel, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
