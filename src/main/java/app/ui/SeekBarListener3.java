/*
 * Handles seek bar changes for three kinds of target. Kind 0 marks an ExitAction as dragging while
 * the thumb is touched and, on release, reports the chosen share of the total play time through
 * its onProgress callback. Kinds 1 and 2 turn a user drag into a position on the edited video. The
 * progress percentage picks a point within the selected sticker's span, and that point is walked
 * across the non-deleted segments. The resulting time is wrapped by CollageStateFactory and posted
 * to the sticker view model's range LiveData. Kinds 1 and 2 ignore touch start and stop.
 */
package app.ui;

import android.widget.SeekBar;

import androidx.lifecycle.LiveData;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;

import java.util.ArrayList;
import java.util.List;

public class SeekBarListener3 implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public Object target;

    public SeekBarListener3(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0:
                return;
            case 1:
                final SeekBarListener3 listener = this;
                // Only user drags are handled, and only once the holder was shown with both a
                // current sticker and a preview editor; programmatic progress changes are ignored.
                if (fromUser && ((CutRangeHolder) listener.target).wasShown && ((CutRangeHolder) listener.target).currentSticker != null && ((CutRangeHolder) listener.target).previewEditor != null) {
                    int ticks = ((CutRangeHolder) listener.target).currentSticker.toTicks(((CutRangeHolder) listener.target).previewEditor.getDuration());
                    int segmentIndex = 0;
                    // Progress is treated as a percentage of the span from the sticker's first
                    // start to ticks. For example, ticks 1000, getStartAt(0) 200 and progress 50
                    // give offset 400 and remaining 600.
                    float offset = (ticks - ((CutRangeHolder) listener.target).currentSticker.getStartAt(0)) * progress / 100.0F;
                    float remaining = ((CutRangeHolder) listener.target).currentSticker.getStartAt(0) + offset;
                    LiveData rangeLiveData = ((CutRangeHolder) listener.target).stickerViewModel.getRangeLiveData();
                    List<VideoSegment> segments = ((CutRangeHolder) listener.target).editorContext.getVideoEditViewModel().getSegments();
                    float speed = ((CutRangeHolder) listener.target).editorContext.getVideoEditViewModel().getSpeed();
                    // Deleted segments are skipped, so only surviving segments take part in the
                    // walk.
                    ArrayList activeSegments = new ArrayList();
                    for (int i = 0; i < segments.size(); i++) {
                        if (!((VideoSegment) ListProtector.get(segments, i)).isDeleted) {
                            activeSegments.add(ListProtector.get(segments, i));
                        }
                    }
                    // Walk the remaining segments until the position falls inside one of them
                    long j = 0;
                    int index;
                    for (index = 0; index < activeSegments.size(); index++) {
                        VideoSegment segment = (VideoSegment) ListProtector.get(activeSegments, index);
                        // j adds up the raw segment durations up to and including the current one,
                        // while the test uses the trimmed span divided by both playback speeds.
                        // For example, with both speeds 1, a first segment trimmed 0–500 reduces
                        // remaining from 600 to 100, and a second segment trimmed 0–400 holds it,
                        // so segmentIndex is 1.
                        j += segment.duration;
                        if (remaining <= (segment.getTrimEnd() - segment.getTrimStart()) / (segment.getPlaybackSpeed() * speed)) {
                            segmentIndex = index;
                            break;
                        }
                        remaining -= (segment.getTrimEnd() - segment.getTrimStart()) / (segment.getPlaybackSpeed() * speed);
                    }
                    // index reaches the list size only when no segment held the position, and
                    // segmentIndex is then still 0.
                    if (index != activeSegments.size()) {
                        // The result is the raw start of the matched segment (j minus its
                        // duration), plus its trim start, plus remaining scaled back by both
                        // speeds. In the example above that is the first segment's duration plus 0
                        // plus 100.
                        rangeLiveData.setValue(CollageStateFactory.createState((long) (j - ((VideoSegment) ListProtector.get(activeSegments, segmentIndex)).duration + ((VideoSegment) ListProtector.get(activeSegments, segmentIndex)).getTrimStart() + remaining * ((VideoSegment) ListProtector.get(activeSegments, segmentIndex)).getPlaybackSpeed() * speed)));
                    } else {
                        // Past the last segment, the value is the total raw duration minus the
                        // first segment's duration plus that segment's trim end.
                        rangeLiveData.setValue(CollageStateFactory.createState(j - ((VideoSegment) ListProtector.get(activeSegments, segmentIndex)).duration + ((VideoSegment) ListProtector.get(activeSegments, segmentIndex)).getTrimEnd()));
                    }
                    return;
                }
                return;
            case 2:
                final SeekBarListener3 listener2 = this;
                // This is the same guard as kind 1, except that the editor context must also be
                // non-null.
                if (fromUser && ((StickerLayerController) listener2.target).panelExpanded && ((StickerLayerController) listener2.target).selectedSticker != null && ((StickerLayerController) listener2.target).veEditor != null && ((StickerLayerController) listener2.target).editorContext != null) {
                    int ticks2 = ((StickerLayerController) listener2.target).selectedSticker.toTicks(((StickerLayerController) listener2.target).veEditor.getDuration());
                    int segmentIndex2 = 0;
                    float offset2 = (ticks2 - ((StickerLayerController) listener2.target).selectedSticker.getStartAt(0)) * progress / 100.0F;
                    float remaining2 = ((StickerLayerController) listener2.target).selectedSticker.getStartAt(0) + offset2;
                    LiveData rangeLiveData2 = ((StickerLayerController) listener2.target).stickerViewModel.getRangeLiveData();
                    List<VideoSegment> segments2 = ((StickerLayerController) listener2.target).editorContext.getVideoEditViewModel().getSegments();
                    float speed2 = ((StickerLayerController) listener2.target).editorContext.getVideoEditViewModel().getSpeed();
                    ArrayList activeSegments2 = new ArrayList();
                    for (int i5 = 0; i5 < segments2.size(); i5++) {
                        if (!((VideoSegment) ListProtector.get(segments2, i5)).isDeleted) {
                            activeSegments2.add(ListProtector.get(segments2, i5));
                        }
                    }
                    // Walk the remaining segments until the position falls inside one of them
                    long j2 = 0;
                    int index2;
                    for (index2 = 0; index2 < activeSegments2.size(); index2++) {
                        VideoSegment segment2 = (VideoSegment) ListProtector.get(activeSegments2, index2);
                        j2 += segment2.duration;
                        if (remaining2 <= (segment2.getTrimEnd() - segment2.getTrimStart()) / (segment2.getPlaybackSpeed() * speed2)) {
                            segmentIndex2 = index2;
                            break;
                        }
                        remaining2 -= (segment2.getTrimEnd() - segment2.getTrimStart()) / (segment2.getPlaybackSpeed() * speed2);
                    }
                    if (index2 != activeSegments2.size()) {
                        // As in kind 1, the sum of the raw segment start, its trim start and
                        // remaining scaled back by both speeds is cut to a long.
                        rangeLiveData2.setValue(CollageStateFactory.createState((long) (j2 - ((VideoSegment) ListProtector.get(activeSegments2, segmentIndex2)).duration + ((VideoSegment) ListProtector.get(activeSegments2, segmentIndex2)).getTrimStart() + remaining2 * ((VideoSegment) ListProtector.get(activeSegments2, segmentIndex2)).getPlaybackSpeed() * speed2)));
                    } else {
                        // Past the last segment, kind 2 posts the total raw duration j alone; with
                        // no active segments that is 0.
                        rangeLiveData2.setValue(CollageStateFactory.createState(j2));
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                // aiLabel stays true from touch start until onStopTrackingTouch clears it.
                final SeekBarListener3 listener = this;
                ((ExitAction) listener.target).aiLabel = true;
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                // The reported value is totalPlayTime × progress / 100, with progress taken as 0
                // when seekBar is null; for example, a total of 60000 at progress 25 gives 15000.
                final SeekBarListener3 listener = this;
                ((ExitAction) listener.target).aiLabel = false;
                ((FullScreenCallbacks) ((ExitAction) listener.target).getCallbacks()).onProgress.invoke(((FullScreenStates) ((ExitAction) listener.target).getStateHolder().value).totalPlayTime * (seekBar != null ? seekBar.getProgress() : 0) / 100);
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
