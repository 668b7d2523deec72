/*
 * EditorRestoreAction for the slot selected in a VideoAdjustPanel. getSlotPair pairs the slot at
 * adjustModel.selectedIndex with adjustModel.lastSeekTime passed through TimeUnits.toMicros.
 * restoreSession runs the base pause, refresh and commit, then commits the panel model.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Pair;

public final class SlotTimeAdjuster extends EditorRestoreAction {
   public final VideoAdjustPanel panel;

   public SlotTimeAdjuster(EditorTrackController controller, VideoAdjustPanel panel) {
      super(controller);
      this.panel = panel;
   }

   @Override
   public final void restoreSession() {
      super.restoreSession();
      // commitModel runs only after the base class has paused, refreshed and committed the editor.
      this.panel.commitModel();
   }

   @Override
   public final Pair<NLETrackSlot, Long> getSlotPair() {
      VideoAdjustPanel panel = this.panel;
      int slotIndex = panel.adjustModel.selectedIndex;
      EditorContext editorContext = panel.getPlayerComponent();
      NLETrack track;
      NLETrackSlot slot;
      if (editorContext != null && (track = editorContext.getCurrentTrack()) != null) {
         slot = track.LJIILJJIL(slotIndex);
      } else {
         slot = null;
      }

      Long time = TimeUnits.toMicros(this.panel.adjustModel.lastSeekTime);
      // The pair is always returned even when the slot is null, unlike ClipRangeAdjuster, which
      // returns null in that case.
      return new Pair<>(slot, time);
   }

   @Override
   public final void showConsoleTime(Pair<? extends NLETrackSlot, Long> pair) {
      PreviewPanelApi dataSource = this.panel.getDataSource();
      if (dataSource != null) {
         dataSource.setVisibility(0);
      }
   }
}
