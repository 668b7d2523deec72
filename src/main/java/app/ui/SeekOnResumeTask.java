package app.ui;

/**
 * Seeks the editor session to the player's current position on every call but the first.
 */
public final class SeekOnResumeTask extends BaseEditTask {

   /** Skips the first call. */
   public volatile boolean skipFirst = true;

   public final NleCropComponent2 component;

   public SeekOnResumeTask(NleCropComponent2 component) {
      super();
      this.component = component;
   }

   @Override
   public void run() {
      if (skipFirst) {
         skipFirst = false;
      } else {
         EditorSession2 es = component.editorSession;
         // When there is no editor session, the seek is skipped.
         if (es != null) {
            es.seekTo(component.player.getCurrentPosition());
         }
      }
   }
}
