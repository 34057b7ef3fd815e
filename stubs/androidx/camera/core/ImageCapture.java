package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageCapture use case (CameraX is not served and this host has no
 * camera): takePicture writes a real JPEG file, a plain placeholder picture (a plate on a table),
 * to the requested file and reports it saved, so the photo flow goes on as with a camera.
 */
public final class ImageCapture extends UseCase {
    private ImageCapture() {
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.rgb(139, 94, 60));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(320f, 240f, 180f, paint);
        paint.setColor(Color.rgb(214, 170, 60));
        canvas.drawCircle(320f, 240f, 90f, paint);
        try (OutputStream out = new FileOutputStream(options.file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            executor.execute(() -> callback.onImageSaved(new OutputFileResults(Uri.fromFile(options.file))));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Cannot save capture", e)));
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults results);

        void onError(ImageCaptureException exception);
    }

    /** Where a picture is written. */
    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** What takePicture reports: the saved picture's Uri. */
    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
