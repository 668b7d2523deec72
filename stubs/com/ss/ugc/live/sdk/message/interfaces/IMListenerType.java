package com.ss.ugc.live.sdk.message.interfaces;

/**
 * Stands for the live message SDK's listener type: whether a message listener is called on the
 * thread that dispatches (SYNC) or off it (ASYNC).
 */
public enum IMListenerType {
    SYNC,
    ASYNC
}
