/*
 * Coroutine body that turns off two message-request push switches in one batch request and shows a
 * toast saying whether the server confirmed the change. It then logs a popup-click event with
 * action type turn_off. The toast is posted with zero delay rather than shown inline, and the
 * event is logged whether the request succeeded, was rejected or threw.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.setting.serverpush.model.BatchUpdatePushSwitchesResp;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.notice.handler.MRDefaultOpenPushPermissionHandler$showIntroPanel$introPanel$3$1", f = "MRDefaultOpenPushPermissionHandler.kt", l = {}, m = "invokeSuspend")
public final class ShowIntroPanelContinuation extends SuspendLambda implements Function2 {
    public final MessageRequestPushPermissionNotice notice;
    public final Context context;

    public ShowIntroPanelContinuation(MessageRequestPushPermissionNotice messageRequestPushPermissionNotice, Context context, Continuation<? super ShowIntroPanelContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.notice = messageRequestPushPermissionNotice;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation) new ShowIntroPanelContinuation(this.notice, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MRDefaultOpenPushPermissionHandler@1036.showIntroPanel$introPanel$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        try {
            // The settings string pairs each switch key with its new value, both set to 0 here.
            BatchUpdatePushSwitchesResp batchSetPushSettingItems = PushSettingsManager.instance.batchSetPushSettingItems("in_app_im_msg_req_push,0,im_msg_req_push,0", false, null);
            // The map holds the switches the response reports as updated; a null map counts as
            // failure.
            Map<String, Integer> map = batchSetPushSettingItems.updatedSwitches;
            Integer inAppSwitch;
            Integer pushSwitch;
            // Both switches must be reported as turned off for the success toast
            if (map != null && (inAppSwitch = map.get("in_app_im_msg_req_push")) != null
                    && inAppSwitch.intValue() == 0 && (pushSwitch = map.get("im_msg_req_push")) != null
                    && pushSwitch.intValue() == 0) {
                // Example: updatedSwitches {in_app_im_msg_req_push=0, im_msg_req_push=0} posts the
                // success toast; a missing key or a value of 1 posts the failure toast.
                ThreadDispatchHelper.postDelayed(0L, new ShowCheckToastAction(this.context, true));
            } else {
                ThreadDispatchHelper.postDelayed(0L, new ShowCheckToastAction(this.context, false));
            }
        } catch (Exception e) {
            // Any exception, including one from a null response, shows the failure toast instead
            // of propagating, so the click event below is still logged.
            ThreadDispatchHelper.postDelayed(0L, new ShowCheckToastAction(this.context, false));
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // A LinkedHashMap keeps the event parameters in insertion order.
        linkedHashMap.put("action_type", "turn_off");
        ServiceLocator.instance.getService();
        EventLogger.trackEventAll("im_message_request_push_default_open_popup_click", linkedHashMap);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MRDefaultOpenPushPermissionHandler@1036.showIntroPanel$introPanel$3$1");
        return unit;
    }
}
