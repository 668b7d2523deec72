/*
 * Suspending block that confirms the current selection on a SocialAvatarCreationViewModelV2.
 * create binds a new copy of the captured view model to the given continuation. invoke runs that
 * copy with Unit, and create ignores its first argument. invokeSuspend makes the one
 * confirmSelection call between trace markers and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarCameraBottomShutterGuideViewKt$SocialAvatarCameraBottomShutterGuideView$1$1$3$1$1$photoJob$1", f = "SocialAvatarCameraBottomShutterGuideView.kt", l = {}, m = "invokeSuspend")
public final class ShutterPhotoJobContinuation extends SuspendLambda implements Function2 {
    public final SocialAvatarCreationViewModelV2 viewModel;

    public ShutterPhotoJobContinuation(SocialAvatarCreationViewModelV2 socialAvatarCreationViewModelV2, Continuation<? super ShutterPhotoJobContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = socialAvatarCreationViewModelV2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShutterPhotoJobContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShutterPhotoJobContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarCameraBottomShutterGuideViewKt@ffbb.SocialAvatarCameraBottomShutterGuideView$1$1$3$1$1$photoJob$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If this check throws, confirmSelection is not called.
        ResultKt.throwOnFailure(obj);
        // Nothing in this block suspends, so a run completes on its first invocation and never
        // returns the suspension marker.
        this.viewModel.confirmSelection();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocialAvatarCameraBottomShutterGuideViewKt@ffbb.SocialAvatarCameraBottomShutterGuideView$1$1$3$1$1$photoJob$1");
        return unit;
    }
}
