/*
 * Per-screen trim state. Parallel lists of adjustment data, segment parameters, video slots and
 * audio slots are all read at selectedIndex, next to one working video track and one working audio
 * track. The two getters return the element at selectedIndex, or null when the index is out of
 * range. rebuildTracks creates each track on first use, then refills it with the selected slot and
 * copies that slot's duration onto the track.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.NleClipTimeAdjustData;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.SelectSegmentInfo;

import java.util.ArrayList;
import java.util.List;

public final class SmartTrimData {
    /**
     * Shared position into the per-segment lists below.
     */
    public int selectedIndex;
    public int secondaryIndex;
    public long offset;
    public NLETrack videoTrack;
    public NLETrack audioTrack;
    public final EditorContext2 editorContext;
    public final List<NleClipTimeAdjustData> adjustDataList = new ArrayList();
    public final ArrayList<SegmentParams> segmentParamsList = new ArrayList<>();
    public final List<NLETrackSlot> videoSlots = new ArrayList();
    public final List<NLETrackSlot> audioSlots = new ArrayList();
    public final ArrayList<SelectSegmentInfo> selectSegmentInfos = new ArrayList<>();

    public final NleClipTimeAdjustData getSelectedAdjustData() {
        int size = this.adjustDataList.size();
        int i = this.selectedIndex;
        // Example: with 3 entries, index 3 or -1 returns null instead of reaching the list.
        if (i < 0 || i >= size) {
            return null;
        }
        return ListProtector.get(this.adjustDataList, i);
    }

    public final SegmentParams getSelectedSegmentParams() {
        int size = this.segmentParamsList.size();
        int i = this.selectedIndex;
        if (i < 0 || i >= size) {
            return null;
        }
        return ListProtector.get(this.segmentParamsList, i);
    }

    public final void rebuildTracks() {
        NLETrack nLETrack = this.videoTrack;
        if (nLETrack == null) {
            // Created only on the first call; later calls reuse the same track object.
            nLETrack = new NLETrack();
            nLETrack.LJJIFFI(true);
        }
        this.videoTrack = nLETrack;
        // Precondition: a video slot must exist at selectedIndex, because its duration is read
        // below with no null check.
        NLETrackSlot videoSlot = ListProtector.get(this.videoSlots, this.selectedIndex);
        NLETrack nLETrack2 = this.videoTrack;
        if (nLETrack2 != null) {
            // LJFF runs before LIZIZ adds the slot; the audio track below follows the same order.
            nLETrack2.LJFF();
        }
        NLETrack nLETrack3 = this.videoTrack;
        if (nLETrack3 != null) {
            nLETrack3.LIZIZ(videoSlot);
        }
        NLETrack nLETrack4 = this.videoTrack;
        if (nLETrack4 != null) {
            nLETrack4.setDuration(videoSlot.getDuration());
        }
        NLETrack nLETrack5 = this.audioTrack;
        if (nLETrack5 == null) {
            // A new audio track gets the audio type, layer 0 and ORIGIN extras, and these are set
            // only when it is created.
            nLETrack5 = new NLETrack();
            nLETrack5.LJJIFFI(false);
            nLETrack5.setExtra("track_type", "audio");
            nLETrack5.LJJI(TrackType.AUDIO);
            nLETrack5.setLayer(0);
            nLETrack5.setExtra("AudioTrackType", "ORIGIN");
        }
        this.audioTrack = nLETrack5;
        nLETrack5.LJFF();
        NLETrackSlot audioSlot = ListProtector.get(this.audioSlots, this.selectedIndex);
        // Without an audio slot at selectedIndex, the audio track stays as LJFF left it, with no
        // slot or new duration.
        if (audioSlot != null) {
            NLETrack nLETrack6 = this.audioTrack;
            if (nLETrack6 != null) {
                nLETrack6.LIZIZ(audioSlot);
            }
            NLETrack nLETrack7 = this.audioTrack;
            if (nLETrack7 != null) {
                nLETrack7.setDuration(audioSlot.getDuration());
            }
        }
    }

    public SmartTrimData(EditorContext2 editorContext2) {
        this.editorContext = editorContext2;
    }
}
