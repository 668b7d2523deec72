/*
 * Handles a subscribe user-info response after a subscription notification. It builds
 * SubscribeSuccessData from the response's badge images and package id, the message, and the room
 * owner's secUid. For gifts, with subscribing enabled, it creates the dialog controller on first
 * use and stores the data. Unless a show is already pending, it then updates the badge and starts
 * a timed observable that decides on showing the dialog. Non-gift subscriptions go to the
 * subscription status service instead.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.user.SubscribeBadge;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.LevelBadge;
import com.bytedance.android.livesdk.chatroom.api.SubLevel;
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeUserInfoResponse;
import com.bytedance.android.livesdk.model.message.SubNotifyMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubGiftAcceptLambda extends LambdaBase implements Function1 {
    public final SubNotifyMessage message;
    public final boolean fromGift;
    public final String username;
    public final AudienceSubscribeToolbarBehavior manager;

    public SubGiftAcceptLambda(SubNotifyMessage message, boolean fromGift, String username, AudienceSubscribeToolbarBehavior manager) {
        super(1);
        this.message = message;
        this.fromGift = fromGift;
        this.username = username;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        SubscribeUserInfoResponse it = (SubscribeUserInfoResponse) obj;
        SubLevel subLevel = it.subscribing.subInfo.subLevel;
        // A missing sub level still yields a badge, with null origin and preview images.
        LevelBadge badge = subLevel != null ? subLevel.badge : null;
        
        SubscribeBadge badge2 = new SubscribeBadge();
        badge2.setOriginImage(badge != null ? badge.originImg : null);
        badge2.setPreviewImage(badge != null ? badge.previewImg : null);
        
        String packageId = it.subscribing.subInfo.packageId;
        // A null or empty package id from the response falls back to the one in the notification
        // message.
        if (packageId == null || packageId.length() == 0) {
            packageId = message.packageId;
        }
        
        int giftSource = message.giftSource;
        // The sender name is kept only for gifts; otherwise it is an empty string.
        String fromUsername = fromGift ? username : "";
        
        Room room = manager.room;
        // Stays empty when there is no room, owner or secUid, so the success data never gets null
        // here.
        String senderSecUid = "";
        if (room != null) {
            User owner = room.getOwner();
            if (owner != null) {
                String secUid = owner.getSecUid();
                if (secUid != null) {
                    senderSecUid = secUid;
                }
            }
        }

        SubscribeSuccessData successData = new SubscribeSuccessData(
                badge2, 
                false, 
                true, 
                fromGift, 
                fromUsername, 
                false, 
                giftSource, 
                packageId, 
                senderSecUid, 
                32
        );

        if (fromGift) {
            if (manager.subscribeEnabled) {
                // The controller is created only once per manager; its listener and completion
                // callback are attached at that point, the callback holding this call's success
                // data.
                if (manager.subscribeHelper == null) {
                    Context context = manager.context;
                    DataChannel dataChannel = manager.dataChannel;
                    LifecycleOwner lifecycleOwner = manager.lifecycleOwner;
                    manager.subscribeHelper = new SubGiftDialogController(context, lifecycleOwner, dataChannel);
                    SubGiftDialogController createdController = manager.subscribeHelper;
                    if (createdController != null) {
                        createdController.listener = new BehaviorListener(manager);
                        SubGiftDialogController currentController = manager.subscribeHelper;
                        if (currentController != null) {
                            currentController.completeCallback = new SubGiftCompleteCallback(manager, successData);
                        }
                    }
                }
                SubGiftDialogController controller = manager.subscribeHelper;
                if (controller != null) {
                    // The newest data replaces the stored one even while a show is pending, so a
                    // pending show uses the latest gift.
                    controller.subscribeData = successData;
                    if (!controller.pendingShow) {
                        // The audience channel flag defaults to true when the channel or its value
                        // is missing.
                        boolean isOpen = true;
                        DataChannel controllerChannel = controller.dataChannel;
                        if (controllerChannel != null) {
                            Boolean bool = (Boolean) controllerChannel.get(AudienceBooleanChannel.class);
                            if (bool != null) {
                                isOpen = bool;
                            }
                        }
                        Room controllerRoom = controller.room;
                        Long roomId = controllerRoom != null ? Long.valueOf(controllerRoom.getId()) : null;
                        controller.updateSubscribeBadge(controller.subscribeData);
                        
                        // The timer is keyed by the room id string, "null" without a room. Results
                        // go to SubGiftReceiveHandler with the open flag on the result scheduler,
                        // errors to SubGiftDialogShowConsumer. Without a reporter no timer starts
                        // from this call.
                        LogReporter logReporter = StatusServiceLocator.getLogReporter(controller.context);
                        if (logReporter != null) {
                            TimerObservable observable = TimerObservable.create(String.valueOf(roomId));
                            observable.logTo(new LogReporterConsumer<>(logReporter), false)
                                    .subscribeOn(MainScheduler.get())
                                    .observeOn(ResultScheduler.get())
                                    .subscribe(new SubGiftReceiveHandler<>(isOpen, controller), 
                                               SubGiftDialogShowConsumer.INSTANCE);
                        }
                    }
                }
            }
        } else {
            // Non-gift subscriptions bypass the controller and send the success data for the room
            // as a GIFT_SUB_ACCEPTED event.
            manager.subscriptionStatusService.sendEvent(manager.room, new SubscribedNotExpired(successData, null, null, 6), SubscriptionEventType.GIFT_SUB_ACCEPTED);
        }
        return Unit.INSTANCE;
    }
}
