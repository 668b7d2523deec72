package com.ss.ugc.live.sdk.message.interfaces;

import com.ss.ugc.live.sdk.message.data.IMessage;

/**
 * Stands for the live message SDK's message manager of a room: it starts and stops taking the
 * room's messages and takes in a message that the app makes itself. (Its listener methods take the
 * SDK's OnMessageListener, which the build doesn't hold yet.)
 */
public interface IMessageManager {
    void startMessage();

    void stopMessage();

    void insertMessage(IMessage message);
}
