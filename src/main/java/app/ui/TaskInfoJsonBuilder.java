/*
 * Builds the JSON record for a task from what the subclass supplies. toJson always writes six base
 * keys. It adds did, uid and creation_id only when they are non-null. It then copies every key
 * from getReport().toJson() on top. Any exception, including JSONException, is rethrown unchanged.
 */
package app.ui;

import java.util.Iterator;

import org.json.JSONObject;

public abstract class TaskInfoJsonBuilder {
    public JSONObject toJson() {
        try {
            JSONObject result = new JSONObject();
            // getBaseInfo is called once per field, so it should return the same object on every
            // call. A null result fails here with NullPointerException, which is rethrown.
            result.put("unique_task_id", getBaseInfo().clientTaskId);
            result.put("trace_id", getBaseInfo().traceId);
            result.put("business", getBaseInfo().business);
            result.put("scene", getBaseInfo().scene);
            result.put("task_type", getBaseInfo().taskType);
            result.put("is_retry", getBaseInfo().isRetry);

            String deviceId = getBaseInfo().deviceId;
            if (deviceId != null) {
                result.put("did", deviceId);
            }

            String userId = getBaseInfo().userId;
            if (userId != null) {
                result.put("uid", userId);
            }

            String creationId = getBaseInfo().creationId;
            if (creationId != null) {
                result.put("creation_id", creationId);
            }

            TaskReport status = getReport();
            if (status != null) {
                JSONObject statusResult = status.toJson();
                if (statusResult != null) {
                    for (Iterator<String> it = statusResult.keys(); it.hasNext(); ) {
                        String key = it.next();
                        // put replaces existing keys, so report keys win. For example, a report
                        // containing "scene" overwrites the base scene value.
                        result.put(key, statusResult.get(key));
                    }
                }
            }

            return result;
        } catch (Throwable thrown) {
            // sneakyThrow always throws. The throw keyword only lets the compiler accept that
            // toJson ends here.
            throw sneakyThrow(thrown);
        }
    }

    public abstract TaskBaseInfo getBaseInfo();

    public abstract TaskReport getReport();

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased, so the
        // original throwable is thrown without being wrapped.
        throw (T) thrown;
    }
}
