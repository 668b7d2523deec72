/*
 * Reads a StringBadge from a JSON object, storing "display_type" in badgeDisplayType as an int and
 * "str" in contentStr as a string, and skipping all other keys. parse forwards to the static read,
 * which declares IOException for Java callers.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken

import com.bytedance.android.live.base.model.user.StringBadge

import java.io.IOException

class StringBadgeAdapter : JsonAdapter<StringBadge> {

    override fun parse(reader: JsonReader): StringBadge? {
        return read(reader);
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun read(reader: JsonReader): StringBadge? {
            // Only a null at the top level returns null; an empty object {} still returns a new
            // StringBadge with both fields as constructed.
            if (reader.peek() == JsonToken.NULL) {
                return null;
            } else {
                val obj = StringBadge();
                reader.beginObject();
                while (reader.hasNext()) {
                    val _key = reader.nextName();
                    val _value = reader;
                    when (_key) {
                        "display_type" -> {
                            if (_value.peek() != JsonToken.NULL) {
                                obj.badgeDisplayType = _value.nextInt();
                            } else {
                                _value.nextNull();
                            }
                        }
                        "str" -> {
                            if (_value.peek() != JsonToken.NULL) {
                                // nextString also takes a number token as text, so "str":12 stores
                                // "12".
                                obj.contentStr = _value.nextString();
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
