/*
 * A RecyclerView that fades only its trailing edge. When RtlUtils6.isRtlLayout returns true, only
 * the left edge keeps the superclass fade strength; otherwise only the right edge does, and the
 * opposite edge reports 0 so it never fades. A RecyclerScrollAttachListener is added when it is
 * built.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class RtlAwareRecyclerView extends RecyclerView {
    public RtlAwareRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RtlAwareRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        // The check goes through RtlUtils6 rather than this view's own layout direction.
        if (RtlUtils6.isRtlLayout()) {
            return super.getLeftFadingEdgeStrength();
        }
        return 0.0f;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        if (RtlUtils6.isRtlLayout()) {
            return 0.0f;
        }
        return super.getRightFadingEdgeStrength();
    }
}
