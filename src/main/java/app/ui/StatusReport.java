/*
 * Status and btm value that serialize to JSON.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusReport implements JsonSerializable2 {
    public int status;
    public final String btm;

    public StatusReport(boolean success, String btm) {
        // Status 1 means success and 2 failure; it stays public and mutable so subclasses can
        // replace it.
        this.status = success ? 1 : 2;
        this.btm = btm;
    }

    @Override // JsonSerializable2
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("status", status);
        // With org.json, putting a null btm leaves the key out of the result.
        json.put("btm", btm);
        return json;
    }
}
