/*
 * A SpeedCallback that copies each reported speed and tone flag into the SpeedViewModel's speed
 * and changeTone values, so the results AudioSpeedProcessor reports reach the view state.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.videospeed.SpeedViewModel;

public final class SpeedViewModelCallback implements SpeedCallback {
    public final SpeedViewModel viewModel;
    public SpeedViewModelCallback(SpeedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSpeedChanged(float speed, boolean changeTone) {
        this.viewModel.getSpeed().setValue(speed);
        this.viewModel.getChangeTone().setValue(changeTone);
    }
}
