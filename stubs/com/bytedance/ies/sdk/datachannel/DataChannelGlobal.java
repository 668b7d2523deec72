package com.bytedance.ies.sdk.datachannel;

/** Stands for the maker's app-wide data channel (datachannel): one channel for all pages. */
public class DataChannelGlobal extends DataChannel {
    public static final DataChannelGlobal INSTANCE = new DataChannelGlobal();

    public static final DataChannelGlobal LLILLJJLI = INSTANCE;

    public static final DataChannelGlobal instance = INSTANCE;

    public static final DataChannelGlobal GLOBAL = INSTANCE;

    public static final DataChannelGlobal globalChannel = INSTANCE;

    public static final DataChannelGlobal global = INSTANCE;

    public static final DataChannelGlobal dataChannelGlobal = INSTANCE;

    public static final DataChannelGlobal SHARED = INSTANCE;

    private DataChannelGlobal() {
    }
}
