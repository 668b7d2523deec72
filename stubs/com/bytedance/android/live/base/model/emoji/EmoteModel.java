// Stands for the live SDK's emote model, which Gson fills from a room's emote list; the build's
// callers only hand it on.
package com.bytedance.android.live.base.model.emoji;

public class EmoteModel {
}
