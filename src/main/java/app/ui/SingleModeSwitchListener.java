/*
 * Switches a LiveRecordingsPickerFragment between single and multi selection by updating the
 * adapter and the choose view's entry tag. Unlike MultiModeSwitchListener, it calls no callback.
 */
package app.ui;

public final class SingleModeSwitchListener implements OnModeChangeListener {
    public final LiveRecordingsPickerFragment presenter;

    public SingleModeSwitchListener(LiveRecordingsPickerFragment liveRecordingsPickerFragment) {
        this.presenter = liveRecordingsPickerFragment;
    }

    @Override
    public final void onMultiModeChanged(boolean z) {
        this.presenter.adapter.setSelectable(z);
        if (z) {
            ((MediaChooseView) this.presenter.chooseViewLazy.getValue()).setEnterFrom("enter_from_multi");
        } else {
            ((MediaChooseView) this.presenter.chooseViewLazy.getValue()).setEnterFrom("enter_from_single");
        }
    }
}
