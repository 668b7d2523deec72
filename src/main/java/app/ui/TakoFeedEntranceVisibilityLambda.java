/*
 * A five-argument suspend function that works out the entrance state for the current feed item
 * from three maps keyed by the item's aid. invoke builds a fresh instance, stores the item and the
 * three maps in its L fields, and runs invokeSuspend immediately without suspending. The result is
 * always a TakoFeedRightBottomEntranceFixedState. A missing item or aid yields a hidden state with
 * zero margin.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.videmodel.TakoFeedRightBottomEntranceFixedViewModel$initViewPagerListenerIfNot$3$1", f = "TakoFeedRightBottomEntranceViewModel.kt", l = {}, m = "invokeSuspend")
public final class TakoFeedEntranceVisibilityLambda extends SuspendLambda implements FiveArgCallback {
    public Aweme L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    // A shared holder that is read on each call, so its value at that moment, not at construction,
    // decides visibility.
    public final BooleanHolder $isVisibleOnComment;

    public TakoFeedEntranceVisibilityLambda(BooleanHolder booleanHolder, Continuation<? super TakoFeedEntranceVisibilityLambda> continuation) {
        this.$isVisibleOnComment = booleanHolder;
        super(5, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Aweme aweme = (Aweme) obj;
        Continuation continuation = (Continuation) obj5;
        TakoFeedEntranceVisibilityLambda takoFeedEntranceVisibilityLambda = new TakoFeedEntranceVisibilityLambda(this.$isVisibleOnComment, continuation);
        takoFeedEntranceVisibilityLambda.L$0 = aweme;
        takoFeedEntranceVisibilityLambda.L$1 = obj2;
        takoFeedEntranceVisibilityLambda.L$2 = obj3;
        takoFeedEntranceVisibilityLambda.L$3 = obj4;
        return takoFeedEntranceVisibilityLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TakoFeedRightBottomEntranceFixedViewModel@ccb0.initViewPagerListenerIfNot$3$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown before any map is read.
        ResultUtils.throwOnFailure(obj);
        Aweme aweme = this.L$0;
        // The three values are cast to Map. If the aid is set, each map must be non-null, because
        // get is called on it directly.
        Map map = (Map) this.L$1;
        Map map2 = (Map) this.L$2;
        Map map3 = (Map) this.L$3;
        String aid = aweme != null ? aweme.getAid() : null;
        TakoFeedRightBottomEntranceFixedState takoFeedRightBottomEntranceFixedState;
        if (aid == null) {
            takoFeedRightBottomEntranceFixedState = new TakoFeedRightBottomEntranceFixedState(false, 0);
        } else {
            Boolean firstFlag = (Boolean) map.get(aid);
            Boolean secondFlag;
            boolean visible;
            // Visible only when both the first and second maps hold true for this aid and the
            // holder is false. For example, first true with second missing gives false. First and
            // second both true with the holder true also gives false.
            if (firstFlag != null && firstFlag && (secondFlag = (Boolean) map2.get(aid)) != null && secondFlag && !this.$isVisibleOnComment.element) {
                visible = true;
            } else {
                visible = false;
            }
            Integer marginBottom = (Integer) map3.get(aid);
            // The margin falls back to 0 when the third map has no entry. It is taken whatever the
            // visibility, so a hidden state can still carry a non-zero margin.
            int remoteViewMarginBottom = marginBottom != null ? marginBottom.intValue() : 0;
            takoFeedRightBottomEntranceFixedState = new TakoFeedRightBottomEntranceFixedState(visible, remoteViewMarginBottom);
        }
        TraceSection.end("TakoFeedRightBottomEntranceFixedViewModel@ccb0.initViewPagerListenerIfNot$3$1");
        return takoFeedRightBottomEntranceFixedState;
    }
}
