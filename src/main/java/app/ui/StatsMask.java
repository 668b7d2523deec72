/*
 * Stats categories whose declaration order sets each one's bit in an int mask, which CheckMask
 * tests for a given feature.
 */
package app.ui;

public enum StatsMask {
    message,
    adm,
    avo_cache_info,
    transport_layer_status,
    video_filter,
    url,
    video_frame_elapse,
    camera,
    rms,
    adm_status,
    adm_pts_info,
    transport_send_stall,
    push_stream_stall_status,
    roi;

    /**
     * The bit index is the ordinal, so camera (ordinal 7) tests 1 << 7 = 128 and a mask of 0
     * matches nothing.
     */
    public static boolean CheckMask(int featureMask, StatsMask feature) {
        return (featureMask & (1 << feature.ordinal())) != 0;
    }
}
