/*
 * Runs once smart trim is applied in a SmartTrimFragment. It refreshes the panel and hands the
 * timeline's highlight infos to the view model. It then sums the kept ranges to decide whether
 * anything was trimmed, stores that on the track and reports it. Finally it updates the timeline,
 * flags and notifies the fragment, seeks to seekPosition and resets timeline zoom to 1.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.SmartTrimFragment;
import com.ss.android.ugc.gamora.editorpro.smarttrim.SmartTrimViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmartTrimApplyAction
        extends LambdaBase
        implements Function0 {
    public final SmartTrimFragment fragment;
    public final EditorContext session;
    public final long originalDuration;
    public final long seekPosition;

    public SmartTrimApplyAction(SmartTrimFragment smartTrimFragment, EditorContext editorContext, long l, long l2) {
        super(0);
        this.fragment = smartTrimFragment;
        this.session = editorContext;
        this.originalDuration = l;
        this.seekPosition = l2;
    }

    @Override
    public final Object invoke() {
        this.fragment.refreshPanel();
        SmartTrimFragment smartTrimFragment = this.fragment;
        TimelineView timelineView = smartTrimFragment.timelineView;
        if (timelineView != null) {
            ((SmartTrimViewModel) smartTrimFragment.getViewModel()).onSmartTrimApplied(timelineView.getHighlightInfos(), smartTrimFragment.highlightHolder);
        }
        // The session extra is set whether or not the timeline view exists.
        EditorUtils.putExtra(this.session, "IS_ACTIVE_TRACKPANEL", Boolean.TRUE);
        long skip = 0;
        // Kept ranges (0, 2000) and (5000, 8000) sum to 5000, which after TimeUnits.toMicros is
        // compared with originalDuration; any difference counts as trimmed.
        for (Pair<Long, Long> pair : this.fragment.trimRanges) {
            skip += ((Number) pair.getSecond()).longValue() - ((Number) pair.getFirst()).longValue();
        }
        // Trimmed when the kept length differs from the original duration
        boolean trimmed = TimeUnits.toMicros(skip) - this.originalDuration != 0L;
        EditorContext editorContext = this.fragment.editorContext;
        if (editorContext != null) {
            NLENode node = editorContext.getCurrentTrack();
            if (node != null) {
                // The flag is stored as the string "true" or "false", and only when a current
                // track exists.
                node.setExtra("is_editor_pro_smart_trim", String.valueOf(trimmed));
            }
        }
        VideoPublishEditModel model = this.fragment.getPublishEditModel();
        if (model != null) {
            SmartTrimReporter.reportSmartTrimApplied(model, this.fragment.editorContext, trimmed);
        }
        // The timeline update is made on the editor of the session captured at construction, not
        // on the fragment's current editorContext.
        NleEditorFixer.updateTimeline(EditorUtils.getEditor(this.session), true, this.fragment.getPanelName(), false, true);
        SmartTrimFragment bottomPanelFragment2 = this.fragment;
        // smartTrimApplied is set before notifyDataChanged is called.
        bottomPanelFragment2.smartTrimApplied = true;
        bottomPanelFragment2.notifyDataChanged();
        this.fragment.seekTo(this.seekPosition);
        TimelineZoomController zoomController = this.fragment.timelineEditor;
        if (zoomController != null) {
            // Zoom is reset only when the fragment has a timeline editor.
            zoomController.setZoom(1.0f);
        }
        return Unit.LIZ;
    }
}
