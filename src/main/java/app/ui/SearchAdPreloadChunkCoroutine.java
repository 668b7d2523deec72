/*
 * Coroutine body that warms up layouts and event singletons for an ad item. It runs only for
 * ad-traffic or special ads. For a non-null ad that is not special, it preloads the bottom layout
 * for two card types and inflates the anchor and relation button layouts when the item has them.
 * The inflation and tracker steps are recorded in the module's preloadSlots set, so they are
 * skipped once done.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.preload.SearchAdPreloadModule;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.preload.SearchAdPreloadModule$beforChunkRead$1", f = "SearchAdPreloadModule.kt", l = {}, m = "invokeSuspend")
public final class SearchAdPreloadChunkCoroutine extends SuspendLambda implements Function2 {

    public final Aweme aweme;

    public final int cardType;

    public final Aweme relatedAweme;

    public final SearchAdPreloadModule preloadModule;

    public SearchAdPreloadChunkCoroutine(Aweme aweme, int cardType, Aweme relatedAweme, SearchAdPreloadModule preloadModule, Continuation<? super SearchAdPreloadChunkCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.aweme = aweme;
        this.cardType = cardType;
        this.relatedAweme = relatedAweme;
        this.preloadModule = preloadModule;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SearchAdPreloadChunkCoroutine searchAdPreloadChunkCoroutine = new SearchAdPreloadChunkCoroutine(this.aweme, this.cardType, this.relatedAweme, this.preloadModule, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) searchAdPreloadChunkCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchAdPreloadChunkCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchAdPreloadModule@33e4.beforChunkRead$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The outer test admits special ads, and the inner test then excludes them, so for a
        // special ad only the event tracker step runs.
        if ((this.aweme != null && AwemeExtKt.isAdTraffic(this.aweme)) || AdUtils.isSpecialAd(this.aweme)) {
            SearchAdPreloadModule searchAdPreloadModule = this.preloadModule;
            Aweme aweme = this.aweme;
            int i = this.cardType;
            if (aweme != null && !AdUtils.isSpecialAd(aweme)) {
                // Both inflations below use this activity.
                Activity activity = SAFHelper.getCurrentActivity(null);
                // Only card types 65280 and 62 preload the bottom layout; for example, card type 1
                // skips it but still reaches the anchor and relation checks.
                if (i == 65280 || i == 62) {
                    searchAdPreloadModule.preloadBottomLayout();
                }
                // The slot is checked first, so hasAnchor is no longer evaluated once the anchor
                // layout is preloaded.
                if (!searchAdPreloadModule.preloadSlots.contains(PreloadSlot.ANCHOR_LAYOUT) && AdUtils.hasAnchor(aweme)) {
                    ViewInflater.inflate(activity, com.ss.android.ugc.tiktok.lite.R.layout.exp);
                    // The slot is marked only after inflate returns, so an inflation that throws
                    // leaves the slot open for a later run.
                    searchAdPreloadModule.preloadSlots.add(PreloadSlot.ANCHOR_LAYOUT);
                }
                if (!searchAdPreloadModule.preloadSlots.contains(PreloadSlot.RELATION_BTN_LAYOUT) && AdUtils.hasRelationButton(aweme)) {
                    ViewInflater.inflate(activity, com.ss.android.ugc.tiktok.lite.R.layout.exq);
                    searchAdPreloadModule.preloadSlots.add(PreloadSlot.RELATION_BTN_LAYOUT);
                }
            }
            SearchAdPreloadModule searchAdPreloadModule2 = this.preloadModule;
            // Runs for every ad that passed the outer test, special ads included.
            if (!searchAdPreloadModule2.preloadSlots.contains(PreloadSlot.EVENT_TRACKER)) {
                // Loads the event singletons before the tracker slot is marked as preloaded.
                SearchAdEvents searchAdEvents = SearchAdEvents.INSTANCE;
                SearchAdTrackers searchAdTrackers = SearchAdTrackers.INSTANCE;
                searchAdPreloadModule2.preloadSlots.add(PreloadSlot.EVENT_TRACKER);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchAdPreloadModule@33e4.beforChunkRead$1");
        return unit;
    }
}
