/*
 * Styles a link-mic float window as a runnable. When outlines are off or the target is already in
 * the border's map, it clips the group to a rounded outline inset by the stroke and rounds each
 * child. It then sizes the target border around the group's parent, adds it to the grandparent and
 * records the pair. Otherwise it removes the target from the group. run brackets the work with
 * trace markers and rethrows only throwables the filter does not ignore.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicFloatWindowOptimizeSetting;

import java.util.Iterator;

public final class RoundCornerStyleTask implements Runnable {

    public final ViewGroup group;

    public final View target;

    public final LinkMicFloatWindowBorder border;

    public final boolean outlineEnabled;

    public RoundCornerStyleTask(boolean z, LinkMicFloatWindowBorder linkMicFloatWindowBorder, View view, ViewGroup viewGroup) {
        this.outlineEnabled = z;
        this.border = linkMicFloatWindowBorder;
        this.target = view;
        this.group = viewGroup;
    }

    public final void applyRoundCorner() {
        View view;
        ViewGroup viewGroup;
        // An enabled outline with an unmapped target takes the removal branch below.
        if (!outlineEnabled || border.getViewGroupMap().containsKey(target)) {
            LinkMicFloatWindowBorder linkMicFloatWindowBorder = border;
            View view2 = target;
            ViewGroup viewGroup2 = group;
            linkMicFloatWindowBorder.getClass();
            ViewParent parent = viewGroup2.getParent();
            // Needs both a ViewGroup parent and a ViewGroup grandparent; without them nothing is
            // styled or added.
            if ((parent instanceof ViewGroup) && (view = (View) parent) != null) {
                ViewParent parent2 = view.getParent();
                if ((parent2 instanceof ViewGroup) && (viewGroup = (ViewGroup) parent2) != null) {
                    // The corner radius is truncated to whole pixels for the outline provider.
                    int roundCorner = (int) linkMicFloatWindowBorder.getCornerRadius();
                    int strokeWidth = LivesdkLinkmicFloatWindowOptimizeSetting.INSTANCE.getSTROKE_WIDTH();
                    viewGroup2.setOutlineProvider(new InsetRoundOutlineProvider(roundCorner, strokeWidth));
                    viewGroup2.setClipToOutline(true);
                    Iterator iterator = new ViewGroupSequence(viewGroup2).iterator();
                    while (iterator.hasNext()) {
                        ViewOutlineHelper.applyRoundedOutline((int) linkMicFloatWindowBorder.getCornerRadius(), (View) iterator.next());
                    }
                    linkMicFloatWindowBorder.cornerHolder.setRadius(linkMicFloatWindowBorder.getCornerRadius());
                    // The stroke is halved and then doubled, so an odd width loses a pixel. For
                    // example, stroke 5 gives a 2 px offset and 4 px extra, so a 100x60 group gets
                    // a 104x64 border 2 px up and left of the parent.
                    int strokeWidth2 = LivesdkLinkmicFloatWindowOptimizeSetting.INSTANCE.getSTROKE_WIDTH() / 2;
                    int strokeWidth3 = strokeWidth2 * 2;
                    // Uses the group's current size, so the border matches only after layout;
                    // before layout it covers just the stroke.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewGroup2.getWidth() + strokeWidth3, viewGroup2.getHeight() + strokeWidth3);
                    layoutParams.leftMargin = view.getLeft() - strokeWidth2;
                    layoutParams.topMargin = view.getTop() - strokeWidth2;
                    ViewUtils5.applyLayoutParams(view2, layoutParams);
                    view2.setBackground(linkMicFloatWindowBorder.createBorderDrawable(view2));
                    ViewVisibility4.setVisibility(0, view2);
                    MultiGuestUtilKt.addViewSafely(-1, view2, viewGroup);
                    // Recording the pair makes later runs take the styling branch even when
                    // outlines are enabled.
                    linkMicFloatWindowBorder.getViewGroupMap().put(view2, viewGroup2);
                }
            }
        } else {
            ViewGroup viewGroup3 = group;
            ViewUtils5.removeFromParent(target, viewGroup3);
        }
    }

    @Override
    public void run() {
        TraceLogger.begin("RoundCornerStyle@1068.handleStyleInner$2");

        try {
            applyRoundCorner();
        } catch (Throwable e) {
            // Ignorable throwables are swallowed, so those styling failures do not leave the
            // runnable.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceLogger.end("RoundCornerStyle@1068.handleStyleInner$2");
    }
}
