/*
 * Connects the speed slider to CutVideoSpeedFragment: canSelectItem decides whether a speed step
 * may be chosen, and onItemSelected records the chosen mode and publishes its float value on the
 * cut view model's speedLiveData.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpeedSliderListener implements OnItemChangeListener {
    public final CutVideoSpeedFragment owner;

    public SpeedSliderListener(CutVideoSpeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(int i) {
        if (owner.speedEnabled) {
            // speedMode is updated before the live data, so observers reacting to the new value
            // see the new mode.
            owner.speedMode = CutVideoSpeedFragment.speedOf(i);
            CutMultiVideoViewModel cutViewModel = owner.cutViewModel;
            cutViewModel.speedLiveData.setValue(Float.valueOf(CutVideoSpeedFragment.speedOf(i).value()));
        }
    }

    @Override
    public final boolean canSelectItem(int i) {
        if (!owner.speedEnabled) {
            return false;
        }
        if (owner.speedProvider == null) {
            return false;
        }
        int shortestTime = SpeedTextFormatter.WIDTH_56_DP;
        long minDuration = MinDurationConfig.getMinDuration();
        SpeedProvider speedProvider = owner.speedProvider;
        float selectedSpeed = speedProvider != null ? speedProvider.getSpeed() : 0.0f;
        float speedValue = owner.speedMode.value();
        float targetSpeed = CutVideoSpeedFragment.speedOf(i).value();
        float minSeconds = minDuration / 1000.0f;
        // The clip must stay at least the minimum duration at the new speed.
        if (selectedSpeed * speedValue / targetSpeed >= minSeconds) {
            return true;
        }
        String message = owner.requireActivity().getResources()
                .getString(R.string.yj4, Integer.valueOf((int) (minSeconds * targetSpeed / speedValue)));
        // Without an activity no toast is shown, but the selection is still refused.
        Activity mActivity = owner.mActivity;
        if (mActivity != null) {
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.message(message);
            builder.isTuxToastLegacy(true);
            ToastUtils.show(mActivity, 3067, builder);
        }
        return false;
    }
}
