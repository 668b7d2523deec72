/*
 * Forwards progress reports to a knob slider as its integer indicator.
 */
package app.ui;

public final class SeekBarProgressListener implements ProgressListener20 {
    public final KnobSlider view;
    public final RecordSeekPresenter presenter;

    public SeekBarProgressListener(KnobSlider slider, RecordSeekPresenter presenter) {
        this.view = slider;
        this.presenter = presenter;
    }

    @Override
    public void onProgress(float progress) {
        // Scales by 100 and truncates toward zero, so 0.456 becomes 45 and 1.0 becomes 100.
        view.setIndicator((int) (progress * 100));
    }
}
