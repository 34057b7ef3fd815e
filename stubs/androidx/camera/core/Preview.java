package androidx.camera.core;

/**
 * Stand-in for CameraX's Preview use case (this host has no camera): it hands its surface
 * provider nothing to show, so the preview stays the provider's placeholder.
 */
public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** Where the preview frames go (a PreviewView). */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
