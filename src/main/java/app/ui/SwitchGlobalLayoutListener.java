/*
 * Runs one of four reactions to a global layout pass, chosen by kind, with target and extra
 * holding the objects each reaction needs. Two reactions run once and then unregister themselves.
 * The other two stay registered across passes: one binds a description once the container has a
 * width, and the other records the furthest text offset seen fully visible so far.
 */
package app.ui;

import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryFragment;
import com.ss.android.ugc.aweme.story.feed.immersive.protocol.IStoryGalleryProtocol;
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import kotlin.jvm.functions.Function0;

public class SwitchGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public Object extra;
    public final int kind;
    public Object target;

    public SwitchGlobalLayoutListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Binds the gallery protocol to the fragment, then detaches this listener from the view's
     * observer, so the bind happens on the first layout only.
     */
    public static final void layoutAction0(SwitchGlobalLayoutListener self) {
        ((IStoryGalleryProtocol) ((StoryGalleryFragment) self.target).protocolLazy.getValue()).bindGallery((StoryGalleryFragment) self.target);
        ViewTreeObserver observer = ((View) self.extra).getViewTreeObserver();
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(self);
            ListenerUtils.unregisterObserver(observer, self, ViewTreeObserver.OnGlobalLayoutListener.class);
        }
    }

    /**
     * Invokes the callback, then removes itself from the content view's observer, so the callback
     * runs once per registration.
     */
    public static final void layoutAction1(SwitchGlobalLayoutListener self) {
        ((Function0) self.target).invoke();
        ViewUtils2.removeLayoutListener(((BaseCellSlotComponent) self.extra).getContentView().getViewTreeObserver(), self);
    }

    /**
     * Refreshes measuredWidth from the container on every pass. It waits for the first pass with a
     * non-zero width, applies the item in extra once, and then sets laidOut so that later passes
     * return early.
     */
    public static final void layoutAction2(SwitchGlobalLayoutListener self) {
        ((DescTextView) self.target).measuredWidth = ((DescTextView) self.target).container.getWidth();
        if (((DescTextView) self.target).measuredWidth == 0 || ((DescTextView) self.target).laidOut) {
            return;
        }
        ((DescTextView) self.target).applyAweme((Aweme) self.extra);
        ((DescTextView) self.target).laidOut = true;
    }

    /**
     * Acts only when the text view is fully visible vertically, meaning the visible rect's top is
     * at least 0 and its bottom is within the view's height. It then finds the line at the visible
     * bottom and keeps that line's end offset as a running maximum. For example, a previous value
     * of 120 with a line end of 95 stays 120, while a line end of 140 raises it to 140.
     */
    public static final void layoutAction3(SwitchGlobalLayoutListener self) {
        Rect rect = new Rect();
        ((LineHeightTextView) self.target).getLocalVisibleRect(rect);
        int top = rect.top;
        if (top >= 0 && rect.bottom <= ((LineHeightTextView) self.target).getHeight()) {
            int bottom = rect.bottom;
            Layout layout = ((LineHeightTextView) self.target).getLayout();
            if (layout != null) {
                PostModePageViewModel postModePageViewModel = (PostModePageViewModel) self.extra;
                int lineEnd = layout.getLineEnd(layout.getLineForVertical(bottom));
                int previous = postModePageViewModel.maxLineEnd;
                postModePageViewModel.maxLineEnd = lineEnd < previous ? previous : lineEnd;
            }
        }
    }

    @Override
    public final void onGlobalLayout() {
        // An unknown kind does nothing.
        switch (this.kind) {
            case 0:
                layoutAction0(this);
                return;
            case 1:
                layoutAction1(this);
                return;
            case 2:
                layoutAction2(this);
                return;
            case 3:
                layoutAction3(this);
                return;
            default:
        }
    }
}
