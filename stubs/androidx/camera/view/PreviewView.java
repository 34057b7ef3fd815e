package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

/**
 * Stand-in for CameraX's PreviewView (this host has no camera): a dark view where the camera
 * preview would be; it is the preview's surface provider.
 */
public class PreviewView extends FrameLayout implements Preview.SurfaceProvider {
    private ScaleType scaleType = ScaleType.FILL_CENTER;

    public PreviewView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(32, 32, 32));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return this;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public enum ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }
}
