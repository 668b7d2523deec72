/*
 * Listener that makes the sharer info layout R.id.h3j visible and fully opaque as soon as its
 * animation starts. The end callback adds nothing beyond the adapter's default.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class SharerInfoRevealListener extends AnimatorListenerAdapter {
    public final VideoExposeSharerInformationAssem sharerAssem;
    public SharerInfoRevealListener(VideoExposeSharerInformationAssem videoExposeSharerInformationAssem) {
        this.sharerAssem = videoExposeSharerInformationAssem;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        super.onAnimationEnd(animator, isReverse);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // Visibility 0 is View.VISIBLE. Setting alpha 1 right after undoes any fade left by an
        // earlier animation, so the layout shows from the first frame.
        ViewUtils5.setVisibility((RelativeLayout) this.sharerAssem.getContentView().findViewById(R.id.h3j), 0);
        ViewUtils5.setAlpha((RelativeLayout) this.sharerAssem.getContentView().findViewById(R.id.h3j), 1.0f);
    }
}
