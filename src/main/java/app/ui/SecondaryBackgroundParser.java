/*
 * Builds the card's secondary background model from the secondary_background object in the initial
 * data source's JSON, deserialised with Gson through a type token. A missing object, an empty
 * serialisation or any thrown exception yields null instead of propagating.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixCardBgModel;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class SecondaryBackgroundParser extends LambdaBase implements Function0<MixCardBgModel> {
    public final MixCardInitialData owner;

    public SecondaryBackgroundParser(MixCardInitialData mixCardInitialData) {
        super(0);
        this.owner = mixCardInitialData;
    }

    @Override // kotlin.jvm.functions.Function0
    public MixCardBgModel invoke() {
        MixCardInitialData mixCardInitialData = this.owner;
        Object result;
        try {
            JSONObject json = mixCardInitialData.dataSource.getJson();
            JSONObject jSONObjectOptJSONObject;
            String jsonString;
            // Each step short-circuits: a null JSON, an absent secondary_background key or a null
            // string from toJsonString all give null.
            if (json != null && (jSONObjectOptJSONObject = json.optJSONObject("secondary_background")) != null && (jsonString = ViewUtils.toJsonString(jSONObjectOptJSONObject)) != null) {
                result = (MixCardBgModel) (jsonString.length() == 0 ? null : GsonHolder.get().fromJson(jsonString, new SecondaryBackgroundTypeToken().getType()));
            } else {
                result = null;
            }
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        if (!ResultCompat.isFailure_impl(result)) {
            return (MixCardBgModel) result;
        }
        return null;
    }
}
