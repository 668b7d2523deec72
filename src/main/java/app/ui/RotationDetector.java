/*
 * Final class constructed with a TouchCallbacks listener; its constructor allocates a Vector2D.
 */
package app.ui;

import com.ss.android.ugc.cut_ui_impl.process.clip.gesture.Vector2D;

public final class RotationDetector {

    public RotationDetector(TouchCallbacks listener) {
        Vector2D vector = new Vector2D();
    }
}
