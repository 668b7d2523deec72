/*
 * Consumes a loaded drawable and, when both it and the widget's data channel exist, sends a tip
 * event carrying the text, the type and the drawable; trace calls bracket the work.
 */
package app.ui

import android.graphics.drawable.Drawable
import com.bytedance.android.live.publicscreen.api.TipMessageChannel
import com.bytedance.android.livesdk.model.message.PlayTogetherMessage

class ShowToastConsumer<T>(
    val controller: PlayTogetherWidget,
    val text: String,
    val type: Int,
    val scene: String,
    val message: PlayTogetherMessage,
) : Consumer2<T> {
    override fun accept(o: T) {
        TraceLogger.begin("GameLivePlayTogetherController@b91.showToastOrPip$2")
        (o as Drawable?)?.let { drawable ->
            controller.dataChannel?.let { channel ->
                val data: Any? = if (scene == "approved") message else scene
                // The payload is the message for the "approved" scene and the scene string
                // otherwise; the drawable is sent without a tint.
                channel.nU(
                    TipMessageChannel::class.java,
                    TipMessageEvent(text, type, PipExtraData(data, DrawableData(drawable, null)), 8)
                )
            }
        }
        TraceLogger.end("GameLivePlayTogetherController@b91.showToastOrPip$2")
    }
}
