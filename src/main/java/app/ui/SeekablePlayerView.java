/*
 * Player view contract for seeking, scrubbing and setting a listener.
 */
package app.ui;

public interface SeekablePlayerView extends ComponentMarker {
    void seekTo(long j);

    void scrubTo(long j);

    void setPlayerListener(PlayState5 playState5);
}
