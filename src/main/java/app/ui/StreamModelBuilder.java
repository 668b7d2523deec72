/*
 * Converts event stream definitions into storage stream models, each tagged with two
 * caller-supplied keys and the stream's own key.
 */
package app.ui;

import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiEventStream;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiStreamOperation;
import com.tiktok.strategycenterengine.storagecenter.model.TTMStreamModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StreamModelBuilder {
    public static final int DEFAULT_VALUE = 0;

    // Serializes each stream's operations to a JSON array and appends one TTMStreamModel per stream to the output list.
    public static void appendStreamModels(String firstKey, String secondKey, List streams, List output) throws JSONException {
        // An unchecked cast: an element that is not a CaiEventStream throws ClassCastException
        // when the loop reaches it.
        for (CaiEventStream stream : (List<CaiEventStream>) streams) {
            JSONArray array = new JSONArray();
            for (CaiStreamOperation operation : stream.ops) {
                JSONObject object = new JSONObject();
                // Each element becomes {"op": n, "par": param}, and a stream with no operations
                // yields "[]"; a null op throws when intValue is called.
                object.put("op", operation.op.intValue());
                // JSONObject.put with a null value removes the key, so an operation without a
                // param is written as {"op": n} alone.
                object.put("par", operation.param);
                array.put(object);
            }
            TTMStreamModel model = new TTMStreamModel(firstKey, secondKey, stream.key, array.toString());
            output.add(model);
        }
    }
}
