/*
 * Snaps a scaling video card to its end state when its show or hide animation finishes. On show,
 * the content and bottom views go to full progress, secondary views are hidden, the close view
 * becomes clickable and home paging is turned off. On hide, they return to zero progress, the
 * close view is removed, side views that were hidden come back and paging is turned on. Both paths
 * then record the scaling flag in the feed cache and announce the change for the current video.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.pause.IPausePanelAbility;

public final class SurveyPanelAnimatorListener implements Animator.AnimatorListener {
    public final boolean show;
    public final VideoScaleCard panel;
    public SurveyPanelAnimatorListener(VideoScaleCard videoScaleCard, boolean z) {
        this.panel = videoScaleCard;
        this.show = z;
    }
    @Override 
    public final void onAnimationCancel(Animator animator) {
    }
    @Override 
    public final void onAnimationRepeat(Animator animator) {
    }
    @Override 
    public final void onAnimationStart(Animator animator) {
    }
    @Override 
    public final void onAnimationEnd(Animator animator) {
        String str = null;
        // Progress 1.0 is the fully scaled end and 0.0 the unscaled start. The same value goes to
        // both views, the overall progress and the outline, so they agree.
        if (this.show) {
            this.panel.applyProgressToView(this.panel.contentView, 1.0f);
            VideoScaleCard videoScaleCard = this.panel;
            ViewProvider3 viewProvider3 = videoScaleCard.bottomContainer;
            videoScaleCard.applyProgressToView(viewProvider3 != null ? viewProvider3.getView() : null, 1.0f);
            this.panel.updateProgress(1.0f, true);
            this.panel.updateOutline(1.0f);
            this.panel.updateViewVisibility(true, false);
            // isVideoScaling is set only after the views reach their end state.
            // SurveyPanelClickListener reads it to decide whether a cover tap scales the card back
            // down.
            this.panel.isVideoScaling = true;
            PanelLifecycle panelLifecycle = this.panel.cacheHandler;
            if (panelLifecycle != null) {
                panelLifecycle.hideImmediately();
            }
            this.panel.hideSecondaryViews();
            View view = this.panel.closeView;
            if (view != null) {
                view.setClickable(true);
            }
            HomePageViewPagerAbility homePageViewPagerAbility = this.panel.homePagerAbility;
            if (homePageViewPagerAbility != null) {
                // Paging stays off while the card is scaled, so a swipe cannot move the home pager
                // away from it.
                homePageViewPagerAbility.setPagingEnabled(false);
            }
        } else {
            this.panel.applyProgressToView(this.panel.contentView, 0.0f);
            VideoScaleCard videoScaleCard2 = this.panel;
            ViewProvider3 viewProvider32 = videoScaleCard2.bottomContainer;
            videoScaleCard2.applyProgressToView(viewProvider32 != null ? viewProvider32.getView() : null, 0.0f);
            this.panel.updateProgress(0.0f, true);
            this.panel.updateOutline(0.0f);
            View view2 = this.panel.closeView;
            if (view2 != null) {
                ViewUtils.applyVisibility(8, view2);
            }
            this.panel.isVideoScaling = false;
            View view3 = this.panel.sideViewA;
            // Visibility 4 is View.INVISIBLE. Only side views hidden that way are made VISIBLE
            // (0); a GONE view stays gone.
            if (view3 != null && view3.getVisibility() == 4) {
                ViewUtils.applyVisibility(0, view3);
            }
            View view4 = this.panel.sideViewB;
            if (view4 != null) {
                if (view4.getVisibility() == 4) {
                    ViewUtils.applyVisibility(0, view4);
                }
            }
            View view5 = this.panel.sideViewC;
            if (view5 != null) {
                if (view5.getVisibility() == 4) {
                    ViewUtils.applyVisibility(0, view5);
                }
            }
            View view6 = this.panel.sideViewA;
            if (view6 != null) {
                // The pause panel is requested only when side view A ended up visible, and only if
                // the host can supply that ability.
                if (view6.getVisibility() == 0) {
                    SearchTreeEntry searchTreeEntry = this.panel.panelHost;
                    if (searchTreeEntry != null) {
                        IPausePanelAbility iPausePanelAbility = AbilityRegistry.getAbility(searchTreeEntry, IPausePanelAbility.class, null);
                        if (iPausePanelAbility != null) {
                            iPausePanelAbility.showPausePanel();
                        }
                    }
                }
            }
            View view7 = this.panel.closeView;
            if (view7 != null) {
                view7.setClickable(false);
            }
            HomePageViewPagerAbility homePageViewPagerAbility2 = this.panel.homePagerAbility;
            if (homePageViewPagerAbility2 != null) {
                homePageViewPagerAbility2.setPagingEnabled(true);
            }
        }
        DeferredValue2<FeedCache3> deferredValue = FeedCache3.LAZY_INSTANCE;
        // The flag is written on both paths, with the background scene type and the final scaling
        // state. A missing video gives a null key here, while the bus event below is skipped
        // entirely without one.
        ShowState2 flag = new ShowState2(SurveyScene.BACKGROUND.getType(), this.panel.isVideoScaling);
        Aweme aweme = this.panel.aweme;
        if (aweme != null) {
            str = aweme.getAid();
        }
        SurveyManager.getFeedCache().putFlag(str, flag);
        Aweme aweme2 = this.panel.aweme;
        if (aweme2 != null) {
            EventBus2.post(new FlaggedSourceEvent(this.show, aweme2.getAid()));
        }
    }
}
