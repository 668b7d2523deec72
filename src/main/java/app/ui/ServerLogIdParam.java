/*
 * Copies the item's server_log_id extra into the shared map under the same key. It writes an empty
 * string when the extra is absent, and it does not read the trace.
 */
package app.ui;

import java.util.Map;

public final class ServerLogIdParam extends EventParamBinder<String> {
    public final Map<String, String> targetMap;

    @Override
    public void apply(ScheduleItem item, RequestTrace trace) {
        Object obj = item.getExtra("server_log_id");
        if (obj == null) {
            obj = "";
        }
        ((Map) this.targetMap).put("server_log_id", obj);
    }

    public ServerLogIdParam(Map<String, String> targetMap) {
        super(targetMap);
        this.targetMap = targetMap;
    }
}
