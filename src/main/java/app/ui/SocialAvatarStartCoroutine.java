/*
 * Coroutine body run when social avatar generation starts. If a top activity can be resolved, it
 * shows a toast with the estimated generation time in minutes. It then reads the effect header
 * image bytes stored for the current user, decodes them and saves the bitmap. The toast analytics
 * event is sent whether or not an activity was found, and the body is wrapped in trace begin and
 * end markers.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument suspend lambda that holds the entrance model, whose context supplies the plural
 * string resources for the toast.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.SocialAvatarCreationServiceImpl$start$1$2", f = "SocialAvatarCreationServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class SocialAvatarStartCoroutine extends SuspendBlock implements Function2 {
    public final SocialAvatarCreationEntranceModel hostRef;

    public SocialAvatarStartCoroutine(SocialAvatarCreationEntranceModel socialAvatarCreationEntranceModel, ContinuationHandle<? super SocialAvatarStartCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.hostRef = socialAvatarCreationEntranceModel;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> completion) {
        ContinuationHandle continuation = completion;
        // Each create returns a fresh instance bound to the same model and the new completion.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new SocialAvatarStartCoroutine(this.hostRef, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance and runs its body at once, resumed with Unit.
        return ((SocialAvatarStartCoroutine) create(obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarCreationServiceImpl@40e4.start$1$2");
        CoroutineIntrinsicsHelper.getSuspendedMarker();
        // Rethrows if the coroutine was resumed with a failure, before any UI work.
        ResultChecker.throwOnFailure(obj);
        ActivityHolder top = ActivityStack.top();
        // The toast and the image save both need a resolved activity from the top of the stack;
        // without one, both are skipped.
        if (top != null) {
            Activity activity = top.getActivity();
            if (activity != null) {
                Activity findActivity = ActivityResolver.findActivity(activity);
                if (findActivity != null) {
                    SocialAvatarCreationEntranceModel socialAvatarCreationEntranceModel = this.hostRef;
                    // A missing estimate counts as 1 minute, so null picks the plural for 1 and 5
                    // picks the plural for 5.
                    Integer generationEstimationMinute = SocialAvatarEffectSettings.getSettings().generationEstimationMinute;
                    int i;
                    if (generationEstimationMinute != null) {
                        i = generationEstimationMinute;
                    } else {
                        i = 1;
                    }
                    String quantityString = socialAvatarCreationEntranceModel.context.getResources()
                            .getQuantityString(com.ss.android.ugc.tiktok.lite.R.plurals.q3, i, BoxingUtils.boxInt(i));
                    ToastBuilder newBuilder = new ToastBuilder(findActivity);
                    newBuilder.setMessage(quantityString);
                    newBuilder.show();
                    // The bytes are looked up under a key scoped to the current user, and missing
                    // or undecodable data skips the save silently.
                    byte[] bytes = SocialAvatarManager.getKeva().getBytes(SocialAvatarManager.userScopedKey("key_effect_header_image"), null);
                    if (bytes != null) {
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (decodeByteArray != null) {
                            SocialAvatarManager.saveBitmap(decodeByteArray);
                        }
                    }
                }
            }
        }
        // Sent even when no activity was found and no toast was shown.
        EventTracker.onEvent("ttsocial_show_generating_avatar_from_effect_toast", new EventParamsBuilder().params);
        Unit unit = Unit.INSTANCE;
        // The trace end is reached only on a normal return, so an exception above skips it.
        TraceLogger.end("SocialAvatarCreationServiceImpl@40e4.start$1$2");
        return unit;
    }
}
