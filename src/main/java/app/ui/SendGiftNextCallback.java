/*
 * Success consumer for a gift send. It takes the server's BaseResponse, stamps the receive time,
 * records the SUCCESS_RESPONSE stage, resets the send status and cancels its pending task. It then
 * rebuilds the transaction request from its fields and hands it, with the response, to the queue's
 * giftSendChecker. A null response, or one without data, is tracked as POST_REQ_TECH_ERROR instead
 * and goes no further.
 */
package app.ui;

import com.bytedance.android.live.gift.GiftGalleryExtra;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.gift.model.SendGiftResult;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class SendGiftNextCallback<T> implements ValueConsumer {
    public final GiftSendRequest request;
    public final GiftQueueSender queue;
    public final Gift gift;
    public final Room room;
    public final String tag;
    public final String extraTag;
    public final long requestId;
    public final GiftGalleryExtra galleryExtra;
    public final long sendSource;
    public final String sendTag;
    public final long groupId;
    public final int sendScene;
    public final long requestTime;
    public final GiftPanelSnapshot sendOptions;

    public SendGiftNextCallback(GiftSendRequest request, GiftQueueSender queue,
            Gift gift, Room room, String tag,
            String extraTag, long requestId, GiftGalleryExtra galleryExtra, long sendSource,
            String sendTag, long groupId,
            int sendScene, long requestTime, GiftPanelSnapshot sendOptions) {
        this.request = request;
        this.queue = queue;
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
        TraceLogger.begin("GiftQueueSenderKotlin@e350.getOnNextHandler$onNextHandler$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        // Read before any tracking or logging, and passed to handleResponse as the response time.
        long nowMillis = TimeUtils.nowMillis();
        GiftSendTracker.trackStage(TrackStage.SUCCESS_RESPONSE, this.request);
        GiftLogger.log("gift_prompt_notification", "begin send");
        // Sets the status to -1 and removes the pending status task, so that task cannot run after
        // a response has arrived.
        GiftSendStatus.setStatus(-1);
        GiftSendStatus.handler.removeCallbacks(GiftSendStatus.pendingTask);
        if (baseResponse != null && baseResponse.data != null) {
            // The retry count written into the result comes from the request when exchange is
            // available, and otherwise from the queue's retryCount.
            if (GiftHelper.isExchangeAvailable()) {
                SendGiftResult sendGiftResult = (SendGiftResult) baseResponse.data;
                if (sendGiftResult != null) {
                    sendGiftResult.retryCount = this.request.getRetryCount();
                }
            } else {
                SendGiftResult sendGiftResult2 = (SendGiftResult) baseResponse.data;
                if (sendGiftResult2 != null) {
                    sendGiftResult2.retryCount = this.queue.retryCount;
                }
            }
            // Unlike on the error path, every field of this callback goes into the rebuilt
            // request, in constructor order.
            GiftTransactionRequest giftTransactionRequest = new GiftTransactionRequest(
                    this.request,
                    this.gift,
                    this.room,
                    this.tag,
                    this.extraTag,
                    this.requestId,
                    this.galleryExtra,
                    this.sendSource,
                    this.sendTag,
                    this.groupId,
                    this.sendScene,
                    this.requestTime,
                    this.sendOptions);
            this.queue.giftSendChecker.handleResponse(giftTransactionRequest, baseResponse, nowMillis);
        } else {
            // No response handling happens on this branch, so giftSendChecker never sees this
            // send.
            GiftSendTracker.trackStage(TrackStage.POST_REQ_TECH_ERROR, this.request);
        }
        // Runs after both branches, so the trace section is always closed.
        TraceLogger.end("GiftQueueSenderKotlin@e350.getOnNextHandler$onNextHandler$1");
    }
}
