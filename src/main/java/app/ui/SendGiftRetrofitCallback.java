/*
 * Success consumer used by JavaGiftQueueSender. It takes the server's BaseResponse, records the
 * receive time and the SUCCESS_RESPONSE stage, resets the send status, cancels its pending task
 * and copies a retry count into the result. It then passes the rebuilt transaction request and the
 * response to the sender's sendChecker. The response itself must be non-null; only a null data
 * field is handled, and it is tracked as POST_REQ_TECH_ERROR.
 */
package app.ui;

import com.bytedance.android.live.gift.GiftGalleryExtra;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.gift.model.SendGiftResult;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class SendGiftRetrofitCallback implements ValueConsumer {
    public final JavaGiftQueueSender sender;
    public final GiftSendRequest request;
    public final Gift gift;
    public final Room room;
    public final String tag;
    public final String extraTag;
    public final long requestId;
    public final GiftGalleryExtra galleryExtra;
    public final Long sendSource;
    public final String sendTag;
    public final long groupId;
    public final int sendScene;
    public final long requestTime;
    public final GiftPanelSnapshot sendOptions;

    public SendGiftRetrofitCallback(JavaGiftQueueSender sender, GiftSendRequest request, Gift gift, Room room,
            String tag, String extraTag, long requestId, GiftGalleryExtra galleryExtra,
            Long sendSource, String sendTag, long groupId,
            int sendScene, long requestTime, GiftPanelSnapshot sendOptions) {
        this.sender = sender;
        this.request = request;
        this.gift = gift;
        this.room = room;
        this.tag = tag;
        this.extraTag = extraTag;
        this.requestId = requestId;
        this.galleryExtra = galleryExtra;
        this.sendSource = sendSource;
        this.sendTag = sendTag;
        this.groupId = groupId;
        this.sendScene = sendScene;
        this.requestTime = requestTime;
        this.sendOptions = sendOptions;
    }

    @Override
    public final void accept(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        this.sender.getClass();
        TraceLogger.begin("GiftQueueSender@2830.getOnNextHandler$1L");
        // Taken before tracking and logging, and used as the response time in handleResponse.
        long nowMillis = TimeUtils.nowMillis();
        GiftSendTracker.trackStage(TrackStage.SUCCESS_RESPONSE, request);
        GiftLogger.log("gift_prompt_notification", "begin send");
        GiftSendStatus.setStatus(-1);
        GiftSendStatus.handler.removeCallbacks(GiftSendStatus.pendingTask);
        // Ends the trace section before the early return, so begin and end still pair up, and
        // skips the checker entirely.
        if (baseResponse.data == null) {
            GiftSendTracker.trackStage(TrackStage.POST_REQ_TECH_ERROR, request);
            TraceLogger.end("GiftQueueSender@2830.getOnNextHandler$1L");
            return;
        }

        // Uses the request's retry count when exchange is available, and otherwise the sender's
        // own retryCount; for example, a sender retryCount of 2 gives the result a retryCount of
        // 2.
        if (GiftHelper.isExchangeAvailable()) {
            ((SendGiftResult) baseResponse.data).retryCount = request.getRetryCount();
        } else {
            ((SendGiftResult) baseResponse.data).retryCount = sender.retryCount;
        }

        GiftTransactionRequest giftTransactionRequest = new GiftTransactionRequest(
                request,
                gift,
                room,
                tag,
                extraTag,
                requestId,
                galleryExtra,
                sendSource,
                sendTag,
                groupId,
                sendScene,
                requestTime,
                sendOptions);
        // Gets the receive time captured at the start of the method, not the time of this call.
        sender.sendChecker.handleResponse(giftTransactionRequest, baseResponse, nowMillis);
        TraceLogger.end("GiftQueueSender@2830.getOnNextHandler$1L");
    }
}
