/*
 * Kotlin two-argument function that reports a client gift-list request of type 501, then sends a
 * gift-list acknowledgement carrying the captured request, session, feature, page and scene values
 * plus the key passed in.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftRetrofitApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendGiftListAckAction extends LambdaBase implements Function2 {
    public final GiftListRequester controller;
    public final long requestId;
    public final String sessionId;
    public final String featureId;
    public final String pageId;
    public final String sceneId;

    public SendGiftListAckAction(GiftListRequester controller, long requestId, String sessionId, String featureId, String pageId, String sceneId) {
        super(2);
        this.controller = controller;
        this.requestId = requestId;
        this.sessionId = sessionId;
        this.featureId = featureId;
        this.pageId = pageId;
        this.sceneId = sceneId;
    }

    @Override
    public Object invoke(Object ackKey, Object platform) {
        // A non-String first argument throws ClassCastException before anything is reported or
        // sent.
        String key = (String) ackKey;
        GiftRealtimeReporter.reportClientGiftListRequest(501);
        // The provider's inst() is called before getService, and its return value is not used.
        RetrofitServiceProvider.inst();
        ((GiftRetrofitApi) RetrofitServiceProvider.getService(GiftRetrofitApi.class)).sendGiftListAck(requestId, sessionId, featureId, pageId, key, sceneId)
                .compose(new SchedulerTransformer<>()).subscribe(GiftListAckNextConsumer.INSTANCE, GiftListAckErrorConsumer.INSTANCE);
        // Returns as soon as the call is subscribed. The response and any error go only to the two
        // consumer singletons, never back to the caller.
        return Unit.INSTANCE;
    }
}
