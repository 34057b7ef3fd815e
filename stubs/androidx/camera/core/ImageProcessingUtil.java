package androidx.camera.core;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Stand-in for CameraX's ImageProcessingUtil (CameraX is not served): the two frame-to-bitmap
 * copies, done in Java instead of CameraX's native code.
 */
public final class ImageProcessingUtil {
    private ImageProcessingUtil() {
    }

    /** Converts a YUV_420_888 frame to an ARGB_8888 bitmap (BT.601, full range). */
    public static Bitmap convertYUVToBitmap(ImageProxy image) {
        int width = image.getWidth();
        int height = image.getHeight();
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int luma = y.get(row * planes[0].getRowStride() + col * planes[0].getPixelStride()) & 0xff;
                int chroma = (row / 2) * planes[1].getRowStride() + (col / 2) * planes[1].getPixelStride();
                int cb = (u.get(chroma) & 0xff) - 128;
                int cr = (v.get((row / 2) * planes[2].getRowStride() + (col / 2) * planes[2].getPixelStride()) & 0xff)
                        - 128;
                int r = clamp(luma + (int) (1.402f * cr));
                int g = clamp(luma - (int) (0.344f * cb + 0.714f * cr));
                int b = clamp(luma + (int) (1.772f * cb));
                pixels[row * width + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Copies RGBA rows of rowStride bytes into the bitmap. */
    public static void copyByteBufferToBitmap(Bitmap bitmap, ByteBuffer buffer, int rowStride) {
        int rowBytes = bitmap.getWidth() * 4;
        ByteBuffer packed = ByteBuffer.allocate(rowBytes * bitmap.getHeight());
        for (int row = 0; row < bitmap.getHeight(); row++) {
            buffer.position(row * rowStride);
            ByteBuffer line = buffer.slice();
            line.limit(rowBytes);
            packed.put(line);
        }
        packed.rewind();
        bitmap.copyPixelsFromBuffer(packed);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
