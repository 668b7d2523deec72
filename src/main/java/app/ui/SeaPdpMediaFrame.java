/*
 * Abstract, full-size FrameLayout that stacks a content view made by the subclass under a pendant
 * container. The main constructor puts the content view at child index 0 and adds the pendant
 * container after it, so the container is drawn on top. The container starts hidden. The mask
 * constructor lets a subclass choose which arguments fall back to defaults, and it always passes
 * no fragment.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public abstract class SeaPdpMediaFrame extends FrameLayout {
    public final PendantContainerView pendantContainer;
    public final SearchTreeEntry vScope;
    public final Fragment fragment;
    public View contentView;

    public SeaPdpMediaFrame(Context context, AttributeSet attributeSet, int i, SearchTreeEntry vScope2, Fragment fragment) {
        super(context, attributeSet, i);
        this.vScope = vScope2;
        this.fragment = fragment;
        // The pendant container gets the same scope as this frame.
        this.pendantContainer = new PendantContainerView(context, vScope2, 6);
        LayoutParams fillParent = new LayoutParams(-1, -1);
        ViewAttachTracker.attach(this);
        setLayoutParams(fillParent);
        // createContentView is called from this constructor. An override must therefore not depend
        // on the subclass's own instance fields, which are not yet initialised at this point.
        View createContentView = createContentView(getContext());
        addView(createContentView, 0);
        this.contentView = createContentView;
        this.pendantContainer.setId(ViewGroup.generateViewId());
        PendantContainerView pendantContainerView = this.pendantContainer;
        // The old visibility is read before the view is hidden, so AttachInfoRecomputeHelper
        // receives the change from that value to GONE (8).
        int visibility = pendantContainerView.getVisibility();
        pendantContainerView.setVisibility(8);
        AttachInfoRecomputeHelper.recomputeVisibility(visibility, 8, pendantContainerView);
        PendantContainerView pendantContainerView2 = this.pendantContainer;
        LayoutParams fillParent2 = new LayoutParams(-1, -1);
        ViewAttachTracker.attach(pendantContainerView2);
        pendantContainerView2.setLayoutParams(fillParent2);
        addView(pendantContainerView2);
    }

    // Bits of the mask select the default value for the attribute set, style and scope.
    public SeaPdpMediaFrame(Context context, AttributeSet attributeSet, int i, SearchTreeEntry searchTreeEntry, int i2) {
        // For example, mask 24 sets bit 8, so the scope becomes null while the style and the
        // attribute set are passed on as given.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i, (i2 & 8) != 0 ? null : searchTreeEntry, null);
    }

    public final SearchTreeEntry getVScope() {
        return this.vScope;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }

    public abstract View createContentView(Context context);

    /**
     * The content view is cast to the caller's type without a check. A wrong type therefore fails
     * with a ClassCastException at the caller's site.
     */
    public final <T> T getContentView() {
        if (this.contentView == null) {
            return null;
        }
        return (T) this.contentView;
    }

    public final PendantContainerView getPendantContainer() {
        return this.pendantContainer;
    }
}
