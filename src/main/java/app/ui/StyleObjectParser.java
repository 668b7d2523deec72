/*
 * Parses a JSON string into a PriceComponentStyle with the shared Gson. The init-config flag picks
 * reflection or StyleObjectTypeToken to build the target Type, and a thrown s or wrong-typed
 * result gives null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

import java.lang.reflect.Type;

public final class StyleObjectParser extends StyleDataHolder {
    @Override
    public final Object resolveStyle(String str) {
        Type type;
        try {
            Gson gson = GsonProvider.getGson();
            EcInitConfig initConfig = EcConfigProvider.getInitConfig();
            // A missing config selects StyleObjectTypeToken.
            if (initConfig != null ? initConfig.kotlinTypeOfEnable : false) {
                type = TypeUtils.toJavaType(TypeReflection.typeOf(PriceComponentStyle.class));
            } else {
                type = new StyleObjectTypeToken().getType();
            }
            Object objFromJson = GsonProtectorUtils.fromJson(gson, str, type);
            if (objFromJson instanceof PriceComponentStyle) {
                return (PriceComponentStyle) objFromJson;
            }
            return null;
        } catch (s unused) {
            return null;
        }
    }
}
