/*
 * Coroutine body that, with the smart-cropping debug switch on, draws captured sticker rectangles
 * onto the operator's effective-area highlight view. Each RelativeRect is scaled from fractions to
 * pixels by the view's current width and height, so on a zero-sized view every rect collapses to
 * the origin. create copies the operator and list into a new instance and invoke runs it at once.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Rect;

import com.ss.android.ugc.feed.platform.cell.component.adaption.FeedVideoAdaptionParamsOperator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.feed.platform.cell.component.adaption.FeedVideoAdaptionParamsOperator$calStickerLocs$3$1", f = "FeedVideoAdaptionParamsOperator.kt", l = {}, m = "invokeSuspend")
public final class StickerDebugOverlayTask extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final FeedVideoAdaptionParamsOperator operator;
    // May be null, in which case the view's areas are cleared and then set to null.
    public final List<RelativeRect> relativeRects;

    public StickerDebugOverlayTask(FeedVideoAdaptionParamsOperator feedVideoAdaptionParamsOperator, List<RelativeRect> list, Continuation continuation) {
        operator = feedVideoAdaptionParamsOperator;
        relativeRects = list;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StickerDebugOverlayTask(operator, relativeRects, continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        return ((StickerDebugOverlayTask) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FeedVideoAdaptionParamsOperator@12f6.calStickerLocs$3$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The overlay is only drawn when the debug switch is on
        if (!VideoSmartCroppingHolder.debugEnabled) {
            Unit unit = Unit.INSTANCE;
            TraceSection.end("FeedVideoAdaptionParamsOperator@12f6.calStickerLocs$3$1");
            return unit;
        }
        // One half-transparent paint is shared by every sticker area.
        Paint paint = new Paint();
        paint.setColor(-65281);
        paint.setAlpha(128);
        AreaHighlightView areaHighlightView = operator.effectiveArea;
        if (areaHighlightView != null) {
            List<RelativeRect> list = relativeRects;
            areaHighlightView.clearAreas();
            ArrayList<HighlightArea> areas;
            if (list != null) {
                // Sized from the input list up front; one HighlightArea is added per RelativeRect,
                // in list order.
                areas = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
                // Relative coordinates are scaled to the view's size
                for (RelativeRect relativeRect : list) {
                    // The int cast truncates toward zero. Example: xMin 0.25 and xMax 0.5 on a
                    // 400-pixel-wide view give left 100 and right 200; yMin 0.5 on an
                    // 800-pixel-tall view gives top 400.
                    areas.add(new HighlightArea(new Rect((int) (relativeRect.xMin * areaHighlightView.getWidth()),
                            (int) (relativeRect.yMin * areaHighlightView.getHeight()),
                            (int) (relativeRect.xMax * areaHighlightView.getWidth()),
                            (int) (relativeRect.yMax * areaHighlightView.getHeight())), paint));
                }
            } else {
                areas = null;
            }
            areaHighlightView.setAreas(areas);
        }
        Unit unit2 = Unit.INSTANCE;
        TraceSection.end("FeedVideoAdaptionParamsOperator@12f6.calStickerLocs$3$1");
        return unit2;
    }
}
