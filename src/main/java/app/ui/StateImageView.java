/*
 * Image view that draws through the AppCompat base. If onDraw throws a RuntimeException, it hands
 * the exception and the view to BitmapCrashChecker.doCheck and then rethrows, so callers still see
 * the failure. On detach from the window it passes itself to ViewCleaner.clean, and it stores a
 * StateChangeListener2 supplied by callers.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public class StateImageView extends AppCompatImageView {
    public StateChangeListener2 stateChangeListener;

    // Not meant to be used; always fails.
    public StateImageView() {
        super(null);
        throw null;
    }

    public StateImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after the superclass detach handling has finished.
        ViewCleaner.clean(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);

            throw e;
        }
    }

    public void setOnStateChangeListener(StateChangeListener2 state2) {
        this.stateChangeListener = state2;
    }
}
