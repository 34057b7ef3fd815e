package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.peldera.spicycrab.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The Health Connect card: the import and export toggles (turning one on asks for its
 * permissions), the last sync, Sync now, and Manage (Health Connect's own settings).
 */
public final class HealthContentLambda implements Function2<Object, Object, Object> {
    public final boolean healthEnabled;
    public final ActivityResultLauncher readLauncher;
    public final SettingsViewModel viewModel;
    public final boolean writeEnabled;
    public final ActivityResultLauncher writeLauncher;
    public final long lastSync;
    public final Context context;

    public HealthContentLambda(boolean healthEnabled, ActivityResultLauncher readLauncher, SettingsViewModel viewModel,
            boolean writeEnabled, ActivityResultLauncher writeLauncher, long lastSync, Context context) {
        this.healthEnabled = healthEnabled;
        this.readLauncher = readLauncher;
        this.viewModel = viewModel;
        this.writeEnabled = writeEnabled;
        this.writeLauncher = writeLauncher;
        this.lastSync = lastSync;
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        SettingsViewModel vm = viewModel;
        UiHelpers.ToggleRow(StringResources.stringResource(R.string.settings_health_import, composer), healthEnabled, on -> {
            if ((Boolean) on) {
                readLauncher.launch(vm.healthReadPermissions);
            } else {
                vm.setHealthEnabled(false);
            }
            return Unit.INSTANCE;
        }, composer, 0);
        UiHelpers.ToggleRow(StringResources.stringResource(R.string.settings_health_export, composer), writeEnabled, on -> {
            if ((Boolean) on) {
                writeLauncher.launch(vm.healthWritePermissions);
            } else {
                vm.setHealthWriteEnabled(false);
            }
            return Unit.INSTANCE;
        }, composer, 0);
        ScreenContent.healthActions(lastSync, healthEnabled || writeEnabled, () -> vm.syncHealthNow(), () -> {
            context.startActivity(new Intent("androidx.health.ACTION_HEALTH_CONNECT_SETTINGS")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return Unit.INSTANCE;
        }, composer, 0);
        return Unit.INSTANCE;
    }
}
