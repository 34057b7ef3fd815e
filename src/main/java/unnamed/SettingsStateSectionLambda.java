package unnamed;

import android.net.Uri;

import androidx.compose.runtime.State;

import com.peldera.spicycrab.data.prefs.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The settings cards that also show a state of the view model. 0: the AI card (the model, and the
 * API key, whose state says whether one is saved; saving and clearing it are ActionLambda 21 and
 * NullaryActionLambda 22). 1: the data card (export, ActionLambda 22, and import, and the
 * auto-backup folder with the last auto backup's state).
 */
public final class SettingsStateSectionLambda implements Function2<Object, Object, Object> {
    public final AppSettings settings;
    public final SettingsViewModel viewModel;
    public final State state;
    public final int kind;

    public SettingsStateSectionLambda(AppSettings settings, SettingsViewModel viewModel, State state, int kind) {
        this.settings = settings;
        this.viewModel = viewModel;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        SettingsViewModel vm = viewModel;
        if (kind == 0) {
            UiHelpers.AiModelSection(settings.aiModel, settings.customAiModel, id -> vm.setAiModel((String) id),
                    model -> vm.setCustomAiModel((String) model), composer, 0);
            UiHelpers.ApiKeySection((Boolean) state.getValue(),
                    new ActionLambda(1, vm, SettingsViewModel.class, "setApiKey", "setApiKey(Ljava/lang/String;)V", 0, 21),
                    new NullaryActionLambda(0, vm, SettingsViewModel.class, "clearApiKey", "clearApiKey()V", 0, 22),
                    composer, 0);
        } else {
            UiHelpers.BackupSection(new ActionLambda(1, vm, SettingsViewModel.class, "exportBackup",
                    "exportBackup(Landroid/net/Uri;)Lkotlinx/coroutines/Job;", 8, 22),
                    (uri, merge) -> vm.importBackup((Uri) uri, (Boolean) merge), composer, 0);
            UiHelpers.ExportFolderSection(settings.exportFolderUri, (AutoBackupState) state.getValue(),
                    folder -> vm.setExportFolder((String) folder), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
