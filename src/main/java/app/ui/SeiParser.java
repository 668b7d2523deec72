/*
 * Collects SEI key-value records from byte buffers and returns them as JSON. setOption is the
 * entry point: four option codes store flags that make parseSei add one to the values of types 6,
 * 5, 10 and 11 and insert those types as "1" when they are absent. Code 105 passes a ByteBuffer to
 * parseSei while fewer than 10 records are buffered. parseSei copies the buffer without moving it,
 * unescapes the bytes, reads a little-endian entry count and the entries, and appends one map.
 * takeRecordsAsJson drains the list.
 */
package app.ui;

import android.text.TextUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SeiParser {
    /**
     * Each flag is on only when it equals 1; any other value leaves types unchanged.
     */
    public int flag10Active;
    public int flag11Active;
    public int flag5Active;
    public int flag6Active;
    public final ArrayList<HashMap<String, String>> seiRecords = new ArrayList<>();

    /**
     * Take all buffered SEI records as JSON string and clear buffer.
     * Returns "none" if no records available.
     */
    public final String takeRecordsAsJson() {
        String result;
        // An empty list returns "none" without serializing anything.
        if (seiRecords.isEmpty()) {
            return "none";
        }
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < seiRecords.size(); i++) {
                HashMap<String, String> record = seiRecords.get(i);
                if (record.size() > 0) {
                    JSONObject obj = new JSONObject();
                    for (String key : record.keySet()) {
                        obj.put(key, record.get(key));
                    }
                    jsonArray.put(obj);
                }
            }
            result = jsonArray.toString();
        } catch (Exception e) {
            // On failure the result is "none", and the buffered records are still cleared below.
            DebugLog.logFailure();
            result = "none";
        }
        // Runs on both the success and failure paths, so each record is returned at most once.
        seiRecords.clear();
        // If every record was empty, the result is "[]", which is returned as is.
        return (result == null || TextUtils.isEmpty(result)) ? "none" : result;
    }

    /**
     * Parse SEI (Supplemental Enhancement Information) payload from video buffer.
     * Extracts length-delimited type-value pairs and stores them as HashMap records.
     */
    public final void parseSei(ByteBuffer byteBuffer) {
        // Position and limit are saved and restored around the bulk get, so the caller's buffer is
        // left as it was.
        int originalPos = byteBuffer.position();
        int originalLimit = byteBuffer.limit();
        int remaining = byteBuffer.remaining();
        byte[] rawBytes = new byte[remaining];
        byteBuffer.get(rawBytes);
        ((Buffer) byteBuffer).position(originalPos);
        ((Buffer) byteBuffer).limit(originalLimit);

        // Remove 0x000003 emulation prevention bytes
        byte[] unpacked = new byte[remaining];
        // Unescaping only removes bytes, so writeIdx never passes remaining; unpacked keeps its
        // full length and its tail stays zero.
        int writeIdx = 0;
        for (int i = 0; i < remaining; i++) {
            // 00 00 03 followed by a byte from 00 to 03 drops the 03: 00 00 03 01 becomes 00 00
            // 01, and scanning resumes after the 01.
            if (i + 3 < remaining && rawBytes[i] == 0 && rawBytes[i + 1] == 0 && rawBytes[i + 2] == 3
                    && (rawBytes[i + 3] == 0 || rawBytes[i + 3] == 1 || rawBytes[i + 3] == 2 || rawBytes[i + 3] == 3)) {
                unpacked[writeIdx++] = 0;
                unpacked[writeIdx++] = 0;
                unpacked[writeIdx++] = rawBytes[i + 3];
                i += 3; // skip emulation bytes
            } else {
                unpacked[writeIdx++] = rawBytes[i];
            }
        }

        // A payload shorter than the 10-byte header adds no record.
        if (remaining < 10) {
            return;
        }

        // Skip when byte 9 is zero and records already exist
        if (unsignedByte(9, unpacked) == 0 && seiRecords != null && seiRecords.size() > 0) {
            // A zero at byte 9 adds a record only while the list is still empty.
            return;
        }

        HashMap<String, String> record = new HashMap<>();
        // The time of receipt in milliseconds, stored under "timestamp" next to the numeric type
        // keys.
        record.put("timestamp", String.valueOf(System.currentTimeMillis()));

        // Parse count with clamping (max 0xFF00)
        int count = unsignedByte(6, unpacked) + (unsignedByte(7, unpacked) << 8);
        // Bytes 6 and 7 are little-endian, so 0x10 0x00 gives 16; any value above 65280 is clamped
        // to 65280.
        if (count > 65280) {
            count = 65280;
        }

        // Entries start after the header. Each has a 6-byte head of length, type and value, all
        // little-endian, followed by length bytes that are skipped.
        int pos = 10;
        for (int i = 0; i < count; i++) {
            // Stops once the last head byte would lie at or past remaining; bytes past writeIdx
            // read as zero.
            if (pos + 5 >= remaining) {
                break;
            }
            int valueLength = unsignedByte(pos, unpacked) + (unsignedByte(pos + 1, unpacked) << 8);
            // A length of 0 ends parsing but keeps the entries read so far; at pos 10 a length of
            // 4 moves the next entry to 20.
            if (valueLength <= 0) {
                break;
            }
            int typeType = unsignedByte(pos + 2, unpacked) + (unsignedByte(pos + 3, unpacked) << 8);
            int typeValue = unsignedByte(pos + 4, unpacked) + (unsignedByte(pos + 5, unpacked) << 8);

            // The key is the decimal type, so a repeated type overwrites the earlier value.
            String key = String.valueOf(typeType);
            String value;
            if (typeType == 6) {
                // With flag6Active at 1, a value of 7 is stored as "8".
                value = (flag6Active == 1) ? String.valueOf(typeValue + 1) : String.valueOf(typeValue);
            } else if (typeType == 5) {
                value = (flag5Active == 1) ? String.valueOf(typeValue + 1) : String.valueOf(typeValue);
            } else if (typeType == 10) {
                value = (flag10Active == 1) ? String.valueOf(typeValue + 1) : String.valueOf(typeValue);
            } else if (typeType != 11 || flag11Active != 1) {
                // Other types, and type 11 while its flag is off, keep their raw value.
                value = String.valueOf(typeValue);
            } else {
                value = String.valueOf(typeValue + 1);
            }
            record.put(key, value);
            pos = pos + valueLength + 6;
        }

        ArrayList<HashMap<String, String>> records = seiRecords;
        // Inject active flags if not already present
        if (!record.containsKey(String.valueOf(6)) && flag6Active == 1) {
            record.put(String.valueOf(6), "1");
        }
        if (!record.containsKey(String.valueOf(5)) && flag5Active == 1) {
            record.put(String.valueOf(5), "1");
        }
        if (!record.containsKey(String.valueOf(10)) && flag10Active == 1) {
            record.put(String.valueOf(10), "1");
        }
        if (!record.containsKey(String.valueOf(11)) && flag11Active == 1) {
            record.put(String.valueOf(11), "1");
        }
        // Once the header checks pass, a record is appended even when no entry was read.
        records.add(record);
    }

    /**
     * Maps a signed byte to 0-255, so -1 becomes 255; an index past the end gives 0.
     */
    public static int unsignedByte(int index, byte[] bytes) {
        if (bytes.length > index) {
            int b = bytes[index];
            return b < 0 ? b + 256 : b;
        }
        return 0;
    }

    /**
     * Handle options: 111, 110, 108 and 107 set the flags for types 10, 11, 5 and 6;
     * 105 passes a ByteBuffer to be parsed.
     */
    public final void setOption(Object obj, int flag, int value, String str) {
        if (flag == 111) {
            flag10Active = value;
        } else if (flag == 110) {
            flag11Active = value;
        } else if (flag == 108) {
            flag5Active = value;
        } else if (flag == 107) {
            flag6Active = value;
        } else {
            // Code 109 and any unlisted code other than 105 do nothing.
            if (flag == 109) {
                return;
            }
            try {
                // Parsing stops once 10 records are buffered and accepts only a ByteBuffer.
                if (flag == 105 && obj != null && seiRecords.size() < 10
                        && (obj instanceof ByteBuffer)) {
                    parseSei((ByteBuffer) obj);
                }
            } catch (Exception e) {
                // An exception during parsing is logged, and no record is appended for that
                // buffer.
                DebugLog.logFailure();
            }
        }
    }

}
