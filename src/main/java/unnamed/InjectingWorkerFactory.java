package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

/**
 * Builds the app's workers through the providers of the container. A worker class that has no
 * provider gets null, so WorkManager builds it itself.
 */
public final class InjectingWorkerFactory extends WorkerFactory {
    public final Map<?, ?> providers;

    public InjectingWorkerFactory(Map<?, ?> providers) {
        this.providers = providers;
    }

    @Override
    public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters parameters) {
        InstanceProvider provider = (InstanceProvider) providers.get(workerClassName);
        if (provider == null) {
            return null;
        }
        return ((WorkerBuilder) provider.get()).create(context, parameters);
    }
}
