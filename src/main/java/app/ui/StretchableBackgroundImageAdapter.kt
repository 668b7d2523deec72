/*
 * Reads a StretchableBackgroundImage from a JSON object, turning "flex_settings" into a list
 * through ListAdapter.readList with StringAdapter.LIST_ITEM and passing "image" to
 * BackgroundInfoParser.read. Every other key is skipped, and parse forwards to the static read.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken

import com.bytedance.android.live.base.model.user.StretchableBackgroundImage

import java.io.IOException

class StretchableBackgroundImageAdapter : JsonAdapter<StretchableBackgroundImage> {

    override fun parse(reader: JsonReader): StretchableBackgroundImage? {
        return read(reader);
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun read(reader: JsonReader): StretchableBackgroundImage? {
            if (reader.peek() == JsonToken.NULL) {
                return null;
            } else {
                val obj = StretchableBackgroundImage();
                reader.beginObject();
                while (reader.hasNext()) {
                    val _key = reader.nextName();
                    val _value = reader;
                    // Keys may come in any order; for example
                    // {"image":null,"z":{"a":1},"flex_settings":null} consumes both nulls, skips
                    // the nested object and returns an instance with both fields as constructed.
                    when (_key) {
                        "flex_settings" -> {
                            if (_value.peek() != JsonToken.NULL) {
                                // The assignment replaces any list read from an earlier duplicate
                                // of this key instead of adding to it.
                                obj.flexSettings = ListAdapter
                                .readList(_value, StringAdapter.LIST_ITEM);
                            } else {
                                _value.nextNull();
                            }
                        }
                        "image" -> {
                            if (_value.peek() != JsonToken.NULL) {
                                obj.image = BackgroundInfoParser.read(_value);
                            } else {
                                _value.nextNull();
                            }
                        }
                        else -> {
                            _value.skipValue();
                        }
                    }
                }
                reader.endObject();
                return obj;
            }
        }
    }
}
