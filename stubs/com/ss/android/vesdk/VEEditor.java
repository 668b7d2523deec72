package com.ss.android.vesdk;

/**
 * Stands for the video editing SDK's editor (a stub: the SDK is not served), with the modes in which
 * its preview seeks.
 */
public class VEEditor {
    public enum SEEK_MODE {
        EDITOR_SEEK_FLAG_OnGoing,
        EDITOR_SEEK_FLAG_LastSeek,
        EDITOR_SEEK_FLAG_LAST_UpdateIn,
        EDITOR_SEEK_FLAG_LAST_UpdateOut,
        EDITOR_SEEK_FLAG_LAST_UpdateInOut,
        EDITOR_REFRESH_MODE_FOECE
    }
}
