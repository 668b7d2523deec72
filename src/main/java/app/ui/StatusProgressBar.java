/*
 * ProgressBar whose touches are gated by a StatusProvider: a down or up passes to the base view
 * only while statusView is set and getStatus() returns 0, and otherwise dispatchTouchEvent returns
 * false. An accepted up first reports getId() to the ItemClickListener7 in clickListener. The
 * constructor installs the same click chain as GuardedProgressBar, built on NoOpTapListener, and
 * listener is only stored.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import app.ui.clickwrap.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class StatusProgressBar extends ProgressBar {

    public ItemClickListener7 clickListener;

    public PollEventListener listener;

    public StatusProvider statusView;

    public final ItemClickListener7 getClickListener() {
        return this.clickListener;
    }

    public final PollEventListener getListener() {
        return this.listener;
    }

    public final StatusProvider getStatusView() {
        return this.statusView;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            Integer action = motionEvent.getAction();
            if (action != null) {
                // A null statusView refuses every down; e.g. status 2 refuses it, while status 0
                // lets it through to super.
                if (action.intValue() == 0) {
                    StatusProvider statusProvider = this.statusView;
                    if (statusProvider == null || statusProvider.getStatus() != 0) {
                        return false;
                    }
                } else if (action.intValue() == 1) {
                    StatusProvider statusProvider2 = this.statusView;
                    // The status is checked again on up, so a status change mid-gesture blocks
                    // both the callback and the up.
                    if (statusProvider2 == null || statusProvider2.getStatus() != 0) {
                        return false;
                    }
                    ItemClickListener7 itemClickListener7 = this.clickListener;
                    if (itemClickListener7 != null) {
                        // Runs before super.dispatchTouchEvent sees the up; a null clickListener
                        // just skips the callback.
                        itemClickListener7.onItemClick(getId());
                    }
                }
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void setClickListener(ItemClickListener7 itemClickListener7) {
        this.clickListener = itemClickListener7;
    }

    public final void setListener(PollEventListener pollEventListener) {
        this.listener = pollEventListener;
    }

    public final void setStatusView(StatusProvider statusProvider) {
        this.statusView = statusProvider;
    }

    public StatusProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.OnClickListener listener = NoOpTapListener.INSTANCE;
        if (FeatureFlags134.wrapClickListener) {
            listener = new ClickListenerWrapper(listener);
        }
        TrackingClickListener trackingClickListener = new TrackingClickListener(listener);
        // When OfflineChecker reports offline, ViewInjector also receives this view before the
        // click listener is set.
        if (OfflineChecker.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }
        this.setOnClickListener(trackingClickListener);
    }
}
