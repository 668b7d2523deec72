/*
 * Deserialises a JSON string into a SellingPointStyle3 using the shared Gson from JsonMapUtils6.
 * When EcInitConfig.kotlinTypeOfEnable is set, TypeUtils builds the Type from the nullable class
 * type. Otherwise SellingPointStyleTypeToken provides it. Results of another type, and a thrown s,
 * become null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

public final class SellingPointStyleParser extends StyleDataHolder {
    @Override
    public final Object resolveStyle(String str) {
        try {
            Gson gson = JsonMapUtils6.getGson();
            ServiceLocator9 serviceLocator = ServiceLocator9.INSTANCE;
            serviceLocator.getClass();

            boolean enableKotlinType = false;
            EcInitConfig ecInitConfig = ServiceLocator9.getEcInitConfig();
            // Only a present config with the flag set switches to the TypeUtils path.
            if (ecInitConfig != null && ecInitConfig.kotlinTypeOfEnable) {
                enableKotlinType = true;
            }

            Object fromJson = GsonProtectorUtils.fromJson(
                    gson,
                    str,
                    enableKotlinType
                            ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(SellingPointStyle3.class))
                            : new SellingPointStyleTypeToken().getType()
            );

            // A null parse result fails this check and is returned as null.
            if (!(fromJson instanceof SellingPointStyle3)) {
                return null;
            }

            return (SellingPointStyle3) fromJson;
        } catch (s e) {
            return null;
        }
    }
}
