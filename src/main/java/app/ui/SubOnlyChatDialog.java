/*
 * Centered, non-cancelable dialog for the sub-only chat scene that plays a Lottie animation. The
 * constructor styles the window and content, then picks one of two layouts and binds the matching
 * animation view. show hides the mask, schedules a delayed action on the content, starts the
 * animation once and routes the real show through a hook tracker. dismiss stops the animation,
 * resets the started flag and notifies the dismiss callback.
 */
package app.ui;

import Y.ACListenerS125S0100000_6;
import Y.ARunnableS91S0100000_6;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubOnlyChatDialog extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;
    public PublishCallback dismissCallback;
    public boolean animationStarted;
    public ViewGroup contentGroup;
    public FrameLayout maskView;
    public LottieAnimationView animationView;

    public SubOnlyChatDialog(Context context, boolean useAlternateLayout) {
        super(context,R.style.kb);
        // Feature 1 is the no-title window feature; a transparent background and center gravity
        // (17) follow.
        this.requestWindowFeature(1);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = this.getWindow();
        if (window2 != null) {
            window2.setGravity(17);
        }
        Window window3 = this.getWindow();
        // attributes stays null when there is no window; otherwise its y offset is set to -34 dp
        // converted to pixels before being written back.
        WindowManager.LayoutParams attributes = null;
        if (window3 != null) {
            attributes = window3.getAttributes();
            if (attributes != null) {
                attributes.y = DimensionUtils2.toPixelOffset(DpConverter2.dpToPx(-34));
            }
        }
        Window window4 = this.getWindow();
        if (window4 != null) {
            window4.setAttributes(attributes);
        }
        // Outside touches and the back key do not cancel this dialog.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.setContentView(R.layout.fv_);
        this.contentGroup = (ViewGroup)this.findViewById(R.id.t2f);
        // The content gets a rounded 12 dp background whose color comes from the theme attribute.
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.defaultColorAttr = R.attr.tt;
        gradientDrawableBuilder.radius = DpConverter2.dpToPx(12);
        this.contentGroup.setBackground(gradientDrawableBuilder.build(this.contentGroup.getContext()));
        this.maskView = (FrameLayout)this.findViewById(R.id.d06);
        ViewGroup viewGroup = (ViewGroup)this.findViewById(R.id.iwe);
        ViewGroup viewGroup2 = (ViewGroup)this.findViewById(R.id.iwf);
        // The alternate group and its animation view are used when the sound-sync icon flag is on
        // or the caller asks for them; otherwise the default group is shown. In both branches
        // animationView refers to the view inside the visible group.
        if (SoundSyncNewIcon.isEnabled() || useAlternateLayout) {
            ViewUtils5.setVisibility(8, viewGroup);
            ViewUtils5.setVisibility(0, viewGroup2);
            this.animationView = (LottieAnimationView)this.findViewById(R.id.l3i);
        } else {
            ViewUtils5.setVisibility(0, viewGroup);
            ViewUtils5.setVisibility(8, viewGroup2);
            this.animationView = (LottieAnimationView)this.findViewById(R.id.l3h);
        }
        // The mask's click listener is attached only when the mask view exists in the layout.
        if (this.maskView != null) {
            ViewUtils5.setClickListener(this.maskView, new ACListenerS125S0100000_6(this, 285));
        }
    }

    @Override
    public final void dismiss() {
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        // Clearing the flag lets the next show call play the animation again.
        this.animationStarted = false;
        super.dismiss();
        PublishCallback PublishCallback = this.dismissCallback;
        if (PublishCallback != null) {
            // The callback fires only after super.dismiss has run, so listeners see the dialog
            // already closed.
            PublishCallback.onDismiss();
        }
    }

    @Override
    public final void show() {
        if (this.maskView != null) {
            // Visibility 4 hides the mask but keeps its space; the runnable posted on the content
            // group runs 3000 ms later.
            ViewUtils5.setVisibilityInvisible(4, this.maskView);
        }
        if (this.contentGroup != null) {
            HandlerHook.viewPostDelay(this.contentGroup, new ARunnableS91S0100000_6(this, 193), 3000L);
        }
        // The flag keeps a repeated show call from restarting an animation that is already
        // running.
        if (!this.animationStarted) {
            LottieAnimationView lottieAnimationView = this.animationView;
            if (lottieAnimationView != null) {
                lottieAnimationView.playAnimation();
            }
            this.animationStarted = true;
        }
        CaughtCallbackContext caughtCallbackContext = new CaughtCallbackContext("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhmcbMnY8IHbTL2L2iz7eL4tqbotAzk2daqIc8t6Bt", null);
        ApiHookTracker apiHookTracker = new ApiHookTracker();
        Object[] args = new Object[0];
        ExtraInfo9 extraInfo = new ExtraInfo9(false, "()V", caughtCallbackContext);
        // When the pre-invoke hook reports proceed, the real show is skipped and the post hook is
        // told it did not run; otherwise super.show runs and the post hook receives true.
        if (apiHookTracker.runPreInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", this, args, "void", extraInfo).proceed) {
            apiHookTracker.runPostInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, this, extraInfo, false);
            return;
        }
        super.show();
        apiHookTracker.runPostInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, this, extraInfo, true);
    }
}
