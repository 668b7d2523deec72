/*
 * Runs one of four deferred jobs chosen by variant, using two objects held in primary and
 * secondary. Two variants hand a stored caption result to a TranslationListener, one replays a
 * boxed response to an emitter and completes it, and one reports a page-show event for a live
 * share sticker.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

public class RunnableTask3 implements Task5 {
    public Object primary;
    public Object secondary;
    // Selects which task body runs
    public final int variant;

    /**
     * The emitter always completes, with at most one copied response before it; an empty box
     * yields completion alone.
     */
    public static final void emitCachedResponse(RunnableTask3 task) {
        ComponentsResponse2 componentsResponse2 = (ComponentsResponse2) ((ValueBox) task.primary).element;
        if (componentsResponse2 != null) {
            ((ResponseEmitter) task.secondary).onNext(ComponentsResponse2.copyWith(componentsResponse2, null, true, false, 29));
        }
        ((ResponseEmitter) task.secondary).onComplete();
    }

    public static final void deliverCaptionResult(RunnableTask3 task) {
        CaptionResultType captionResultType = ((BizCompTranslationController) task.primary).captionResult;
        if (captionResultType != null) {
            ((TranslationListener) task.secondary).onEvent(captionResultType);
        }
    }

    /**
     * Clears pendingRequest before delivering, and only when a last result exists; with none, the
     * pending request is kept.
     */
    public static final void deliverPendingResult(RunnableTask3 task) {
        TranslationStateMachine stateMachine = (TranslationStateMachine) task.primary;
        CaptionResultType lastResult = stateMachine.lastResult;
        if (lastResult != null) {
            TranslationListener listener = (TranslationListener) task.secondary;
            stateMachine.pendingRequest = null;
            listener.onEvent(lastResult);
        }
    }

    /**
     * Clears the subscription first; room and anchor ids become strings, or null when missing, and
     * the card state falls back to 0 without a preview widget or controller.
     */
    public static final void reportLivePageShow(RunnableTask3 task) {
        LiveShareStickerView2 view = (LiveShareStickerView2) task.primary;
        String anchorId = null;
        view.subscription = null;
        Long roomIdValue = view.roomId;
        String roomId = roomIdValue == null ? null : roomIdValue.toString();
        LiveRoomStruct roomStruct = ((LiveShareStickerView2) task.primary).roomStruct;
        if (roomStruct != null) {
            anchorId = Long.valueOf(roomStruct.getAnchorId()).toString();
        }
        String s = ((LiveShareStickerView2) task.primary).authorId;
        // secondary must hold a Boolean, since unboxing null throws NullPointerException.
        boolean booleanValue = (Boolean) task.secondary;
        LivePreviewWidgetApi previewWidget = ((LiveShareStickerView2) task.primary).previewWidget;
        LiveCardController liveCardController;
        int state;
        if (previewWidget == null || (liveCardController = previewWidget.getCardController()) == null) {
            state = 0;
        } else {
            state = liveCardController.getState();
        }
        EventReporter8.reportPageShow(state, roomId, anchorId, s, "page_show", booleanValue);
    }

    /**
     * Arguments are stored crosswise: the first becomes secondary and the second becomes primary.
     */
    public RunnableTask3(Object obj, Object obj2, int variant) {
        this.variant = variant;
        this.primary = obj2;
        this.secondary = obj;
    }

    @Override
    public final void run() {
        // Variants outside 0 to 3 do nothing.
        switch (variant) {
            case 0:
                emitCachedResponse(this);
                break;
            case 1:
                deliverCaptionResult(this);
                break;
            case 2:
                deliverPendingResult(this);
                break;
            case 3:
                reportLivePageShow(this);
                break;
            default:
                break;
        }
    }
}
