// Stands for the live message SDK's IMessage: a message of a live room that the room's handlers
// are dispatched, by its class.
package com.ss.ugc.live.sdk.message.data;

public interface IMessage {
}
