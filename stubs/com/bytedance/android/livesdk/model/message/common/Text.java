// Stands for the live SDK's message text model, which Gson fills from a room message; the build's
// callers only hand it on.
package com.bytedance.android.livesdk.model.message.common;

public class Text {
}
