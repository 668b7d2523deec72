/*
 * Builds cart-signal records from either a JSONObject or a Map, and returns null for any other
 * input. It also forwards three kinds of signal to TakoSignalTask, but only while
 * isTakoRecordEnabled holds. The three post methods differ only in the int code given to the task:
 * 20, 21 or 22. Each discards exceptions thrown while the task runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.TakoProductCartSignal;

import java.util.Map;

import org.json.JSONObject;

public final class TakoSignalParser implements TakoEventSink {
    public static final TakoSignalParser INSTANCE = new TakoSignalParser();

    public static TakoProductCartSignal parseCartSignal(Object obj) {
        if (obj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) obj;
            Float salePrice;
            // Missing string fields become empty strings through optString. A missing or
            // unparsable sale price becomes 0.0, a missing quantity defaults to 1, and the
            // timestamp is taken at parse time.
            return new TakoProductCartSignal(jsonObject.optString("product_id"), jsonObject.optString("product_name"),
                    jsonObject.optString("sku_id"), jsonObject.optString("currency"),
                    (salePrice = FloatParser.parseFloatOrNull(jsonObject.optString("sale_price_value"))) != null
                            ? salePrice.floatValue() : 0.0F,
                    jsonObject.optInt("add_sku_num", 1), System.currentTimeMillis());
        }
        if (MapUtils7.isMap(obj)) {
            Map map = (Map) obj;
            Float salePrice;
            Integer skuNum;
            // For a map, String.valueOf turns an absent key into the text "null" rather than an
            // empty string. A quantity that fails to parse falls back to 1.
            return new TakoProductCartSignal(String.valueOf(map.get("product_id")),
                    String.valueOf(map.get("product_name")), String.valueOf(map.get("sku_id")),
                    String.valueOf(map.get("currency")),
                    (salePrice = FloatParser.parseFloatOrNull(String.valueOf(map.get("sale_price_value")))) != null
                            ? salePrice.floatValue() : 0.0F,
                    (skuNum = IntParser.parseIntOrNull(String.valueOf(map.get("add_sku_num")))) != null
                            ? skuNum.intValue() : 1,
                    System.currentTimeMillis());
        }
        return null;
    }

    public static boolean isTakoRecordEnabled() {
        // All three checks must pass: the config's product switch, its record switch, and the
        // landscape-visibility policy. The config is fetched separately for each switch.
        return TakoSignalConfigHolder.getConfig().enableProduct && TakoSignalConfigHolder.getConfig().enableRecord && TakoFeedPolicy.INSTANCE.isLandscapeVisible();
    }

    @Override
    public void postSignal(Object enumOrType, Object payload) {
        if (TakoSignalParser.isTakoRecordEnabled()) {
            // Code 20 marks a plain signal; the cart methods below use 21 and 22.
            TakoSignalTask task = new TakoSignalTask(enumOrType, payload, 20);
            try {
                task.invoke();
            } catch (Exception e) {
                // Failures while recording are ignored.
            }
        }
    }

    @Override
    public void postCartSignal(Object enumOrType, Object payload) {
        if (TakoSignalParser.isTakoRecordEnabled()) {
            TakoSignalTask task = new TakoSignalTask(enumOrType, payload, 21);
            try {
                task.invoke();
            } catch (Exception e) {
                // Failures while recording are ignored.
            }
        }
    }

    @Override
    public void postCartSignalUpdate(Object enumOrType, Object payload) {
        if (TakoSignalParser.isTakoRecordEnabled()) {
            TakoSignalTask task = new TakoSignalTask(enumOrType, payload, 22);
            try {
                task.invoke();
            } catch (Exception e) {
                // Failures while recording are ignored.
            }
        }
    }
}
