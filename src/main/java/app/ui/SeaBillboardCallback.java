/*
 * Handles the result of a billboard request whose data arrives as raw JSON, and reports the
 * outcome through the widget's reportEvent. A transport error reports the throwable's message.
 * Null data reports a null-data failure and returns. Otherwise the JSON is also parsed into
 * SeaLiveGetBillboardResp, the raw JSON goes to onBillboard, and success is reported. For
 * containers of type 1, the parsed object's daInfo is replaced by a map that starts with
 * is_live_take_default set to true.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.SeaLiveGetBillboardResp;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeaBillboardCallback implements NetworkCallback<BaseResponse<JsonObject>> {
    public final Function1<JsonObject, Unit> onBillboard;
    public final AbstractBillboardWidget widget;

    @Override
    public final void onFailure(ApiCall<BaseResponse<JsonObject>> call, Throwable throwable) {
        this.widget.reportEvent("billboard_get_request_fail", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("api fail ").append(throwable.getMessage())));
    }

    @Override
    public final void onResponse(ApiCall<BaseResponse<JsonObject>> call, ApiResponse<BaseResponse<JsonObject>> response) {
        JsonElement data = response.body.getData();
        if (data == null) {
            this.widget.reportEvent("billboard_get_request_fail", "resp data is null");
            return;
        }
        Function1<JsonObject, Unit> function1 = this.onBillboard;
        AbstractBillboardWidget widget = this.widget;
        Object logObj;
        try {
            // The parse is wrapped, so a malformed payload leaves the parsed value null instead of
            // aborting the callback.
            logObj = (SeaLiveGetBillboardResp) GsonHelper2.fromJsonElement(data, SeaLiveGetBillboardResp.class);
            Result2.constructor_impl(logObj);
        } catch (Throwable e) {
            logObj = new ResultFailure(e);
            Result2.constructor_impl(logObj);
        }
        SeaLiveGetBillboardResp logResponse = (SeaLiveGetBillboardResp) (Result2.isFailure_impl(logObj) ? null : logObj);
        ((Function1) function1).invoke(data);
        widget.reportEvent("billboard_get_request_success", "success");
        if (widget.containerType == 1) {
            Map linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("is_live_take_default", Boolean.TRUE);
            if (logResponse != null) {
                Map daInfo = logResponse.daInfo;
                if (daInfo != null) {
                    // Server entries are copied after the default, so an is_live_take_default
                    // already in daInfo replaces true.
                    linkedHashMap.putAll(daInfo);
                }
                logResponse.daInfo = linkedHashMap;
            }
        }
    }

    public SeaBillboardCallback(Function1<? super JsonObject, Unit> function1, AbstractBillboardWidget widget) {
        this.onBillboard = (Function1<JsonObject, Unit>) function1;
        this.widget = widget;
    }
}
