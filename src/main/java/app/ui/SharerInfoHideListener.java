/*
 * Listener for the sharer information animation. When the animation ends or is canceled, it hides
 * the info layout R.id.h3j and resets the content view to wrap its content. Both callbacks do the
 * same steps, so a canceled animation leaves the views in the same state as a finished one.
 * Animation start adds nothing beyond the adapter's default.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class SharerInfoHideListener extends AnimatorListenerAdapter {
    public final VideoExposeSharerInformationAssem sharerAssem;

    public SharerInfoHideListener(VideoExposeSharerInformationAssem videoExposeSharerInformationAssem) {
        this.sharerAssem = videoExposeSharerInformationAssem;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        RelativeLayout sharerInfoLayout = (RelativeLayout) this.sharerAssem.getContentView().findViewById(R.id.h3j);
        // 8 is View.GONE, so the info layout stops taking space before the content view is
        // measured again.
        ViewUtils5.setVisibility(sharerInfoLayout, 8);
        // Requests a layout pass on the hidden layout right after its visibility change.
        VideoExposeSharerInformationAssem.refreshLayout(sharerInfoLayout);
        View contentView = this.sharerAssem.getContentView();
        ViewGroup.LayoutParams layoutParams = this.sharerAssem.getContentView().getLayoutParams();
        // -2 is WRAP_CONTENT. With the info layout gone, the content view shrinks to what is left.
        layoutParams.height = -2;
        ViewUtils5.setLayoutParams(contentView, layoutParams);
        // A second layout pass applies the new content view height.
        VideoExposeSharerInformationAssem.refreshLayout(this.sharerAssem.getContentView());
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        super.onAnimationEnd(animator, isReverse);
        RelativeLayout sharerInfoLayout = (RelativeLayout) this.sharerAssem.getContentView().findViewById(R.id.h3j);
        // Same steps as the cancel path: hide the info layout, then return the content view height
        // to WRAP_CONTENT.
        ViewUtils5.setVisibility(sharerInfoLayout, 8);
        VideoExposeSharerInformationAssem.refreshLayout(sharerInfoLayout);
        View contentView = this.sharerAssem.getContentView();
        ViewGroup.LayoutParams layoutParams = this.sharerAssem.getContentView().getLayoutParams();
        layoutParams.height = -2;
        ViewUtils5.setLayoutParams(contentView, layoutParams);
        VideoExposeSharerInformationAssem.refreshLayout(this.sharerAssem.getContentView());
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
