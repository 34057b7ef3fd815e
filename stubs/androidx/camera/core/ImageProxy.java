package androidx.camera.core;

import java.nio.ByteBuffer;

/**
 * Stand-in for CameraX's ImageProxy (CameraX is not served): a camera frame with its planes, as
 * the image conversions read it.
 */
public interface ImageProxy {
    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    /** One plane of a frame: its bytes and their row and pixel strides. */
    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }
}
