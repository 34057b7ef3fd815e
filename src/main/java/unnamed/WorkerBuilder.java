package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** What a worker provider of the container hands out: builds the worker for one run. */
public interface WorkerBuilder {
    ListenableWorker create(Context context, WorkerParameters parameters);
}
