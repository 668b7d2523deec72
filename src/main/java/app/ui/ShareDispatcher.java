/*
 * Groups static share entry points. Each takes the host share service, an activity and a
 * ShareParam, plus either a panel id, a channel, a channel list or a callback. Every body is
 * empty, so each call returns at once. No sharing happens, and the supplied Consumer or
 * LongPressCallback3 is never invoked.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.livesdkapi.host.IHostShare;

import java.util.List;

public final class ShareDispatcher {

    public static void shareWithPanel(IHostShare HostShare,
                                     Activity activity,
                                     String panelId,
                                     ShareParam param,
                                     Consumer how) {
    }

    public static void shareToChannel(IHostShare HostShare,
                                    Activity activity,
                                    String channel,
                                    ShareParam param,
                                    Consumer how) {
    }

    public static void shareToChannels(IHostShare ds,
                                   Activity activity,
                                   List list,
                                   ShareParam shareParam,
                                   Consumer consumer) {
    }

    /**
     * shareWithListener and shareWithCallback have the same parameter types and differ only in
     * name.
     */
    public static void shareWithListener(IHostShare HostShare,
                                  Activity activity,
                                  ShareParam param,
                                  LongPressCallback3 listener) {
    }

    public static void shareWithCallback(IHostShare HostShare,
                                  Activity activity,
                                  ShareParam param,
                                  LongPressCallback3 callback) {
    }
}
