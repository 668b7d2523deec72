/*
 * Listener that shows the sharer info layout R.id.h3j when its animation starts. It does the same
 * work as SharerInfoRevealListener, and its end callback only calls the adapter's default.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class SharerInfoShowListener extends AnimatorListenerAdapter {
    public final VideoExposeSharerInformationAssem sharerAssem;
    public SharerInfoShowListener(VideoExposeSharerInformationAssem videoExposeSharerInformationAssem) {
        this.sharerAssem = videoExposeSharerInformationAssem;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        super.onAnimationEnd(animator, isReverse);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // View.VISIBLE (0) together with alpha 1 brings the layout back at full opacity even if an
        // earlier hide or fade left it gone or transparent.
        ViewUtils5.setVisibility((RelativeLayout) this.sharerAssem.getContentView().findViewById(R.id.h3j), 0);
        ViewUtils5.setAlpha((RelativeLayout) this.sharerAssem.getContentView().findViewById(R.id.h3j), 1.0f);
    }
}
