/*
 * Adjusts the host tab screen to the skylight panel's state, choosing the branch by the state's
 * ordinal. Ordinal 0 hides the tab view and the skylight, and rounds and lowers the container.
 * Ordinal 1 brings the tab view back with a scale-in animation and resets the container. Ordinal 2
 * moves the container in proportion to the slide offset. The shared BooleanRef makes the deferred
 * chip-group task in the ordinal 0 branch run once per time the flag is set.
 */
package app.ui;

import Y.ARunnableS104S0100000_19;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.minidrama.tab.v2.ability.IDramaSkylightAbility;

public final class SkylightStateHandler implements SkylightSlideCallback {
    public final DramaTopTabMainAssem host;
    /**
     * Shared mutable flag. The ordinal 0 branch clears it, so only the first such call after it is
     * set posts the deferred task.
     */
    public final BooleanRef pending;

    public SkylightStateHandler(DramaTopTabMainAssem host, BooleanRef pending) {
        this.host = host;
        this.pending = pending;
    }

    /**
     * Any state ordinal other than 0, 1 or 2 throws MissingBranchException.
     */
    @Override // X.SkylightSlideCallback
    public final void onSlide(int drawerHeight, float offset, SkylightPanelState panelState, SlideDirection direction) {
        int ordinal = panelState.ordinal();
        if (ordinal == 0) {
            View topContent = this.host.tabView;
            // Visibility 8 is View.GONE. The hide call is skipped only for an existing view that
            // is already gone.
            if (topContent == null || topContent.getVisibility() != 8) {
                ViewVisibilityUtils4.hideView(this.host.tabView);
            }
            // Both the ability and the rounded container can be null, and each step is skipped
            // when its object is null.
            IDramaSkylightAbility skylightAbility = this.host.getSkylightAbility();
            if (skylightAbility != null) {
                skylightAbility.hideSkylight();
            }
            RoundedHolder tabPresenter = this.host.getRoundedContainer();
            if (tabPresenter != null) {
                tabPresenter.setRadius(DimensionUtils2.adaptPx(DpConverter2.dpToPx(12)));
            }
            tabPresenter = this.host.getRoundedContainer();
            if (tabPresenter != null) {
                // Shifts the container down by the full adapted 16dp, which is the value ordinal 2
                // reaches when the offset is 1.
                float dpToPx = DimensionUtils2.adaptPx(DpConverter2.dpToPx(16));
                ViewAttachTracker.resetAttach(tabPresenter);
                tabPresenter.setTranslationY(dpToPx);
            }
            // The flag is cleared before posting, so a repeated ordinal 0 callback does not queue
            // the task again.
            if (this.pending.element) {
                this.pending.element = false;
                View chipGroup = this.host.chipGroup;
                if (chipGroup != null) {
                    // The runnable is posted to the chip group's message queue, so it runs after
                    // the current callback returns.
                    HandlerHook.viewPost(chipGroup, new ARunnableS104S0100000_19(this.host, 40));
                }
            }
        } else if (ordinal == 1) {
            View tabContainer = this.host.tabView;
            if (tabContainer != null) {
                // Any running animation is cancelled first, so the scale-in below starts from a
                // known state.
                tabContainer.animate().cancel();
                // Visibility 0 is View.VISIBLE. It is set only when the view is not already
                // visible.
                if (tabContainer.getVisibility() != 0) {
                    ViewUtils5.setVisibility(0, tabContainer);
                }
                ViewUtils5.setTranslationX(tabContainer, 0.0f);
                ViewUtils5.setTranslationY(tabContainer, 0.0f);
                // Scale is set to 0 so that the 100 ms animation grows the view to full size and
                // opacity.
                ViewUtils5.setScale(tabContainer, 0.0f);
                tabContainer.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(100L).withEndAction(new ViewUpdateTask(tabContainer, 5)).start();
            }
            this.host.analysisProvider.getAnalysis().getClass();
            // The capsule-show event is reported only when the logger instance exists.
            if (SeriesTabEventLogger.INSTANCE != null) {
                SeriesTabEventLogger.reportViewMoreCapsuleShow();
            }
            // Square corners and zero translation undo what the ordinal 0 branch applied.
            RoundedHolder obj = this.host.getRoundedContainer();
            if (obj != null) {
                obj.setRadius(0.0f);
            }
            obj = this.host.getRoundedContainer();
            if (obj != null) {
                ViewAttachTracker.resetAttach(obj);
                obj.setTranslationY(0.0f);
            }
        } else if (ordinal == 2) {
            // While in this state the tab view stays hidden, as in ordinal 0.
            View obj2 = this.host.tabView;
            if (obj2 == null || obj2.getVisibility() != 8) {
                ViewVisibilityUtils4.hideView(this.host.tabView);
            }
            RoundedHolder tabPresenter = this.host.getRoundedContainer();
            if (tabPresenter != null) {
                // Translation grows linearly with the offset. For example, 0.5 × 48px (16dp at
                // density 3, before adaptation) gives 24px.
                float translation = offset * DimensionUtils2.adaptPx(DpConverter2.dpToPx(16));
                ViewAttachTracker.resetAttach(tabPresenter);
                tabPresenter.setTranslationY(translation);
            }
        } else {
            // Reached for any ordinal the branches above do not handle.
            throw new MissingBranchException();
        }
    }
}
