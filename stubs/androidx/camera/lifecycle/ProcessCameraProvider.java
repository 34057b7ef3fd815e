package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for CameraX's ProcessCameraProvider (this host has no camera): one provider per
 * process, ready at once, that keeps the use cases bound to it.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public synchronized void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        bound.addAll(Arrays.asList(useCases));
    }

    public synchronized void unbindAll() {
        bound.clear();
    }
}
