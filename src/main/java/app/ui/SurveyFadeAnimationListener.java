/*
 * Drives a crossfade for a live survey widget on each animator frame. The container is given
 * progress times the container alpha, and the question layout is given the widget alpha times one
 * minus progress. Each container child except one fixed id has its alpha set to one minus
 * progress, fading from 1 to 0.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.adapter.widget.survey.LiveSurveyWidgetV2;
import com.ss.android.ugc.tiktok.lite.R;

public final class SurveyFadeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final float $containerAlpha;
    public final ViewGroup $container;

    public final int $widgetAlpha;
    public final LiveSurveyWidgetV2 this$0;

    public SurveyFadeAnimationListener(ViewGroup container, float f, LiveSurveyWidgetV2 widget, int widgetAlpha) {

        this.$container = container;
        this.$containerAlpha = f;
        this.this$0 = widget;
        this.$widgetAlpha = widgetAlpha;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The animator must produce Float values, or this unboxing cast throws. Example: at
        // progress 0.25 with container alpha 0.8 and widget alpha 1, the container gets 0.2 and
        // the question layout 0.75.
        float progress = (Float) it.getAnimatedValue();
        ViewUtils2.applyExpandProgress(this.$container, progress * this.$containerAlpha);
        ViewUtils2.applyCollapseProgress(this.this$0.getQuestionLayout(), this.$widgetAlpha * (1 - progress));
        ViewGroup $this$forEach$iv = this.$container;
        int i$iv = 0;
        int count$iv = $this$forEach$iv.getChildCount();
        while (i$iv < count$iv) {
            int index$iv = i$iv;
            i$iv++;
            View element$iv = $this$forEach$iv.getChildAt(index$iv);
            View it2 = element$iv;
            // The child with this id is skipped and keeps its current alpha.
            if (it2.getId() != R.id.c79) {
                ViewUtils2.setAlpha(element$iv, 1 - progress);
            }
        }
    }
}
