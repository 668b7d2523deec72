package com.ss.ugc.live.sdk.message.interfaces;

import com.ss.ugc.live.sdk.message.data.IMessage;

/**
 * Stands for the live message SDK's listener (a stub: the maker's SDK is not served): told of each
 * message of the types that it was added for.
 */
public interface OnMessageListener {
    void onMessage(IMessage message);
}
