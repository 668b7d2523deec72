/*
 * Interface for a stream player that can be reset, fed FrameRect events, and asked for its
 * resolution.
 */
package app.ui;

public interface StreamPlayer2 {
    void reset();

    void handleEvent(FrameRect frame);

    StreamPlayerResolution getResolution();
}
