/*
 * Sets up the application: it owns the app component holder, injects a worker factory and backup
 * manager once, registers four notification channels and starts a backup task. onCreate calls
 * createInjected first, so the fields it fills are set before the channels and the backup task use
 * them. The same worker factory is handed to WorkManager through getWorkManagerConfiguration,
 * which only has a factory to give after createInjected has run.
 */
package com.peldera.spicycrab;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.work.Configuration;

import unnamed.AppComponentHolder;
import unnamed.AppComponentImpl;
import unnamed.BackupManager;
import unnamed.BackupTask;
import unnamed.Checks;
import unnamed.ComponentOwner;
import unnamed.ComponentSupplier;
import unnamed.CoreUtils;
import unnamed.Coroutines;
import unnamed.FixedMap;
import unnamed.InjectingWorkerFactory;
import unnamed.InstanceProvider;

public final class SpicyCrabApp extends Application implements ComponentOwner, Configuration.Provider {
    public InjectingWorkerFactory workerFactory;
    public BackupManager backupManager;
    public boolean injected = false;
    /**
     * The holder builds the app component from this supplier and returns it through component().
     */
    public final AppComponentHolder componentHolder = new AppComponentHolder(new ComponentSupplier(21, this));

    @Override
    public final Object component() {
        return componentHolder.component();
    }

    /** WorkManager builds the app's workers through the worker factory. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }

    public final void createInjected() {
        // The injected flag makes the injection body run once, while the base onCreate is still
        // called on every call.
        if (!injected) {
            injected = true;
            // Worker class names paired with the providers that build them.
            Object[] entries = new Object[4];
            entries[0] = "com.peldera.spicycrab.notifications.FastingReminderWorker";
            AppComponentImpl appComponent = (AppComponentImpl) componentHolder.component();
            InstanceProvider fastingReminderProvider = appComponent.fastingReminderWorkerProvider;
            entries[1] = fastingReminderProvider;
            entries[2] = "com.peldera.spicycrab.notifications.WeighInWorker";
            InstanceProvider weighInProvider = appComponent.weighInWorkerProvider;
            entries[3] = weighInProvider;
            // Each provider is checked against its worker name before the two pairs are turned
            // into the factory's map.
            CoreUtils.checkEntryNotNull(fastingReminderProvider, "com.peldera.spicycrab.notifications.FastingReminderWorker");
            CoreUtils.checkEntryNotNull(weighInProvider, "com.peldera.spicycrab.notifications.WeighInWorker");
            FixedMap workerProviders = FixedMap.create(2, entries, null);
            workerFactory = new InjectingWorkerFactory(workerProviders);
            backupManager = (BackupManager) appComponent.backupManagerProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        createInjected();
        // Recreating a channel with an existing id updates only its name and description, so
        // running this on every start is harmless; the two active-session channels use low
        // importance and the two reminder channels default importance.
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            NotificationChannel notificationChannel = new NotificationChannel("active_fast", getString(R.string.channel_active_fast), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(getString(R.string.channel_active_fast_desc));
            notificationManager.createNotificationChannel(notificationChannel);
            NotificationChannel notificationChannel2 = new NotificationChannel("active_workout", getString(R.string.channel_active_workout), NotificationManager.IMPORTANCE_LOW);
            notificationChannel2.setDescription(getString(R.string.channel_active_workout_desc));
            notificationManager.createNotificationChannel(notificationChannel2);
            NotificationChannel notificationChannel3 = new NotificationChannel("fasting_reminders", getString(R.string.channel_fasting_reminders), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel3.setDescription(getString(R.string.channel_fasting_reminders_desc));
            notificationManager.createNotificationChannel(notificationChannel3);
            NotificationChannel notificationChannel4 = new NotificationChannel("weight_reminders", getString(R.string.channel_weight_reminders), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel4.setDescription(getString(R.string.channel_weight_reminders_desc));
            notificationManager.createNotificationChannel(notificationChannel4);
        }
        BackupManager manager = backupManager;
        // Reaching this with no backup manager means injection never set it; the uninitialized
        // check reports the field and the throw stops onCreate.
        if (manager == null) {
            Checks.uninitialized("backupManager");
            throw null;
        }
        // The task runs in the backup manager's own scope rather than any activity's, so it does
        // not end with a screen.
        Coroutines.launch(manager.scope, null, null, new BackupTask(manager, null, 6), 3);
    }
}
