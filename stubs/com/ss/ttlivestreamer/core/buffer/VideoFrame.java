package com.ss.ttlivestreamer.core.buffer;

/**
 * Stands for the maker's live streamer's video frame. The files name only its buffer, the pixels
 * of one frame, which they hand to their buffer listeners.
 */
public class VideoFrame {
    public interface Buffer {
    }
}
