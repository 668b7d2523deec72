/*
 * Synchronous set handler: validates key and data, requires a ready MiniGameStorage, schedules a
 * rebuild and returns the setStorageSync result as JSON.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class SetStorageSyncFunction2 extends FunctionReferenceBase implements Function2 {
    public SetStorageSyncFunction2(ServiceHolder20 serviceHolder) {
        super(2, serviceHolder, ServiceHolder20.class, "setStorageSync", "setStorageSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object rawParams, Object rawId) {
        JSONObject jSONObject = (JSONObject) rawParams;
        String str;
        ServiceHolder20 serviceHolder20 = (ServiceHolder20) this.receiver;
        // A key that is absent or JSON null is rejected straight away.
        if (!jSONObject.has("key") || jSONObject.isNull("key")) {
            return CallbackResult2.INVALID_PARAM_RESULT;
        }
        // Only the presence of data is checked; has is true for a JSON null, so
        // {"key":"a","data":null} passes.
        if (!jSONObject.has("data")) {
            return CallbackResult2.INVALID_PARAM_RESULT;
        }
        Object opt = jSONObject.opt("key");
        if (opt instanceof String) {
            str = (String) opt;
        } else {
            // Numeric keys become text, for example 3 becomes "3"; booleans or objects fall to
            // null and are rejected below.
            str = opt instanceof Number ? opt.toString() : null;
        }
        if (str == null) {
            return CallbackResult2.INVALID_PARAM_RESULT;
        }
        MiniGameStorage service = serviceHolder20.getService();
        if (service == null) {
            return CallbackResult2.NOT_READY_RESULT;
        }
        Object opt2 = jSONObject.opt("data");
        service.scheduleRebuild();
        // setStorageSync takes the data first and the key second.
        return service.setStorageSync(opt2, str).toJson();
    }
}
