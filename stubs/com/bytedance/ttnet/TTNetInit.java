package com.bytedance.ttnet;

/**
 * Stands for the maker's network stack's entry (TTNet, over its Cronet kernel), a stub: no kernel
 * runs here, so its network quality estimator has measured nothing (the connection type is
 * unknown, 0, and the round-trip times -1), and preconnecting or starting the kernel does nothing.
 */
public final class TTNetInit {
    /** The effective connection type before any measurement. */
    public static final int ECT_UNKNOWN = 0;

    private static final NetworkQuality quality = new NetworkQuality();

    private TTNetInit() {
    }

    public static int getEffectiveConnectionType() {
        return ECT_UNKNOWN;
    }

    public static NetworkQuality getNetworkQuality() {
        return quality;
    }

    public static void preconnectUrl(String url) {
    }

    public static void forceInitCronetKernel() {
    }

    /** The estimator's round-trip times in milliseconds, -1 while unmeasured. */
    public static final class NetworkQuality {
        public int httpRtt = -1;
        public int transportRtt = -1;
    }
}
