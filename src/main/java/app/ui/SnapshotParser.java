/*
 * Turns a JSON string into a StorageMigrationMeta, returning null for null, blank or unparseable
 * input instead of throwing.
 */
package app.ui;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class SnapshotParser {
    public static StorageMigrationMeta parseSnapshot(String str) {
        boolean blank = str == null || StringsKt.isBlank(str);
        if (blank) {
            return null;
        }
        Object result;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Missing fields get defaults: version 2, empty strings for the text fields and 0 for
            // updatedAt; the two snapshot objects go through SnapshotDecoder.decode.
            result = new StorageMigrationMeta(jSONObject.optInt("version", 2), jSONObject.optString("lastBackend"),
                    jSONObject.optString("lastSuccessDirection"), SnapshotDecoder.decode(jSONObject.optJSONObject("sourceSnapshot")),
                    SnapshotDecoder.decode(jSONObject.optJSONObject("targetSnapshot")), jSONObject.optLong("updatedAt"),
                    jSONObject.optString("lastResult"));
            ResultOps.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultOps.constructor_impl(result);
        }
        // Any Throwable from parsing or construction becomes a ResultFailure, which maps to null
        // here.
        return (StorageMigrationMeta) (!ResultOps.isFailure_impl(result) ? result : null);
    }
}
