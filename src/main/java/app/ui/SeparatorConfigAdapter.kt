/*
 * Reads a SeparatorConfig from a streaming JSON reader. It takes only the color string and skips
 * every other key, and parse forwards to read.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken
import com.bytedance.android.live.base.model.user.SeparatorConfig

class SeparatorConfigAdapter : JsonAdapter {
    companion object {
        fun read(reader: JsonReader): SeparatorConfig? {
            if (reader.peek() === JsonToken.NULL) return null
            val result = SeparatorConfig()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "color" -> if (reader.peek() != JsonToken.NULL) {
                        // nextString also accepts a JSON number and returns its text, so a color
                        // of 255 becomes "255".
                        result.color = reader.nextString()
                    } else reader.nextNull()

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return result
        }
    }

    override fun parse(reader: JsonReader): Any? {
        return read(reader)
    }
}
