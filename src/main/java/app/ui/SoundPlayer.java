/*
 * Contract for a sound player: init and release, path-based prepare and start, stop, a playing
 * check, and one listener slot.
 */
package app.ui;

public interface SoundPlayer {
   void init();

   void prepare(String path);

   void release();

   void setPlayerListener(PlayerEventAdapter6 listener);

   void start(String path);

   void stop();

   boolean isPlaying();
}
