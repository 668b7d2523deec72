/*
 * Touch listener for a search video card that reacts to down, up and cancel without consuming
 * events. Down stamps the holder's sessionId with the current time and starts a press prefetch. Up
 * performs the click, through the callback when one is set. Cancel ends tracking for that
 * sessionId. Method tracing is flushed at the end whenever MethodIDManager asked for it at the
 * start.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchVideoTouchListener implements View.OnTouchListener {
    public final View anchorView;
    public final SearchVideoHolder holder;
    public final Function1<PressType, Unit> onClickCallback;

    public SearchVideoTouchListener(Function1<? super PressType, Unit> onClickCallback, SearchVideoHolder holder, View anchorView) {
        this.onClickCallback = (Function1<PressType, Unit>) onClickCallback;
        this.holder = holder;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean needTrace = MethodIDManager.shouldRecord(71885);
        if (event != null) {
            Integer action = event.getAction();
            if (action != null) {
                if (action == MotionEvent.ACTION_UP) {
                    if (this.onClickCallback != null) {
                        this.onClickCallback.invoke(PressType.CLICK);
                    } else {
                        // Without a callback, the holder handles the click on the anchor view
                        // passed in at construction.
                        this.holder.onClick(this.anchorView);
                    }

                    // The up event is also handed to the holder, but only while FeatureToggleTwo
                    // is on.
                    if (FeatureToggleTwo.isEnabled()) {
                        this.holder.onTouchEvent(event);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // The sessionId set here is the one that a later ACTION_CANCEL passes to
                    // endTracking.
                    holder.sessionId = System.currentTimeMillis();
                    holder.prefetchOnPress(true);
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    SearchServiceDelegate.INSTANCE.endTracking(holder.sessionId, "SearchVideoHolder", true);
                }
            }
        }
        if (needTrace) {
            MethodIDManager.flush();
        }
        // Returning false leaves each event to the view's own touch handling.
        return false;
    }
}
