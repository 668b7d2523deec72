/*
 * One-shot global-layout hook for the half-page fragment. On the next layout pass, it unregisters
 * the listener held in the shared box from the scroll view's tree observer and then recomputes the
 * sheet geometry. The box lets the listener be referenced after creation, and removal only affects
 * whatever listener the caller has stored in it.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameMixedDetailPageHalfFragment;

public final class SelfRemovingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GameMixedDetailPageHalfFragment this$0;
    public final ValueBox<ViewTreeObserver.OnGlobalLayoutListener> $globalLayoutListener;

    public SelfRemovingLayoutListener(GameMixedDetailPageHalfFragment gameMixedDetailPageHalfFragment, ValueBox<ViewTreeObserver.OnGlobalLayoutListener> listenerRef) {
        this.this$0 = gameMixedDetailPageHalfFragment;
        this.$globalLayoutListener = listenerRef;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.this$0.scrollView;
        // With no scroll view, nothing is unregistered, but geometry is still updated.
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            ValueBox<ViewTreeObserver.OnGlobalLayoutListener> listenerRef = this.$globalLayoutListener;
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(listenerRef.element);
                // The registry is told about the removal too, keyed by the listener type.
                ViewTreeObserverRegistry.removeObserver(viewTreeObserver, listenerRef.element, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        // Runs on every call, whether or not removal happened.
        this.this$0.updateSheetGeometry();
    }
}
