/*
 * Reads a SubSplitStatus from a streaming JSON reader. It fills curPeriod as an int and
 * isOldSubCreator as a boolean and skips other keys, and parse forwards to read.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken
import webcast.data.SubSplitStatus

class SubSplitStatusAdapter : JsonAdapter {
    companion object {
        fun read(reader: JsonReader): SubSplitStatus? {
            if (reader.peek() === JsonToken.NULL) return null
            val result = SubSplitStatus()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "cur_period" -> if (reader.peek() != JsonToken.NULL) {
                        // nextInt throws when the value does not fit an int, e.g. 3000000000, so
                        // an oversized period fails the whole read.
                        result.curPeriod = reader.nextInt()
                    } else reader.nextNull()

                    "is_old_sub_creator" -> if (reader.peek() != JsonToken.NULL) {
                        result.isOldSubCreator = reader.nextBoolean()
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
