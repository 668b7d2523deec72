/*
 * Boolean callback for FeedRecommendScreenAdaptionComponent. On true it posts an AdaptionRunnable
 * to the main thread and hides the view. On false it re-runs adaptation, either immediately or
 * through a delayed runnable when the recommend drawer is partly open.
 */
package app.ui;

import Y.AdaptionRunnable;

import com.ss.android.ugc.aweme.ability.FeedRecommendSkylightDrawerAbility;
import com.ss.android.ugc.feed.platform.panel.adaption.impl.FeedRecommendScreenAdaptionComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenAdaptationToggleHandler extends LambdaBase implements Function1 {
    public final FeedRecommendScreenAdaptionComponent component;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; anything else fails on the cast or on unboxing.
        if (((Boolean) obj).booleanValue()) {
            MainThreadExecutor2.post(new AdaptionRunnable(this.component, 83));
            // hideView runs synchronously here, while the posted runnable runs only when the main
            // thread picks it up.
            this.component.hideView();
        } else {
            FeedRecommendSkylightDrawerAbility drawerAbility = (FeedRecommendSkylightDrawerAbility) this.component.recommendDrawerLazy.getValue();
            // A null drawer ability or an offset of 0 takes the immediate adaptation() path. An
            // offset of, for example, 0.4 instead posts a runnable with delay 300.
            if (drawerAbility != null && drawerAbility.getDrawerOffset() > 0.0f) {
                MainThreadExecutor2.postDelayed(300L, new AdaptionRunnable(this.component, 84));
            } else {
                this.component.adaptation();
            }
        }
        return Unit.INSTANCE;
    }

    public ScreenAdaptationToggleHandler(FeedRecommendScreenAdaptionComponent feedRecommendScreenAdaptionComponent) {
        super(1);
        this.component = feedRecommendScreenAdaptionComponent;
    }
}
