/*
 * Contract for a layout that reports its width, height and ratio, and places and binds views.
 */
package app.ui;

import android.view.View;

public interface SizedLayoutStrategy {
    void attachAt(int i, View view);

    void bindView(View view, FloatingWidget floatingWidget);

    float getHeight();

    float getRatio();

    float getWidth();
}
