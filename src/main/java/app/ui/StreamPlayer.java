/*
 * Player control contract: pause, play, tagged start and access to the underlying player.
 */
package app.ui;

public interface StreamPlayer {
    EditorBridge getPlayer();

    void pause();

    void play();

    void startWithTag(int i, String str);
}
