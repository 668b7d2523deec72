package com.bytedance.ies.sdk.widgets;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Stands for the maker's live widget layer's element context (a stub: the SDK is not served): what
 * a layered element's observers are handed, the data channel of the room that the element lives in.
 */
public class LayeredElementContext {
    private final DataChannel dataChannel;

    public LayeredElementContext(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    public DataChannel getDataChannel() {
        return dataChannel;
    }
}
