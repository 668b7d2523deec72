/*
 * Slide image callback that also receives a ready drawable and four size integers.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public interface SlideSizeCallback extends SlideImageCallback {
    void onDrawableReady(Drawable drawable, String str);

    void onSizeReady(int i, int i2, int i3, int i4, String str);
}
