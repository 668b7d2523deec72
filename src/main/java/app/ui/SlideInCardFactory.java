/*
 * Builds only feed product cards, and animates them by changing the bottom margin of their
 * FrameLayout params rather than their translation. createView handles feed products alone and
 * createTriggerCardView never builds a card. Both animators first set the bottom margin to minus
 * the card's height, then run a plain fraction that SlideUpdateListener applies to the same params
 * object. Cards must therefore carry FrameLayout.LayoutParams when an animator is requested.
 */
package app.ui;

import Y.SlideUpdateListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ShoppingBagList;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.IOException;

@StrategyMarker
public final class SlideInCardFactory implements GoLiveCardFactory {
    @Override // X.GoLiveCardFactory
    public final Animator createEnterAnimator(BaseLiveCardView baseLiveCardView) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseLiveCardView.getLayoutParams();
        // The cast requires FrameLayout.LayoutParams, or it throws ClassCastException. The margin
        // is pushed to minus the height and applied before the fraction runs from 1 to 0 over 200
        // ms, in listener mode 1.
        layoutParams.bottomMargin = -layoutParams.height;
        ViewAttachTracker.track(baseLiveCardView);
        baseLiveCardView.setLayoutParams(layoutParams);
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat.addUpdateListener(new SlideUpdateListener(baseLiveCardView, layoutParams, 1));
        ofFloat.setDuration(200L);
        return ofFloat;
    }

    @Override // X.GoLiveCardFactory
    public final BaseLiveCardView createTriggerCardView(GoLiveCard goLiveCard, Context context) {
        // Trigger-point cards are never produced by this factory.
        return null;
    }

    @Override // X.GoLiveCardFactory
    public final BaseLiveCardView createView(ProductWrapper productWrapper, long j, Context context, boolean z, GoLiveCard goLiveCard, ShoppingBagList shoppingBagList, Integer num) throws IOException {
        FrameLayout.LayoutParams layoutParams;
        // Only wrappers with a feed product yield a card. Everything else, including live
        // products, gives null.
        if (productWrapper.feedProduct != null) {
            MediaRequest mediaRequest = new MediaRequest();
            mediaRequest.source = productWrapper;
            mediaRequest.id = j;
            mediaRequest.type = 2;
            mediaRequest.fullWidth = z;
            FeedProductView createPlayer = mediaRequest.createPlayer(context);
            if (createPlayer != null) {
                // Full-width cards use dimension t4. Others use u9 with a bottom margin of -20 raw
                // pixels, which the animators later replace with minus the height.
                if (z) {
                    layoutParams = new FrameLayout.LayoutParams(-1, context.getResources().getDimensionPixelOffset(R.dimen.t4));
                } else {
                    layoutParams = new FrameLayout.LayoutParams(-1, context.getResources().getDimensionPixelOffset(R.dimen.u9));
                    layoutParams.bottomMargin = -20;
                }
                ViewAttachTracker.track(createPlayer);
                createPlayer.setLayoutParams(layoutParams);
                return createPlayer;
            }
        }
        return null;
    }

    @Override // X.GoLiveCardFactory
    public final Animator createExitAnimator(BaseLiveCardView baseLiveCardView) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseLiveCardView.getLayoutParams();
        // Same margin setup as the enter path. Here the fraction runs from 0 to 1 over 200 ms in
        // listener mode 0, shaped by SlideInterpolator.
        layoutParams.bottomMargin = -layoutParams.height;
        ViewAttachTracker.track(baseLiveCardView);
        baseLiveCardView.setLayoutParams(layoutParams);
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new SlideUpdateListener(baseLiveCardView, layoutParams, 0));
        ofFloat.setInterpolator(new SlideInterpolator());
        ofFloat.setDuration(200L);
        return ofFloat;
    }
}
