/*
 * Bound function reference to TemplateMusicPresenter.soundTrackClick that turns a slider fraction
 * into a sound track start time. It reads the presenter's state holder, reports a click event, and
 * when a SelectedItem3 is selected writes back a rebuilt state that keeps the track bounds and
 * titles but holds the new start time.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SoundTrackClickHandler extends FunctionReferenceBase implements Function1 {
    public SoundTrackClickHandler(Object review) {
        // The constructor argument becomes the bound receiver, which invoke later casts to
        // TemplateMusicPresenter.
        super(1, review, TemplateMusicPresenter.class, "soundTrackClick", "soundTrackClick(F)V", 0);
    }

    @Override
    public final Object invoke(Object object) {
        float floatValue = ((Number) object).floatValue();
        TemplateMusicPresenter receiver = (TemplateMusicPresenter) this.receiver;
        PermissionStateMarker state = receiver.stateHolder.getValue();
        if (state instanceof SlowMotionState) {
            // Reported whenever the state is SlowMotionState, even if nothing is selected below.
            receiver.eventReporter.report("click_choose_start_point_met_template", false);
            UIState uiState = ((SlowMotionState) state).uiState;
            PermissionMarker2 marker = uiState.soundTrack.selected;
            if (marker instanceof SelectedItem3) {
                long startTime = receiver.videoContext.getStartTime();
                // With start 2000, end 12000 and fraction 0.25, the time is 10000 * 0.25 + 2000 =
                // 4500.
                float time = (receiver.videoContext.getEndTime() - startTime) * floatValue + startTime;
                // 4500 / 1000 stores the text 4.5.
                receiver.startTimeStamp = String.valueOf(time / 1000.0f);
                ValueHolder7<PermissionStateMarker> stateHolder = receiver.stateHolder;
                SoundTrackState soundTrack = uiState.soundTrack;
                SelectedItem3 selectedItem = (SelectedItem3) marker;
                String timeText = TemplateMusicPresenter.formatSeconds(time);
                MusicData2 musicData = selectedItem.musicData;
                SelectedItem3 newSelected = new SelectedItem3(timeText, floatValue, musicData);
                // The new track state keeps the old start and end and replaces only the selected
                // item.
                SoundTrackState newSoundTrack = new SoundTrackState(soundTrack.start, soundTrack.end, newSelected);
                // Setting a new value, rather than changing the old objects, keeps the toolbar
                // title id and title while swapping in the new track.
                stateHolder.setValue(SlowMotionState.withUiState((SlowMotionState) state, new UIState(uiState.toolbarTitleResId, uiState.title, newSoundTrack)));
            }
        }
        return Unit.INSTANCE;
    }
}
