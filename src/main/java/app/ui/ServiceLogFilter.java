/*
 * When SpecRuleManager.enabled is on, converts the input JSON to a map, applies the rules keyed by
 * its log_type and service values, and wraps the resulting map in a new JSONObject.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceLogFilter implements JsonProcessor {

    @Override
    public final JSONObject process(JSONObject input) throws JSONException {

        if (!SpecRuleManager.enabled) {
            return input;
        }
        if (input != null) {
            // Missing fields come back from optString as empty strings; null input, like a
            // disabled manager, is returned untouched.
            String service = input.optString("service");

            String fileName = input.optString("log_type");

            LinkedHashSet<String> foundRules = new LinkedHashSet<String>();


            Map<String, Object> javaMap = JsonMapConverter.jsonObjectToMap(input);


            Map<String, Object> resultMap = SpecRuleManager.applyRules(
                    SpecRuleManager.joinKeyPathSuffix(fileName, service),
                    javaMap,
                    foundRules
            );

            return new JSONObject(resultMap);
        }


        return input;
    }
}
