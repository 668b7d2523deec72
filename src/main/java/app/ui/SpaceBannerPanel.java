/*
 * Manages the banner area of the settings screen inside a FrameLayout. bind must run first: it
 * finds the container, stores the click callback and takes an inflater from the container's
 * context. showContent then empties and shows the container and inflates one of two layouts,
 * hooking its button to the callback through a debounced listener, while resetVisibility hides and
 * empties the container again.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpaceBannerPanel {
    public FrameLayout container;
    /**
     * Read by the button's listener at click time, so calling bind again changes what existing
     * buttons do.
     */
    public Function0<Unit> callback;
    public LayoutInflater inflater;
    /**
     * Holds the button found in the last inflated layout, not the layout itself.
     */
    public View rootView;

    public SpaceBannerPanel() {
    }

    public final void resetVisibility() {
        // Hidden first and then emptied; with no container, both steps are skipped.
        FrameLayout layout = container;
        if (layout != null)
            ViewUtils5.setVisibility(View.GONE, layout);
        layout = container;
        if (layout != null)
            ViewUtils5.clearViews(layout);
    }

    public final void bind(View view, Function0<Unit> callback) {
        // When the id is not found the container stays null, no inflater is obtained from it, and
        // showContent later inflates nothing.
        container = view.findViewById(R.id.isk);
        this.callback = callback;
        this.inflater = ViewUtils5.from(container != null ? container.getContext() : null);
    }

    public final void showContent(boolean useDefault) {
        FrameLayout layout = container;
        if (layout != null)
            ViewUtils5.clearViews(layout);
        layout = container;
        if (layout != null)
            ViewUtils5.setVisibility(View.VISIBLE, layout);
        View inflatedView;
        // The flag picks the layout; both branches return early, leaving the container empty, when
        // there is no inflater, for example before bind.
        if (useDefault) {
            LayoutInflater layoutInflater = inflater;
            if (layoutInflater == null)
                return;
            inflatedView = ViewUtils5.inflate(layoutInflater, R.layout.hmz, container, false);
        } else {
            LayoutInflater layoutInflater = inflater;
            if (layoutInflater == null)
                return;
            inflatedView = ViewUtils5.inflate(layoutInflater, R.layout.hmy, container, false);
        }
        if (inflatedView != null) {
            View button = inflatedView.findViewById(R.id.spx);
            // Becomes null when the inflated layout has no such button, in which case no click
            // listener is set.
            rootView = button;
            if (button != null) {
                ViewUtils5.setDebouncedClickListener(new DebouncedClickListener7(this), button);
            }
            if (container != null) {
                // The inflated view is added only after the container was emptied above, so
                // repeated calls never stack banners.
                container.addView(inflatedView);
            }
        }
    }
}
