/*
 * FrameLayout that inflates the share panel layout into itself and hands out its inner containers.
 * Each FromXml getter returns the cached field or looks the view up by id and caches it, and the
 * setters overwrite that cache. Several public getters are aliases for these lookups, and
 * getIconFrameLayout returns the container itself.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class SharePanelContainer extends FrameLayout {

    public FrameLayout flAdditionalContainer;

    public FrameLayout flBottomContainer;

    public LinearLayout llSecondaryContainer;

    public View secondaryContainerDivider;

    public final FrameLayout getAdditionalFrameLayout() {
        return getFlAdditionalContainerFromXml();
    }

    public final FrameLayout getFlAdditionalContainerFromXml() {
        // A lookup that finds nothing caches null, so the next call searches again; a view of
        // another type under the id fails the cast with ClassCastException.
        View view = this.flAdditionalContainer;
        if (view != null) {
            return (FrameLayout) view;
        }
        View found = findViewById(R.id.hmo);
        this.flAdditionalContainer = (FrameLayout) found;
        return (FrameLayout) found;
    }

    public final FrameLayout getFlBottomContainerFromXml() {
        View view = this.flBottomContainer;
        if (view != null) {
            return (FrameLayout) view;
        }
        View found = findViewById(R.id.hnr);
        this.flBottomContainer = (FrameLayout) found;
        return (FrameLayout) found;
    }

    public final LinearLayout getIconLinearLayout() {
        return getLlSecondaryContainerFromXml();
    }

    public final FrameLayout getIconFrameLayout() {
        return this;
    }

    public final FrameLayout getInnerBottomContainer() {
        return getFlBottomContainerFromXml();
    }

    public final LinearLayout getLlSecondaryContainerFromXml() {
        View view = this.llSecondaryContainer;
        if (view != null) {
            return (LinearLayout) view;
        }
        View found = findViewById(R.id.mxt);
        this.llSecondaryContainer = (LinearLayout) found;
        return (LinearLayout) found;
    }

    public final View getSecondaryContainerDividerFromXml() {
        View view = this.secondaryContainerDivider;
        if (view != null) {
            return view;
        }
        View found = findViewById(R.id.tuo);
        this.secondaryContainerDivider = found;
        return found;
    }

    public SharePanelContainer(Context context) {
        super(context, null, 0);
        // When a global SharePanelHost is set and asks for its own inflater, the layout is
        // inflated through it; otherwise View.inflate adds the same layout to this view. The
        // static field is read and null-checked again before use.
        SharePanelHost host = ShareGlobals.sharePanelHelper;
        if (host != null && host.shouldUseHostInflater()) {
            SharePanelHost sharePanelHost = ShareGlobals.sharePanelHelper;
            if (sharePanelHost != null) {
                sharePanelHost.inflateLayout(context, R.layout.dc9, this);
            }
        } else {
            View.inflate(context, R.layout.dc9, this);
        }
        // Clickable, so touches landing on the container are consumed here instead of reaching
        // views behind it.
        setId(R.id.hui);
        setClickable(true);
    }

    public final void setDividerVisibility(boolean show) {
        // 0 is View.VISIBLE and 8 View.GONE, so hiding the divider also removes its space from the
        // layout.
        ViewUtils5.setVisibility(show ? 0 : 8, getSecondaryContainerDividerFromXml());
    }

    /**
     * Passing null clears the cache, so the next getter call searches the hierarchy again.
     */
    public final void setFlAdditionalContainerFromXml(FrameLayout frameLayout) {
        this.flAdditionalContainer = frameLayout;
    }

    public final void setFlBottomContainerFromXml(FrameLayout frameLayout) {
        this.flBottomContainer = frameLayout;
    }

    public final void setLlSecondaryContainerFromXml(LinearLayout linearLayout) {
        this.llSecondaryContainer = linearLayout;
    }

    public final void setSecondaryContainerDividerFromXml(View view) {
        this.secondaryContainerDivider = view;
    }
}
