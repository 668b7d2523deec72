/*
 * Suspend lambda that starts loading an image url into a SmartImageView and attaches an
 * ImmersiveBackgroundListener. On completion that listener swaps the two views and fades in the
 * page content. All five captured values are passed through create into each new copy, and invoke
 * runs that copy with Unit. The body issues the request and returns Unit; the image arrives later
 * through the listener.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarPageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarPageAssem$setImmersiveBackground$3$1", f = "SocialAvatarPageAssem.kt", l = {}, m = "invokeSuspend")
public final class SetImmersiveBackgroundSuspend extends SuspendLambda implements Function2 {
    public final String $url;
    // Load target. It later also receives the style's download url and is made visible.
    public final SmartImageView $imageView;
    public final StyleOption $state;
    // Hidden by the listener once the final image is set.
    public final SmartImageView $view;
    public final SocialAvatarPageAssem $assem;

    public SetImmersiveBackgroundSuspend(String str, SmartImageView smartImageView, StyleOption style, SmartImageView smartImageView2, SocialAvatarPageAssem socialAvatarPageAssem, Continuation<? super SetImmersiveBackgroundSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$url = str;
        this.$imageView = smartImageView;
        this.$state = style;
        this.$view = smartImageView2;
        this.$assem = socialAvatarPageAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetImmersiveBackgroundSuspend(this.$url, this.$imageView, this.$state, this.$view, this.$assem, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SetImmersiveBackgroundSuspend) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.method_begin("SocialAvatarPageAssem@259e.setImmersiveBackground$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resumed value holds a failure, before any request is built.
        ResultUtils.throwOnFailure(obj);
        ImageRequestBuilder request = ImageRequestFactory.newRequest(this.$url);
        request.targetView = this.$imageView;
        // ARGB_8888 keeps full color and alpha in the decoded bitmap.
        request.bitmapConfig = Bitmap.Config.ARGB_8888;
        // Argument order matters: $imageView becomes the listener's view, which is bound to the
        // style url and shown, while $view becomes the listener's imageView, which is hidden.
        request.loadSafelyWithCallback(new ImmersiveBackgroundListener(this.$imageView, this.$state, this.$view, this.$assem));
        Unit unit = Unit.INSTANCE;
        TraceLogger.method_end("SocialAvatarPageAssem@259e.setImmersiveBackground$3$1");
        return unit;
    }
}
