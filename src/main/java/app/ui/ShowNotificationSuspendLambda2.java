/*
 * Coroutine body that either turns the conversation item in a shared reference into a queued
 * in-app notice or drops it. An item that fails the show policy is completed at once. Otherwise an
 * optional live-share payload is parsed, a request is built and then either enqueued or only
 * reported. After that, the notifier's flags, timing events and completion are updated, and
 * showNotification is called again. The body has no suspension point, so it runs to its end in one
 * call.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.u;

import coroutines.ContinuationBase;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.push.impl.alvevex.workflow.IMAlveVexShowDelegate$showNotificationAsync$1$2", f = "IMAlveVexShowDelegate.kt", l = {}, m = "invokeSuspend")
public final class ShowNotificationSuspendLambda2 extends SuspendBlock implements Function2 {
    // Its element is read once, at the start of invokeSuspend. A null element makes the block
    // return without doing anything.
    public final ElementRef<ConversationItem> elementRef;
    public final InAppPushNotifier notifier;

    public ShowNotificationSuspendLambda2(ElementRef<ConversationItem> objectRef, InAppPushNotifier inAppPushNotifier, CoroutineContinuation<? super ShowNotificationSuspendLambda2> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.elementRef = objectRef;
        this.notifier = inAppPushNotifier;
    }

    // Builds a fresh instance sharing the same reference and notifier, bound to the given
    // continuation.
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation) new ShowNotificationSuspendLambda2(this.elementRef, this.notifier, (CoroutineContinuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAlveVexShowDelegate@a92c.showNotificationAsync$1$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failure result passed in is rethrown before any notifier state changes.
        ResultUtils.throwOnFailure(obj);
        ElementRef<ConversationItem> objectRef = this.elementRef;
        InAppPushNotifier inAppPushNotifier = this.notifier;
        ConversationItem conversationItem = objectRef.element;
        // This early return leaves hasPendingRequest and showInProgress as they were, unlike both
        // of the paths below.
        if (conversationItem == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("IMAlveVexShowDelegate@a92c.showNotificationAsync$1$2");
            return unit;
        }
        // A rejected item is completed with true and both busy flags are cleared. No request is
        // sent, and showNotification is not called again.
        if (!AlveVexShowPolicy.canShow(conversationItem)) {
            inAppPushNotifier.completeElement(conversationItem, true);
            inAppPushNotifier.hasPendingRequest = false;
            inAppPushNotifier.showInProgress = false;
        } else {
            // z is true only when the setting returns exactly 0; null or any other value gives
            // false.
            Integer num = (Integer) ServiceManager.get().getService(ILiveOuterService.class).getLiveSettings().getValue(0, "multi_guest_outside_invite_optimize_v2");
            boolean z = !(num == null || num.intValue() != 0);
            Object obj2 = null;
            // Live share content is only parsed while the optimization setting is not 0.
            if (!z) {
                ChatMessage4 chatMessage4 = conversationItem.message;
                if (chatMessage4 != null) {
                    String content = chatMessage4.getContent();
                    String str = content;
                    if (str != null) {
                        // Parse errors are caught into a failure result, which the success check
                        // then turns into null. Malformed content therefore simply means there is
                        // no live payload.
                        try {
                            obj2 = (ShareLiveContent) GsonHolder6.getGson().fromJson(str, ShareLiveContent.class);
                            Result2.constructor_impl(obj2);
                        } catch (Throwable th) {
                            obj2 = new ResultFailure(th);
                            Result2.constructor_impl(obj2);
                        }
                        Object obj3 = !Result2.isSuccess_impl(obj2) ? null : obj2;
                        ShareLiveContent shareLiveContent = (ShareLiveContent) obj3;
                        // The payload is kept only if u.LJIJ, called with true, returns true for
                        // its intent against one of the five multi-guest invite strings. A null
                        // intent or no match sets obj3 to null.
                        if (shareLiveContent != null) {
                            String shareLiveIntent = shareLiveContent.getShareLiveIntent();
                            if (shareLiveIntent == null || !u.LJIJ(shareLiveIntent, "multi_guest_invite", true)) {
                                String shareLiveIntent2 = shareLiveContent.getShareLiveIntent();
                                if (shareLiveIntent2 == null || !u.LJIJ(shareLiveIntent2, "multi_guest_invite_by_capsule", true)) {
                                    String shareLiveIntent3 = shareLiveContent.getShareLiveIntent();
                                    if (shareLiveIntent3 == null || !u.LJIJ(shareLiveIntent3, "multi_guest_invite_by_empty_mask", true)) {
                                        String shareLiveIntent4 = shareLiveContent.getShareLiveIntent();
                                        if (shareLiveIntent4 == null || !u.LJIJ(shareLiveIntent4, "multi_guest_invite_suggest", true)) {
                                            String shareLiveIntent5 = shareLiveContent.getShareLiveIntent();
                                            if (shareLiveIntent5 == null || !u.LJIJ(shareLiveIntent5, "multi_guest_invite_guest_invite_friend", true)) {
                                                obj3 = null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        obj2 = obj3;
                    }
                }
            }
            ShareLiveContent shareLiveContent2 = (ShareLiveContent) obj2;
            // The contact list is null unless the item is a one-to-one chat with exactly one
            // IMUser contact, as SingleContactExtractor checks.
            AlveVexRequest alveVexRequest = InAppPushNotifier.buildPushRequest(inAppPushNotifier, conversationItem, shareLiveContent2, SingleContactExtractor.getSingleContactList(conversationItem));
            // With a live payload, the request is enqueued only when the message has interact or
            // group-invite content and shouldShowLivePush also agrees. Otherwise only a RECEIVE
            // event with click is reported, and nothing is shown.
            if (shareLiveContent2 != null) {
                AlveVexMessage alveVexMessage = alveVexRequest.getMessage();
                if (DmAlveVexHandler.getInteractContent(alveVexMessage) == null && DmAlveVexHandler.parseGroupInviteContent(alveVexMessage) == null || !DmAlveVexHandler.shouldShowLivePush(alveVexMessage)) {
                    AlveVexServiceProxy.service.reportEvent(AlveVexAction.RECEIVE, alveVexMessage, "click", 0);
                } else {
                    AlveVexServiceProxy.service.enqueue(alveVexRequest);
                }
            } else {
                // Without a live payload, the request is enqueued unconditionally.
                AlveVexServiceProxy.service.enqueue(alveVexRequest);
            }
            // Both busy flags are cleared whether the request was enqueued or only reported.
            inAppPushNotifier.hasPendingRequest = false;
            inAppPushNotifier.showInProgress = false;
            // isEnabled is set to true just below, so only the first item that reaches this point
            // on a notifier can send the launch timing event, and only if its launch was
            // triggered.
            if (!inAppPushNotifier.isEnabled && conversationItem.isLaunchTriggered()) {
                PushEventTracker pushEventTracker = inAppPushNotifier.eventTracker;
                // Milliseconds from the stored launch value to now, both measured on
                // elapsedRealtime. For example, 7300 minus 5000 is sent as "2300".
                long elapsedRealtime = SystemClock.elapsedRealtime() - AppStartTime.launchElapsedRealtime;
                EventSender eventSender = pushEventTracker.eventSender;
                Pair[] pairArr = new Pair[6];
                String valueOf = String.valueOf(elapsedRealtime);
                Pair pair6 = new Pair("launch_push_show_time_ms", valueOf);
                pairArr[0] = pair6;
                String valueOf2 = String.valueOf(pushEventTracker.timestamps.firstMixLinkMsgTime);
                Pair pair7 = new Pair("first_mix_link_msg_time", valueOf2);
                pairArr[1] = pair7;
                String valueOf3 = String.valueOf(pushEventTracker.timestamps.msgCompensationStartTime);
                Pair pair9 = new Pair("msg_compensation_start_time", valueOf3);
                pairArr[2] = pair9;
                String valueOf4 = String.valueOf(pushEventTracker.timestamps.unreadConvCompensationStartTime);
                Pair pair11 = new Pair("unread_conv_compensation_start_time", valueOf4);
                pairArr[3] = pair11;
                String valueOf5 = String.valueOf(pushEventTracker.timestamps.msgCompensationDuration);
                Pair pair13 = new Pair("msg_compensation_duration", valueOf5);
                pairArr[4] = pair13;
                String valueOf6 = String.valueOf(pushEventTracker.timestamps.unreadConvCompensationDuration);
                Pair pair15 = new Pair("unread_conv_compensation_duration", valueOf6);
                pairArr[5] = pair15;
                eventSender.sendEvent("im_launch_push_related_timings", MapUtilsKt.mapOfPairs(pairArr));
            }
            inAppPushNotifier.isEnabled = true;
            // Completed with false here, unlike the rejected path above, which passes true.
            inAppPushNotifier.completeElement(conversationItem, false);
            EventSender eventSender2 = inAppPushNotifier.eventTracker.eventSender;
            Pair[] pairArr2 = new Pair[4];
            String mobValue = conversationItem.type.getMobValue();
            Pair pair17 = new Pair("message_notification_type", mobValue);
            pairArr2[0] = pair17;
            String valueOf7 = String.valueOf(conversationItem.timing.consumeTimeMs);
            Pair pair19 = new Pair("time_consume_in_ms", valueOf7);
            pairArr2[1] = pair19;
            List<PushEvent> list = conversationItem.units;
            // When units is null, String.valueOf receives a null Integer and unit_num is sent as
            // the text "null".
            String valueOf8 = String.valueOf(list != null ? Integer.valueOf(list.size()) : null);
            Pair pair21 = new Pair("unit_num", valueOf8);
            pairArr2[2] = pair21;
            ChatMessage4 chatMessage42 = conversationItem.message;
            // A missing message is reported as real_message_type -1.
            String valueOf9 = chatMessage42 == null ? "-1" : String.valueOf(chatMessage42.getMsgType());
            Pair pair23 = new Pair("real_message_type", valueOf9);
            pairArr2[3] = pair23;
            eventSender2.sendEvent("push_content_dequeue_time_consumption", MapUtilsKt.mapOfPairs(pairArr2));
            // Only this accepted path sets hasShown and calls showNotification(1000L, true); the
            // rejected path ends without either.
            inAppPushNotifier.hasShown = true;
            inAppPushNotifier.showNotification(1000L, true);
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("IMAlveVexShowDelegate@a92c.showNotificationAsync$1$2");
        return unit2;
    }
}
