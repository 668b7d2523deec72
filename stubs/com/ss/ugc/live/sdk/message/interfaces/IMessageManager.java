package com.ss.ugc.live.sdk.message.interfaces;

import com.ss.ugc.live.sdk.message.data.IMessage;

/**
 * Stands for the live message SDK's message manager of a room: it starts and stops taking the
 * room's messages, tells the listeners added for a message type of each message of it (a sticky
 * listener also of the last one before it was added), and takes in a message that the app makes.
 */
public interface IMessageManager {
    void startMessage();

    void stopMessage();

    void insertMessage(IMessage message);

    void addMessageListener(int messageType, OnMessageListener listener);

    void addStickyMessageListener(int messageType, OnMessageListener listener);

    void removeMessageListener(OnMessageListener listener);

    void removeMessageListener(int messageType, OnMessageListener listener);
}
