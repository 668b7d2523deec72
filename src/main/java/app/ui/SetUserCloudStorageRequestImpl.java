/*
 * Reads a set-storage request from a JSONObject. getData turns the data array into key-value entry
 * objects, convert produces an ordered map without null values, and toJSON returns the backing
 * object.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SetUserCloudStorageRequestImpl implements SetUserCloudStorageRequest {
    public final JSONObject json;

    public SetUserCloudStorageRequestImpl(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    @Override
    public final Map<String, Object> convert() {
        EventParamConverter.INSTANCE.getClass();
        Map map = EventParamConverter.toMap(this.json);
        HashMap hashMap = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getValue() != null) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return hashMap;
    }

    @Override
    public final List<CloudStorageKeyValue> getData() {
        // Returns null when data is missing or is not an array, but an empty list when the array
        // is empty or holds no objects.
        JSONArray optJSONArray = this.json.optJSONArray("data");
        if (optJSONArray == null) {
            return null;
        }
        ArrayList<CloudStorageKeyValue> arrayList = new ArrayList<>();
        int length = optJSONArray.length();
        for (int i = 0; i < length; i++) {
            ValueBox<JSONObject> valueBox = new ValueBox<>();
            // Array items that are not JSON objects give null and are skipped, so the result can
            // be shorter than the array; for example, [{...}, 5] yields one entry.
            valueBox.element = optJSONArray.optJSONObject(i);
            if (valueBox.element != null) {
                arrayList.add(new CloudStorageKeyValueImpl(valueBox));
            }
        }
        return arrayList;
    }

    @Override
    public final JSONObject toJSON() {
        return this.json;
    }
}
