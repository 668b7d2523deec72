/*
 * Coroutine body that queues a floating notice popup for the social avatar. It captures a scene
 * provider, an activity, a banner holder, an avatar file result and a config. create copies these
 * into a new instance for each launch, and invoke runs that instance with Unit. invokeSuspend
 * builds a FloatingNoticePopup from all five values, adds it to PopupManager with true, and
 * returns Unit without suspending, between trace begin and end calls.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.poplayer.core.PopupManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: SocialAvatarProfileFloatingNoticeUtil.kt */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.entrances.SocialAvatarProfileFloatingNoticeUtil$showFloatingNotice$1$1$1", f = "SocialAvatarProfileFloatingNoticeUtil.kt", l = {}, m = "invokeSuspend")
public final class SocialAvatarFloatingNoticeAction extends SuspendLambda implements Function2 {
    public final Activity activity;
    public final FloatingNoticeConfig config;
    public final AvatarFileResult avatarFileResult;
    public final NoticeSceneProvider sceneProvider;
    public final BannerHolder bannerHolder;

    // The parameter order differs from the field declaration order; create passes the values back
    // in constructor order.
    public SocialAvatarFloatingNoticeAction(NoticeSceneProvider noticeSceneProvider, Activity activity, BannerHolder bannerHolder, AvatarFileResult avatarFileResult, FloatingNoticeConfig floatingNoticeConfig, Continuation<? super SocialAvatarFloatingNoticeAction> continuation) {
        super(2, (Continuation) continuation);
        this.sceneProvider = noticeSceneProvider;
        this.activity = activity;
        this.bannerHolder = bannerHolder;
        this.avatarFileResult = avatarFileResult;
        this.config = floatingNoticeConfig;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SocialAvatarFloatingNoticeAction(this.sceneProvider, this.activity, this.bannerHolder, this.avatarFileResult, this.config, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SocialAvatarFloatingNoticeAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarProfileFloatingNoticeUtil@ac82.showFloatingNotice$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown before the popup is built, which also skips the trace
        // end call.
        ResultKt.throwOnFailure(obj);
        // Every captured value is passed through unchanged, and none is null-checked here.
        PopupManager.addPopup(new FloatingNoticePopup(this.sceneProvider, this.activity, this.bannerHolder, this.avatarFileResult, this.config), true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocialAvatarProfileFloatingNoticeUtil@ac82.showFloatingNotice$1$1$1");
        return unit;
    }
}
