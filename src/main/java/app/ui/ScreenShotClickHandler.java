/*
 * Bound function reference to a TakoAssem that, when invoked with an image URL string, opens the
 * screenshot popup through the Tako router. It reads the Aweme and feed params from the assem's
 * item holder and wraps two shrink handlers in adapters before calling router.show. Every path
 * returns Unit.INSTANCE.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.assem.tikbot.TakoAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.tako.router.ITakoRouterService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenShotClickHandler extends FunctionReferenceBase
        implements Function1 {
    public ScreenShotClickHandler(Object target) {
        // Arity 1, bound to the given target as receiver, and named after TakoAssem's
        // onScreenShotFloatingClick(String).
        super(1, target, TakoAssem.class, "onScreenShotFloatingClick", "onScreenShotFloatingClick(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object a) {
        String imageUrl = (String) a;
        TakoAssem assem = (TakoAssem) this.receiver;
        // When the icon is not ready the click is ignored and nothing else runs.
        if (!assem.iconReady) return Unit.INSTANCE;
        // Runs before the router lookup, so it happens even when no router is available.
        assem.handleIconAction();
        ITakoRouterService router = (ITakoRouterService) assem.routerLazy.getValue();
        if (router == null) return Unit.INSTANCE;
        Context context = assem.getHostContext();
        ItemParamsHolder holder = assem.itemHolder;
        Aweme aweme = ((VideoItemParams) (holder != null ? holder.params : null)).getAweme();
        ItemParamsHolder holder2 = assem.itemHolder;
        BaseFeedPageParams baseFeedPageParams = ((VideoItemParams) (holder2 != null ? holder2.params : null)).baseFeedPageParams;
        // feedParams is null when the item has no page params.
        FeedParam2 feedParams = baseFeedPageParams != null ? baseFeedPageParams.param : null;
        Long duration = assem.queryAwemeDuration();
        EntranceScreenType screenType = EntranceScreenType.SEVEN_SPLIT_SCREEN;
        // The shrink callback and listener are wrapped so that the router receives them as
        // OnDimensionsChangedListener and OnPointMovedListener.
        VideoShrinkCallback callback = new VideoShrinkCallback(assem);
        ShrinkCallbackAdapter shrinkCallback = new ShrinkCallbackAdapter(callback);
        VideoShrinkListener listener = new VideoShrinkListener(assem);
        ShrinkListenerAdapter shrinkListener = new ShrinkListenerAdapter(listener);
        // "click_screenshot_popup" identifies this entry point. imageUrl is the invoke argument,
        // and the remaining optional slots are passed as null.
        router.show(context, aweme, feedParams, "click_screenshot_popup", duration, null, imageUrl, screenType, shrinkCallback, shrinkListener, null, null, null);
        return Unit.INSTANCE;
    }
}
