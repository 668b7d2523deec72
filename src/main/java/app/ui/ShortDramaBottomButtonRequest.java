/*
 * Coroutine body that reports a shown short-drama bottom button to the touch point network API. It
 * sends the button's notification id and its show count. create builds a fresh instance per run,
 * which carries the button and stores the scope; invoke runs it once with Unit.
 */
package app.ui;

import app.coroutine.ContinuationBase;

import com.bytedance.touchpoint.api.interfaces.INetworkApi;
import com.bytedance.touchpoint.api.model.DramaBottomButton;
import com.bytedance.touchpoint.api.model.TaskDoneReponse;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.service.ShortDramaService$showDramaBottomButton$2", f = "ShortDramaService.kt", l = {}, m = "invokeSuspend")
public final class ShortDramaBottomButtonRequest extends SuspendLambdaBase implements Function2 {

    public Object coroutineScope;
    public final DramaBottomButton button;

    // The button may be null, in which case the body sends nothing.
    public ShortDramaBottomButtonRequest(DramaBottomButton dramaBottomButton, CoroutineContinuation<? super ShortDramaBottomButtonRequest> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.button = dramaBottomButton;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each coroutine start gets its own instance, which shares only the button.
        ShortDramaBottomButtonRequest shortDramaBottomButtonRequest = new ShortDramaBottomButtonRequest(this.button, (CoroutineContinuation) continuation);
        shortDramaBottomButtonRequest.coroutineScope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) shortDramaBottomButtonRequest;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationBase) (Object) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShortDramaService@2b20.showDramaBottomButton$2");
        CoroutineMarkers.getSuspended();
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultUtils.throwOnFailure(obj);
        DramaBottomButton dramaBottomButton = this.button;
        // Both the button and its notificationId must be non-null for a request to be made.
        if (dramaBottomButton != null) {
            String notificationId = dramaBottomButton.notificationId;
            if (notificationId != null) {
                try {
                    TouchPointBridge bridge = IncentiveManagerHolder.INSTANCE.getBridge();
                    INetworkApi networkApi;
                    ListenableFuture<TaskDoneReponse> future;
                    // Without a bridge or a network API there is no request, and the result is a
                    // null future.
                    if (bridge != null && (networkApi = bridge.getNetworkApi()) != null) {
                        Integer showTimes = dramaBottomButton.showTimes;
                        // A null showTimes is sent as 0; for example, showTimes 3 sends 3. The
                        // request is started here and not awaited.
                        future = networkApi.requestOnNotificationAction(notificationId, 2, "short_drama_feed_bottom_button",
                                "", showTimes != null ? showTimes.intValue() : 0, 0, null);
                    } else {
                        future = null;
                    }
                    CallResult.constructor_impl(future);
                } catch (Throwable th) {
                    // Any throwable from the bridge lookup or the request is caught and wrapped,
                    // so it does not escape the coroutine.
                    CallResult.constructor_impl(new CallFailure(th));
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ShortDramaService@2b20.showDramaBottomButton$2");
        return unit;
    }
}
