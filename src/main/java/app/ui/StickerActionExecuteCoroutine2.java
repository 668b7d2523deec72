/*
 * Coroutine body for the sticker share action that turns a fetched AwemeDetailList into either a
 * video-to-sticker edit or a failure report. It takes the first aweme, then converts the shared
 * ElapsedTime holder from a start stamp into a duration. If the allow-create-sticker status is 0,
 * it logs analytics and starts editing with a StickerEditCallback5, which reports and dismisses
 * the dialog later. Otherwise it reports CHECK_VIDEO_PERMISSION_FAIL and dismisses the dialog, and
 * if a permission toast exists it shows that toast and stops. Without an aweme, or after a denial
 * without a toast, it may toast the first status bean's text, reports VIDEO_REQUEST_FAIL, and
 * dismisses the dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.InteractPermission;
import com.ss.android.ugc.aweme.feed.model.InteractionPermission;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.common.model.AwemeDetailList;
import com.ss.android.ugc.aweme.im.common.model.AwemeStatusBean;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.external.ability.VideoStickerEntryMethod;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.share.improve.action.StickerAction$execute$3$1", f = "StickerAction.kt", l = {}, m = "invokeSuspend")
public final class StickerActionExecuteCoroutine2 extends SuspendLambda implements Function2 {
    public final Activity $activity;
    public final LoadingDialog3 $dialog;
    public final Context $context;
    public final AwemeDetailList $detailList;
    public final ElapsedTime $elapsedRef;
    public final long $startTime;
    public final StickerActionState this$0;

    public StickerActionExecuteCoroutine2(AwemeDetailList awemeDetailList, ElapsedTime elapsedTime, StickerActionState stickerActionState, Activity activity, long j, LoadingDialog3 loadingDialog3, Context context, Continuation<? super StickerActionExecuteCoroutine2> completion) {
        super(2, (Continuation) completion);
        this.$detailList = awemeDetailList;
        this.$elapsedRef = elapsedTime;
        this.this$0 = stickerActionState;
        this.$activity = activity;
        this.$startTime = j;
        this.$dialog = loadingDialog3;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Passes the captured values to a new instance in constructor order, which differs from
        // field order.
        return (Continuation<Unit>) (Continuation) new StickerActionExecuteCoroutine2(this.$detailList, this.$elapsedRef, this.this$0, this.$activity, this.$startTime, this.$dialog, this.$context, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Creates a fresh instance and runs its body at once with Unit.
        return ((CoroutineScope) (Object) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.begin("StickerAction@b9eb.execute$3$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(data);
        Aweme awemeObj = null;
        // Any exception while reading the list or casting its first entry to Aweme leaves awemeObj
        // null. Such a case is then handled as a failed video request, not thrown.
        try {
            AwemeDetailList awemeDetailList = this.$detailList;
            List awemeList;
            Object obj = (awemeDetailList == null || (awemeList = awemeDetailList.awemeList) == null) ? null : ListUtils17.getItem(0, awemeList);
            awemeObj = (Aweme) obj;
        } catch (Exception e) {
        }
        // Overwrites the shared holder, so it assumes element still holds the start stamp when
        // this line runs. For example, a stamp of 1000 read at 1450 becomes 450, and every report
        // below and in StickerEditCallback5 sends 450.
        this.$elapsedRef.element = SystemClock.elapsedRealtime() - this.$elapsedRef.element;
        if (awemeObj != null) {
            InteractPermission interactPermission = awemeObj.getInteractPermission();
            InteractionPermission allowCreateSticker;
            // Only status 0 allows creation. A missing permission object or a nonzero status takes
            // the denial path.
            if (interactPermission != null && (allowCreateSticker = interactPermission.getAllowCreateSticker()) != null && allowCreateSticker.getStatus() == 0) {
                // Analytics are logged before editing starts, using the action state's enterFrom
                // and enterMethod.
                IMStickerApi.instance.getStickerApi().getImStickerAnalytics().logVideoToSticker(this.this$0.enterFrom, this.this$0.enterMethod, awemeObj.getAid(), AwemeExtKt.getAuthorUid(awemeObj), ServiceLocator15.instance.getCurrentUserId());
                // The edit start stamp is taken here, so the callback's third duration covers
                // editing alone.
                ServiceManager.get().getService(IExternalService.class).abilityService().video2StickerService().video2StickerEdit(this.$activity, awemeObj, VideoStickerEntryMethod.FEED, new StickerEditCallback5(this.this$0, this.$startTime, this.$elapsedRef, SystemClock.elapsedRealtime(), this.$dialog), this.this$0.enterFrom, this.this$0.enterMethod);
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("StickerAction@b9eb.execute$3$1");
                // The dialog stays open, because StickerEditCallback5 dismisses it.
                return unit;
            }
            StickerActionState stickerActionState = this.this$0;
            Integer boxInt = Boxing.boxInt(NetworkErrorCode.CHECK_VIDEO_PERMISSION_FAIL.getStatus());
            Long boxLong = Boxing.boxLong(SystemClock.elapsedRealtime() - this.$startTime);
            Long boxLong2 = Boxing.boxLong(this.$elapsedRef.element);
            Long boxLong3 = Boxing.boxLong(0L);
            AwemeDetailList awemeDetailList2 = this.$detailList;
            // Edit time is 0 because editing never began. The error code and message come from the
            // detail list, or are null when it is null.
            stickerActionState.report(awemeDetailList2 != null ? Boxing.boxInt(awemeDetailList2.error_code).toString() : null, boxLong, boxLong2, boxLong3, boxInt, awemeDetailList2 == null ? null : awemeDetailList2.status_msg);
            DialogUtils2.dismissDialog(this.$dialog);
            InteractPermission interactPermission2 = awemeObj.getInteractPermission();
            InteractionPermission allowCreateSticker2 = interactPermission2 == null ? null : interactPermission2.getAllowCreateSticker();
            String toast = allowCreateSticker2 == null ? null : allowCreateSticker2.getToast();
            // Without a toast to show, fall through to the request-failure handling below.
            if (toast != null && StringParser.isNotEmpty(toast)) {
                ToastBuilder2 toastBuilder = new ToastBuilder2(this.$context);
                toastBuilder.setText(toast);
                toastBuilder.show();
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("StickerAction@b9eb.execute$3$1");
                // When a toast was shown, the flow ends here and the request-failure report below
                // is skipped.
                return unit;
            }
        }
        // Reached when no aweme was found, or after a denial without a toast. In the second case a
        // VIDEO_REQUEST_FAIL report and a second dismiss follow the CHECK_VIDEO_PERMISSION_FAIL
        // report.
        if (this.$detailList != null) {
            List<AwemeStatusBean> list = this.$detailList.awemeStatus;
            if (list != null) {
                AwemeStatusBean item = ListProtector.get(list, 0);
                if (item != null) {
                    Integer status = item.getStatus();
                    // The status text is toasted only when the first bean's status is missing or
                    // nonzero.
                    if (status == null || status.intValue() != 0) {
                        String statusText = item.getStatusText();
                        if (statusText != null && StringParser.isNotEmpty(statusText)) {
                            ToastBuilder6 toastBuilder6 = new ToastBuilder6(this.$activity);
                            toastBuilder6.setText(statusText);
                            toastBuilder6.show();
                        }
                    }
                }
            }
        }
        // Edit time is again 0. A null detail list gives a null code string and a null message.
        this.this$0.report(this.$detailList != null ? Boxing.boxInt(this.$detailList.error_code).toString() : null, Boxing.boxLong(SystemClock.elapsedRealtime() - this.$startTime), Boxing.boxLong(this.$elapsedRef.element), Boxing.boxLong(0L), Boxing.boxInt(NetworkErrorCode.VIDEO_REQUEST_FAIL.getStatus()), this.$detailList == null ? null : this.$detailList.status_msg);
        DialogUtils2.dismissDialog(this.$dialog);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("StickerAction@b9eb.execute$3$1");
        return unit2;
    }
}
