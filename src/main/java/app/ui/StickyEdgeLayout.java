/*
 * Layout strategy with id R.id.mej that always clears the view's four sides and then places it
 * against edgePosition. For R.id.mek it sits beside mek with a 6dp gap. For R.id.mem it is aligned
 * to sides 1, 3 and 4 of mem. Any other position leaves it unconstrained.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.game.broadcast.bgbroadcast.ConstraintFloatWindowLayout;
import com.ss.android.ugc.tiktok.lite.R;

public final class StickyEdgeLayout implements FloatWindowLayoutStrategy {
    public final int margin;

    public final int getResId() {
        return R.id.mej;
    }

    public StickyEdgeLayout() {
        this.margin = (int) DisplayUtils3.dpToPx(6.0F);
    }

    public final void attach(ConstraintFloatWindowLayout layout) {
    }

    public final void applyConstraints(int edgePosition, int layoutId, View targetView) {
        ConstraintSetHelper helper = new ConstraintSetHelper(targetView);
        helper.clear(1);
        helper.clear(3);
        helper.clear(2);
        helper.clear(4);

        if (edgePosition == R.id.mek) {
            // The reverse of BottomEdgeLayout: layoutId 3 or 4 ties side 1 of the view to side 2
            // of mek, and any other value ties side 2 to side 1. Below, layoutId 2 or 4 aligns
            // side 4, and any other value aligns side 3.
            if (layoutId == 3 || layoutId == 4) {
                helper.connect(1, edgePosition, 2, this.margin);
            } else {
                helper.connect(2, edgePosition, 1, this.margin);
            }

            if (layoutId == 2 || layoutId == 4) {
                helper.connect(4, edgePosition, 4, 0);
            } else {
                helper.connect(3, edgePosition, 3, 0);
            }
        } else if (edgePosition == R.id.mem) {
            helper.connect(1, edgePosition, 1, 0);
            helper.connect(3, edgePosition, 3, 0);
            helper.connect(4, edgePosition, 4, 0);
        }
    }
}
