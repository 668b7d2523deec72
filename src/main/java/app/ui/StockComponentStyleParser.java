/*
 * Parses a JSON string into a StockComponentStyle with the shared Gson. It returns null when the
 * result has another type or when Gson throws the caught type s.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

import java.lang.reflect.Type;

public final class StockComponentStyleParser extends StyleDataHolder {
  @Override
  public final Object resolveStyle(String str) {
    Type type;
    try {
      Gson gson = GsonProvider.getGson();
      EcInitConfig initConfig = EcConfigProvider.getInitConfig();
      // A null init config is treated as the flag being off.
      if (initConfig != null ? initConfig.kotlinTypeOfEnable : false) {
        type = TypeUtils.toJavaType(TypeReflection.typeOf(StockComponentStyle.class));
      } else {
        type = new StockComponentStyleTypeToken().getType();
      }
      Object objFromJson = GsonProtectorUtils.fromJson(gson, str, type);
      if (objFromJson instanceof StockComponentStyle) {
        return (StockComponentStyle) objFromJson;
      }
      return null;
    } catch (s unused) {
      return null;
    }
  }
}
