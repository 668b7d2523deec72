/*
 * Function object bound to a timeline that, on invoke, casts its one argument to a TrackShowType,
 * passes it to the timeline's switchSubTrackUIState and returns Unit.
 */
package app.ui;

import com.ss.ugc.android.editor.track.TrackShowType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Function reference to {@link TimelineEditor2#switchSubTrackUIState}. */
public final class SubTrackStateAdapter extends FunctionReferenceBase implements Function1 {

    public SubTrackStateAdapter(TimelineEditor2 timeline) {
        super(1, timeline, TimelineEditor2.class, "switchSubTrackUIState", "switchSubTrackUIState(Lcom/ss/ugc/android/editor/track/TrackShowType;)V", 0);
    }

    @Override
    public Object invoke(Object trackShowType) {
        ((TimelineEditor2) this.receiver).switchSubTrackUIState((TrackShowType) trackShowType);
        return Unit.INSTANCE;
    }
}
