/*
 * During a drag only the time bubble follows the finger; on release the start time is committed
 * and playback restarts through the owner's playbackStarter when one is set.
 */
package app.ui;

public final class SeekBarListener7 implements DragCallback4 {
    public final EditMusicCutScene owner;
    public SeekBarListener7(EditMusicCutScene owner) { this.owner = owner; }
    @Override
    public final void onProgressDragging(float progress) {
        // Fraction of the total duration, truncated: 0.25 of 20000 gives 5000.
        int offset = (int) (progress * owner.totalDuration);
        owner.waveView.setTimeBubble(offset);
    }
    @Override
    public final void onProgressDragEnd(float progress) {
        // musicStartTime must be set before playMusic, which reads it to build the start-change
        // operation.
        owner.musicStartTime = (int) (progress * owner.totalDuration);
        if (owner.playbackStarter != null) {
            owner.playbackStarter.playMusic();
        }
    }
}
