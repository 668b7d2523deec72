/*
 * Manages an overlay inside a FrameLayout found in a host view. bind stores the container, a retry
 * callback and an inflater. show replaces the container's content with one of two inflated layouts
 * and wires its retry view, and hide empties and hides the container. bind must run first; until
 * then show and hide find no container or inflater and change nothing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatefulOverlayController {
    /**
     * The retry view from the most recent show, or null when the inflated layout lacks it.
     */
    public View contentView;
    public FrameLayout container;
    public Function0<Unit> retryCallback;
    public LayoutInflater layoutInflater;

    public final void hide() {
        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            // 8 is View.GONE, so the hidden container takes no layout space.
            ComponentUtils.setViewVisibility(8, frameLayout);
        }
        FrameLayout frameLayout2 = this.container;
        if (frameLayout2 != null) {
            ComponentUtils.removeAllViews(frameLayout2);
        }
    }

    public final void bind(View view, Function0<Unit> function0) {
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.isk);
        this.container = frameLayout;
        this.retryCallback = function0;
        // The inflater is taken from the container's context.
        this.layoutInflater = ComponentUtils.layoutInflaterFrom(frameLayout != null ? frameLayout.getContext() : null);
    }

    public final void show(boolean z) {
        View inflated;
        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            // Old content is cleared first, so repeated show calls never stack layouts.
            ComponentUtils.removeAllViews(frameLayout);
        }
        FrameLayout frameLayout2 = this.container;
        if (frameLayout2 != null) {
            // 0 is View.VISIBLE.
            ComponentUtils.setViewVisibility(0, frameLayout2);
        }
        // The flag only picks which of the two layouts is inflated; both are wired the same way.
        if (!z) {
            LayoutInflater layoutInflater = this.layoutInflater;
            if (layoutInflater == null) {
                return;
            }
            inflated = ComponentUtils.inflate(layoutInflater, R.layout.hmy, this.container, false);
        } else {
            LayoutInflater layoutInflater2 = this.layoutInflater;
            if (layoutInflater2 == null) {
                return;
            }
            inflated = ComponentUtils.inflate(layoutInflater2, R.layout.hmz, this.container, false);
        }
        // If inflation yields nothing, the container stays visible but empty.
        if (inflated == null) {
            return;
        }
        View findViewById = inflated.findViewById(R.id.spx);
        this.contentView = findViewById;
        if (findViewById != null) {
            // Each show attaches a new debounced listener, which reads retryCallback when clicked.
            ComponentUtils.setOnClickListener(new DebouncedRetryClickListener(this), findViewById);
        }
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            // The layout is added only after its retry listener is set.
            viewGroup.addView(inflated);
        }
    }
}
