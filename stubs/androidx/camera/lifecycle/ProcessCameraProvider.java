package androidx.camera.lifecycle;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for CameraX's ProcessCameraProvider (this host has no camera): one provider per
 * process that keeps the use cases bound to it. The camera preview's factory has getInstance
 * inlined: it reads the process-wide instance, its lock and the pending start of the camera host.
 */
public final class ProcessCameraProvider {
    public static final ProcessCameraProvider instance = new ProcessCameraProvider();
    public final Object lock = new Object();
    public ListenableFuture<?> pending;
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public synchronized void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        bound.addAll(Arrays.asList(useCases));
    }

    public synchronized void unbindAll() {
        bound.clear();
    }
}
