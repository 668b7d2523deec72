package com.ss.android.vesdk;

import android.media.MediaMetadataRetriever;

/**
 * Stands for the video engine's utilities (a stub: the maker's video SDK is not served): a video
 * file's size, length, rotation, frame rate and bit rate, read with the platform's
 * MediaMetadataRetriever.
 */
public final class VEUtils {
    private VEUtils() {
    }

    /** What a video file holds; duration in milliseconds, bitrate in bits per second. */
    public static class VEVideoFileInfo {
        public int width;
        public int height;
        public int duration;
        public int rotation;
        public int fps;
        public int bitrate;
    }

    /** The file's video info, or null where the file can't be read as a video. */
    public static VEVideoFileInfo getVideoFileInfo(String path) {
        if (path == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            VEVideoFileInfo info = new VEVideoFileInfo();
            info.width = intOf(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            info.height = intOf(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            info.duration = intOf(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);
            info.rotation = intOf(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            info.bitrate = intOf(retriever, MediaMetadataRetriever.METADATA_KEY_BITRATE);
            int frames = intOf(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
            info.fps = info.duration > 0 ? Math.round(frames * 1000f / info.duration) : 0;
            return info;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing to free.
            }
        }
    }

    private static int intOf(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        try {
            return value != null ? (int) Float.parseFloat(value) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
