/*
 * Contract for a template video player. A source can be bound, preloaded, prepared or detached,
 * and is played into a FrameLayout container from a start progress or a seek progress, with events
 * reported through PlayStateListener3. Callers can query position, duration and progress, set
 * mute, capture a frame, and read debug info: the gear name and bitrate.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import kotlin.Pair;

public interface TemplatePlayer {
    public static final MvTemplateFactory EMPTY = MvTemplateFactory.INSTANCE;

    void pause();

    void bindSource(PlayRequest3 resource);

    @StrategyMarker
    Bitmap captureFrame(FrameLayout container, Pair<Integer, Integer> size);

    long getCurrentPositionMs();

    long getDurationMs();

    PlayRequest3 getCurrentSource();

    float getProgress();

    void play(PlayRequest3 resource, FrameLayout container, float startProgress, PlayStateListener3 listener);

    void prepare(PlayRequest3 resource, PlayStateListener3 listener);

    void release();

    void unbindSource(PlayRequest3 resource);

    void playFromSeek(PlayRequest3 resource, FrameLayout container, float seekProgress, PlayStateListener3 listener);

    void preload(PlayRequest3 resource);

    void detachSource(PlayRequest3 resource);

    boolean isPlaying();

    void setMuted(boolean muted);

    String getGearName();

    /**
     * TemplateItemPlayListener shows this value in its debug bitrate tag.
     */
    int getBitrate3();
}
