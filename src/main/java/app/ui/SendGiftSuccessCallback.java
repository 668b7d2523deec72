/*
 * Failure consumer used by JavaGiftQueueSender. It receives the send's Throwable, records
 * FAIL_RESPONSE, logs and reports the message, resyncs the cached balance from the wallet and
 * hands a SendErrorResult to the sender's sendChecker. For server errors that carry a prompt, code
 * 4005205 logs an abnormal toast and code 40001 has the sender dispatch a send update for this
 * request with false.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class SendGiftSuccessCallback implements ValueConsumer {
    public final JavaGiftQueueSender sender;
    public final GiftSendRequest request;
    public final Gift gift;
    public final Room room;
    public final String tag;
    public final long groupId;
    /**
     * A boxed Long, unlike the other numeric fields, passed unchanged into the rebuilt request.
     */
    public final Long requestTime;
    public final String sendOptions;
    public final long sendScene;

    public SendGiftSuccessCallback(JavaGiftQueueSender sender, GiftSendRequest request, Gift gift, Room room,
            String tag, long groupId, Long requestTime, String sendOptions, long sendScene) {
        this.sender = sender;
        this.request = request;
        this.gift = gift;
        this.room = room;
        this.tag = tag;
        this.groupId = groupId;
        this.requestTime = requestTime;
        this.sendOptions = sendOptions;
        this.sendScene = sendScene;
    }

    @Override
    public final void accept(Object obj) {
        // The fields are copied to locals first, and the rest of the body reads only these locals.
        JavaGiftQueueSender sender = this.sender;
        GiftSendRequest request = this.request;
        Gift gift = this.gift;
        Room room = this.room;
        String tag = this.tag;
        long groupId = this.groupId;
        Long requestTime = this.requestTime;
        String sendOptions = this.sendOptions;
        long sendScene = this.sendScene;
        Throwable throwable = (Throwable) obj;

        sender.getClass();
        TraceLogger.begin("GiftQueueSender@2830.getOnErrorHandler$1L");
        GiftSendTracker.trackStage(TrackStage.FAIL_RESPONSE, request);
        // A null Throwable is accepted and logged as "Throwable is null"; the same null is what
        // reaches ErrorReporter and SendErrorResult.
        String message = (throwable == null) ? "Throwable is null" : throwable.getMessage();
        GiftLogger.log("gift_prompt_notification", message);
        ErrorReporter.report(throwable, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("send gift fail ").append(message)));
        // Runs before the failure time is read, so the local balance already holds the wallet's
        // value by the time the checker sees the error.
        GiftWalletHelper.onSendFailFromServer();
        long nowMillis = TimeUtils.nowMillis();
        if (throwable instanceof ApiServerException) {
            ApiServerException apiServerException = (ApiServerException) throwable;
            if (apiServerException.getPrompt() != null) {
                if (apiServerException.getErrorCode() == 4005205) {
                    AbnormalToastLogger.logAbnormalToast();
                }
                if (apiServerException.getErrorCode() == 40001) {
                    sender.dispatchSendUpdate(request, false);
                }
            }
        }
        // Only the send's own context is kept; the remaining slots get an empty string, nulls and
        // zeros.
        GiftTransactionRequest baseResponse = new GiftTransactionRequest(
                request,
                gift,
                room,
                tag,
                "",
                groupId,
                null,
                requestTime,
                sendOptions,
                sendScene,
                0,
                0L,
                null);
        SendErrorResult sendResult = new SendErrorResult(nowMillis, throwable);
        sender.sendChecker.handle(baseResponse, sendResult);
        TraceLogger.end("GiftQueueSender@2830.getOnErrorHandler$1L");
    }
}
