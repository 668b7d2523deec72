package com.bytedance.im.core.proto;

/**
 * Stands for the IM SDK's message body proto (a stub: the SDK is not served), as the app's command
 * processors are handed it.
 */
public class MessageBody {
}
