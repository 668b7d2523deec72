/*
 * Relays seek bar events to the owner container's optional listener and updates the container's
 * views around a drag. While the user drags, the current-time label follows the thumb. A drag
 * start applies onDragMode and shows the duration container; a drag end applies postDragMode,
 * replaces dragJob with a newly launched PcsSeekbarMinimizeJob and hides the container again. Each
 * handler reads the owner's fields when the event arrives, so setter changes take effect on the
 * next event.
 */
package app.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import kotlinx.coroutines.JobSupport;

public final class SeekBarChangeListener2 implements SeekBarCallback {
   public final SeekbarContainer owner;

   public SeekBarChangeListener2(SeekbarContainer owner) {
      this.owner = owner;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      SeekBarCallback listener = owner.seekbarChangeListener;
      if (listener != null) {
         // The outside listener is notified before the label changes.
         listener.onProgressChanged(seekBar, progress, fromUser);
      }

      // Programmatic progress changes leave the label alone, since setSeekbarProgress writes it
      // itself.
      if (fromUser) {
         TextView currentTimeView = (TextView)owner.getVideoCurrentTimeTV();
         if (currentTimeView != null) {
            // Progress is read on a 0 to 10000 scale, and the duration is cut to whole seconds
            // first: progress 5000 with 90500 ms gives 0.5 * 90 = 45 seconds.
            int seconds = (int)((float)progress / 10000.0F * (float)(owner.duration / (long)1000));
            currentTimeView.setText((CharSequence)DurationFormatter2.formatDurationSeconds(seconds));
         }
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {

      JobSupport job = owner.dragJob;
      if (job != null) {
         // LIZ is called on the job left over from the last drag end before the drag mode is
         // applied.
         job.LIZ(null);
      }

      SeekBarCallback listener = owner.seekbarChangeListener;
      if (listener != null) {
         listener.onStartTrackingTouch(seekBar);
      }

      PcsSeekBar ownerSeekBar = owner.getSeekBar();
      if (ownerSeekBar != null) {
         ownerSeekBar.setSeekBarShowType(owner.onDragMode);
      }

      SeekbarContainer container = owner;
      if (container.shouldShowSecondaryTimerOnDrag) {
         LiveUtilsKt.setVisible(container.getVideoDurationContainer());
      }

   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      SeekBarCallback listener = owner.seekbarChangeListener;
      if (listener != null) {
         listener.onStopTrackingTouch(seekBar);
      }

      PcsSeekBar ownerSeekBar = owner.getSeekBar();
      if (ownerSeekBar != null) {
         ownerSeekBar.setSeekBarShowType(owner.postDragMode);
      }

      SeekbarContainer container = owner;
      JobSupport job = container.dragJob;
      // The previous job gets LIZ before its reference is overwritten by the new launch below.
      if (job != null) {
         job.LIZ(null);
      }

      container.dragJob = CoroutineLauncher6.launch(container.scope, null, null, new PcsSeekbarMinimizeJob(container, null), 3);

      container = owner;
      if (container.shouldShowSecondaryTimerOnDrag) {
         LiveUtilsKt.setInvisible(container.getVideoDurationContainer());
      }

   }
}
