/*
 * Wraps a single ApplyMusicTask reference that is fixed at construction.
 */
package app.ui;

public final class TaskHolder {
   public final ApplyMusicTask owner;
   public TaskHolder(ApplyMusicTask onNleModelApplied) {
      this.owner = onNleModelApplied;
   }
}
