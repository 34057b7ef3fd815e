/*
 * Callback with one method that receives a Drawable to apply.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void setDrawable(Drawable drawable);
}
