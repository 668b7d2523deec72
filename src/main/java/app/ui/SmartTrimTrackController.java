/*
 * Restore action that maps the trim preview position back onto the editor model and applies the
 * trim on confirm. refreshSelection stores the editor duration as the position and the main track
 * length as originalDuration. getSelection locates that position among the kept ranges at least
 * 100 long and turns it into a model node plus a time. showConsoleTime pushes that time to the
 * console bar service. onConfirm applies a snapshot of the highlight infos to the slots and
 * records whether the kept length differs from originalDuration.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.smarttrim.SmartTrimViewModel;
import com.ss.ugc.android.editor.components.base.api.IConsoleBarService;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

public final class SmartTrimTrackController extends EditorRestoreAction {
    public final EditorTrackController trackController;
    public final TrimSession session;
    /**
     * Set by refreshSelection and read by getSelection, so refreshSelection must run first for a
     * current value.
     */
    public long position;
    public long originalDuration;

    public SmartTrimTrackController(EditorTrackController editorTrackController, TrimSession trimSession) {
        super(editorTrackController);
        this.trackController = editorTrackController;
        this.session = trimSession;
    }

    @Override
    public final void onAttached() {
        super.onAttached();
    }

    @Override
    public final Pair<NLETrackSlot, Long> getSelection() {
        long j = this.position;
        TrimSession trimSession = this.session;
        ArrayList<Pair<Long, Long>> arrayList = trimSession.ranges;
        // Only ranges of at least 100 count as kept segments
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            Pair pair = (Pair) obj;
            if (((Number) pair.getSecond()).longValue() - ((Number) pair.getFirst()).longValue() >= 100) {
                arrayList2.add(obj);
            }
        }
        // i becomes the index of the first kept range that contains position, ends inclusive, or
        // -1 when none does.
        int i = 0;
        Iterator it = arrayList2.iterator();
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            Pair pair2 = (Pair) it.next();
            long longValue = ((Number) pair2.getFirst()).longValue();
            long longValue2 = ((Number) pair2.getSecond()).longValue();
            if (j <= longValue2 && longValue <= j) {
                break;
            }
            i++;
        }
        // Node offset: the session's slotIndex, or 0 in global mode.
        TrimSession trimSession2 = this.session;
        int i2 = trimSession2.slotIndex;
        if (trimSession2.isGlobal) {
            i2 = 0;
        }
        Pair pair3;
        // In a gap, i3 counts the kept ranges that start at or before the position, so node i3 +
        // offset is the node after the gap, and its start time is used. Example: with ranges
        // [0,500] and [800,1200] and position 600, i3 = 1.
        if (i == -1) {
            Iterator it2 = arrayList2.iterator();
            int i3 = 0;
            while (true) {
                if (it2.hasNext()) {
                    if (j >= ((Number) ((Pair) it2.next()).getFirst()).longValue()) {
                        i3++;
                        continue;
                    }
                    if (i3 != -1) {
                        NLETimeSpaceNode nLETimeSpaceNode = (NLETimeSpaceNode) CollectionsJVM.getOrNull(i3 + i2, this.session.editorContext.getModel().LJIIZILJ());
                        Long l;
                        if (nLETimeSpaceNode != null) {
                            l = Long.valueOf(nLETimeSpaceNode.getStartTime());
                        } else {
                            l = null;
                        }
                        pair3 = new Pair<>(nLETimeSpaceNode, l);
                        break;
                    }
                }
                // When the position is past every kept range, global mode returns the model end
                // from LJIIL with no node. Otherwise it returns the end time of the node for the
                // last kept range.
                if (this.session.isGlobal) {
                    pair3 = new Pair<>(null, Long.valueOf(trimSession.editorContext.getModel().LJIIL()));
                    break;
                }
                NLETimeSpaceNode nLETimeSpaceNode2 = (NLETimeSpaceNode) CollectionsJVM.getOrNull((this.session.slotIndex + arrayList2.size()) - 1, this.session.editorContext.getModel().LJIIZILJ());
                Long l2 = null;
                if (nLETimeSpaceNode2 != null) {
                    l2 = Long.valueOf(nLETimeSpaceNode2.getEndTime());
                }
                pair3 = new Pair<>(nLETimeSpaceNode2, l2);
                break;
            }
        } else {
            // Inside range i, the offset from the range start is converted with toMicros and added
            // to the matching node's start. Example: range [800,1200] and position 900 give node
            // start + toMicros(100).
            Pair pair4 = (Pair) CollectionsJVM.getOrNull(i, arrayList2);
            if (pair4 != null) {
                long longValue3 = j - ((Number) pair4.getFirst()).longValue();
                NLETimeSpaceNode nLETimeSpaceNode3 = (NLETimeSpaceNode) CollectionsJVM.getOrNull(i2 + i, this.session.editorContext.getModel().LJIIZILJ());
                if (nLETimeSpaceNode3 != null) {
                    pair3 = new Pair<>(nLETimeSpaceNode3, Long.valueOf(nLETimeSpaceNode3.getStartTime() + TimeUtils.toMicros(longValue3)));
                } else {
                    pair3 = null;
                }
            } else {
                pair3 = null;
            }
        }
        // In global mode only the time is reported, without a slot
        Object first;
        Object second = null;
        // A null pair3 yields a pair of two nulls, not null.
        if (!this.session.isGlobal && pair3 != null) {
            first = pair3.getFirst();
            second = pair3.getSecond();
        } else {
            first = null;
            if (pair3 != null) {
                second = pair3.getSecond();
            }
        }
        return new Pair(first, second);
    }

    @Override
    public final void refreshSelection() {
        this.position = EditorUtils.getDuration(this.session.editorContext);
        NLETrack mainTrack = EditorUtils.getTimeline(this.session.editorContext).getMainTrack();
        // Without a main track, originalDuration is 0.
        this.originalDuration = mainTrack != null ? mainTrack.LJIIL() : 0;
    }

    @Override
    public final void showConsoleTime(Pair<? extends NLETrackSlot, Long> pair) {
        Long second;
        // Does nothing when the pair or its time is null, or when no console bar service or bar is
        // found.
        if (pair != null && (second = pair.getSecond()) != null) {
            long longValue = second.longValue();
            IConsoleBarService iConsoleBarService = ServiceLocator25.getService(IConsoleBarService.class);
            if (iConsoleBarService != null) {
                LiveStateAdapter consoleBar = iConsoleBarService.getConsoleBar();
                if (consoleBar != null) {
                    consoleBar.onRangeChanged(TimelineQueries.toPosition(longValue), null);
                }
            }
        }
    }

    @Override
    public final boolean onConfirm(EditorContext2 editorContext) {
        boolean z;
        ArrayList<SlotHighlightInfo> arrayList = new ArrayList<>();
        TrimSession trimSession = this.session;
        // Copies highlightInfos under the same lock the bridge takes when replacing them, so the
        // view model receives a stable snapshot.
        synchronized (trimSession.highlightInfos) {
            arrayList.clear();
            arrayList.addAll(trimSession.highlightInfos);
        }
        ((SmartTrimViewModel) this.session.viewModel.getValue()).applyRangesToSlots(arrayList, this.session.isGlobal);
        long j = 0;
        // Sums every range, including those under 100 that getSelection skips.
        for (Pair<Long, Long> pair : this.session.ranges) {
            j += pair.getSecond().longValue() - pair.getFirst().longValue();
        }
        // The video counts as trimmed when the kept ranges differ from the main track length
        if (TimeUtils.toMicros(j) - this.originalDuration != 0) {
            z = true;
        } else {
            z = false;
        }
        // The flag is stored on the model as the string true or false. It is reported with the
        // publish edit model when one exists, and a SMART_TRIM action message is dispatched;
        // confirm always returns true.
        editorContext.getModel().setExtra("is_editor_pro_smart_trim", String.valueOf(z));
        VideoPublishEditModel editModel = EditModelHolder.getEditModelProvider().getEditModel();
        if (editModel != null) {
            EventReporter12.reportEditModel(editModel, editorContext, z);
        }
        EditorUtils.dispatchAction(editorContext, ActionMsgJson.toJson(new ActionMsg(OperationType2.SMART_TRIM.getNameId(), null, null, null, null, 30)));
        return true;
    }
}
