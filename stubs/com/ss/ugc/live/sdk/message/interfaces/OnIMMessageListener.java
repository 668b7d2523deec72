package com.ss.ugc.live.sdk.message.interfaces;

/**
 * Stands for the live message SDK's listener of a room's messages (a stub: the maker's SDK is not
 * served), as a message manager adds and removes it.
 */
public interface OnIMMessageListener extends OnMessageListener {
}
