/*
 * Parses connectSocket arguments from JSON into a URL, a header object, a protocol list and a
 * timeout. A bad argument records a failure in errorResult instead of throwing. Each field then
 * gets a usable fallback: a null URL, an empty header, an empty protocol list or a 60000 timeout.
 * Construction therefore completes, and callers must check errorResult. When several arguments are
 * bad, the last failing check wins, since each one overwrites errorResult.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocketConnectRequest {
    /**
     * Stays null when every argument passes its check.
     */
    public ApiResponse3 errorResult;
    public final JSONObject header;
    public final List<String> protocols;
    public final long timeoutMillis;
    public final String url;

    public SocketConnectRequest(JSONObject json) throws JSONException {
        String str;
        List list;
        if (!json.has("url")) {
            str = null;
            // A missing url key gets the same code and message, 600005 and "network argv error",
            // as networkArgErrorResult.
            this.errorResult = FailResultBuilder.failResult(600005, "connectSocket", "network argv error").toResultObject();
        } else {
            Object opt = json.opt("url");
            // A url of another type, such as a number, is an argument error.
            if (!(opt instanceof String)) {
                this.errorResult = ApiResultFactory.networkArgErrorResult("connectSocket");
                str = null;
            } else if (a0.LJJJ((String) opt)) {
                this.errorResult = ApiResultFactory.invalidUrlResult("connectSocket");
                str = null;
            } else {
                str = (String) opt;
            }
        }
        this.url = str;
        Object opt2 = json.opt("header");
        JSONObject jSONObject = null;
        // An absent header becomes an empty object, a JSONObject is used as is, and a string is
        // parsed as JSON.
        if (opt2 == null) {
            jSONObject = new JSONObject();
        } else if (opt2 instanceof JSONObject) {
            jSONObject = (JSONObject) opt2;
        } else if (opt2 instanceof String) {
            try {
                String str2 = (String) opt2;
                // Text for which a0.LJJJ returns true is treated as an empty header instead of
                // being parsed.
                jSONObject = a0.LJJJ(str2) ? new JSONObject() : new JSONObject(str2);
            } catch (Throwable unused) {
                this.errorResult = ApiResultFactory.networkArgErrorResult("connectSocket");
                jSONObject = new JSONObject();
            }
        } else {
            this.errorResult = ApiResultFactory.networkArgErrorResult("connectSocket");
            jSONObject = new JSONObject();
        }
        this.header = jSONObject;
        Object opt3 = json.opt("protocols");
        // Protocols may be absent, a JSON array or a comma-separated string, and any other type
        // gives an empty list with no error.
        if (opt3 == null) {
            list = EmptyList2.INSTANCE;
        } else if (opt3 instanceof JSONArray) {
            list = new ArrayList();
            JSONArray jSONArray = (JSONArray) opt3;
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                // optString turns each entry into text, and empty entries are dropped.
                String optString = jSONArray.optString(i, "");
                if (optString.length() > 0) {
                    list.add(optString);
                }
            }
        } else if (opt3 instanceof String) {
            String str3 = (String) opt3;
            if (a0.LJJJ(str3)) {
                list = EmptyList2.INSTANCE;
            } else {
                // The parts from a0.LJJLI on "," each go through a0.LJJZZI, and empty results are
                // filtered out afterwards.
                List parts = a0.LJJLI(str3, new String[]{","}, 0, 6);
                ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(parts, 10));
                Iterator it = parts.iterator();
                while (it.hasNext()) {
                    arrayList.add(a0.LJJZZI((String) it.next()).toString());
                }
                list = new ArrayList();
                for (Object obj : arrayList) {
                    if (((String) obj).length() > 0) {
                        list.add(obj);
                    }
                }
            }
        } else {
            list = EmptyList2.INSTANCE;
        }
        this.protocols = list;
        // A missing timeout key gives 60000, and so does a value optLong cannot read as a number.
        this.timeoutMillis = json.optLong("timeout", 60000L);
    }
}
