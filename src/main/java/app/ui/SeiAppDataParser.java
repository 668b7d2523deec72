/*
 * Extracts SeiAppData from an SEI JSON string. parseFromSei reads the "app_data" string field and
 * passes it to parseSeiAppData, which deserializes it with Gson and rejects data with a negative
 * version. Every failure, including malformed JSON, returns null instead of throwing.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import org.json.JSONObject;

public final class SeiAppDataParser {

    public static SeiAppData parseSeiAppData(String jsonStr) {
        try {
            Object gson = GsonHolder10.gson.fromJson(jsonStr, SeiAppData.class);
            // Gson gives null for null or empty input, which is returned as-is.
            if (gson == null) {
                return null;
            }
            SeiAppData data = (SeiAppData) gson;
            // A negative version marks the data as invalid.
            if (data.version < 0) {
                return null;
            }
            return data;
        } catch (Throwable e) {
            return null;
        }
    }

    public static SeiAppData parseFromSei(String seiJson) {
        if (TextUtils.isEmpty(seiJson)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(seiJson);
            // A payload with no "app_data" key returns null without parsing further.
            if (jsonObject.has("app_data")) {
                return parseSeiAppData(JSONObjectProtectorUtils.getString(jsonObject, "app_data"));
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }
}
