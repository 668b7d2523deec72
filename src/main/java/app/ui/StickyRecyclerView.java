/*
 * A RecyclerView subclass that carries a MixMallContext, a set of Integer callbacks, one sticky
 * view and a sticky position. The constructor attaches an AnchorScrollListener and an attach-state
 * listener. Other code adds callbacks through getScrollListeners, as BindableFrameLayout does.
 * setController stores the context, then calls refresh, which is an empty overridable hook here.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StickyRecyclerView extends RecyclerView {
    public static final int DEFAULT_POSITION = 0;
    public MixMallContext controller;
    public final Set<Function1<Integer, Unit>> scrollListeners;
    public View stickyView;
    public int stickyViewPosition;

    public StickyRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final MixMallContext getController() {
        return this.controller;
    }

    public final Set<Function1<Integer, Unit>> getScrollListeners() {
        return this.scrollListeners;
    }

    public final View getStickyView() {
        return this.stickyView;
    }

    public final int getStickyViewPosition() {
        return this.stickyViewPosition;
    }

    public void refresh() {
    }

    public final void setController(MixMallContext mixMallContext) {
        this.controller = mixMallContext;
        refresh();
    }

    // Only the first sticky view is kept.
    public final void setStickyView(View view) {
        // A null argument while no view is set changes nothing, so the first non-null view wins.
        if (this.stickyView == null) {
            this.stickyView = view;
        }
    }

    public final void setStickyViewPosition(int i) {
        this.stickyViewPosition = i;
    }

    public StickyRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        addOnScrollListener(new AnchorScrollListener(this, 3));
        // A LinkedHashSet keeps registration order and ignores a second add of the same function.
        this.scrollListeners = new LinkedHashSet();
        // Starts at Integer.MAX_VALUE, not DEFAULT_POSITION, until setStickyViewPosition is
        // called.
        this.stickyViewPosition = Integer.MAX_VALUE;
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
