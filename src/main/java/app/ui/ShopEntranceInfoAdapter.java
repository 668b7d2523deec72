/*
 * Builds an EcommerceEntrance.ShopEntranceInfo from a JSON object, one property at a time. Scalar
 * fields are read straight from the reader. selling_point goes through ListAdapter3 with a
 * SellingPointAdapter for its items, and store_label is handed to StoreLabelAdapter. JSON nulls
 * are consumed without touching the field, and unknown or null-named keys are skipped whole.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.livesdk.message.proto.EcommerceEntrance;

import java.io.IOException;

/**
 * Raw JsonTypeAdapter: parse returns Object, so callers cast the result to ShopEntranceInfo.
 */
public final class ShopEntranceInfoAdapter implements JsonTypeAdapter {

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return readShopEntranceInfo(jsonReader);
    }

    /**
     * Returns null for a JSON null; any other token must start an object, or beginObject throws. A
     * repeated key lets its last non-null value win.
     */
    public static EcommerceEntrance.ShopEntranceInfo readShopEntranceInfo(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }
        EcommerceEntrance.ShopEntranceInfo shopEntranceInfo = new EcommerceEntrance.ShopEntranceInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            if (nextName != null) {
                switch (nextName) {
                    case "shop_name":
                        // Each case peeks for null before reading, since nextString or nextInt on
                        // a null token would throw.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            shopEntranceInfo.shopName = reader.nextString();
                            break;
                        }
                    case "sold_count":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            // nextLong accepts a number or a numeric string, for example 1200 or
                            // "1200"; a fractional value like 12.5 throws.
                            shopEntranceInfo.soldCount = reader.nextLong();
                            break;
                        }
                    case "selling_point":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            // A fresh SellingPointAdapter is made for each call. Null items in the
                            // array are dropped, so [a,null,b] keeps two.
                            shopEntranceInfo.sellingPoint = ListAdapter3.readList(reader, new SellingPointAdapter());
                            break;
                        }
                    case "format_sold_count":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            shopEntranceInfo.formatSoldCount = reader.nextString();
                            break;
                        }
                    case "exp_rate_top_display":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            shopEntranceInfo.expRateTopDisplay = reader.nextString();
                            break;
                        }
                    case "exp_rate_percentile":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            // nextInt throws if the value does not fit an int exactly, for example
                            // 99.5.
                            shopEntranceInfo.expRatePercentile = reader.nextInt();
                            break;
                        }
                    case "rate_display_style":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            shopEntranceInfo.rateDisplayStyle = reader.nextInt();
                            break;
                        }
                    case "show_rate_not_applicable":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            // nextBoolean accepts only a true or false literal; a quoted "true"
                            // string throws.
                            shopEntranceInfo.showRateNotApplicable = reader.nextBoolean();
                            break;
                        }
                    case "store_label":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            // StoreLabelAdapter must consume the whole store_label value so the
                            // loop resumes at the next property name.
                            shopEntranceInfo.storeLabel = StoreLabelAdapter.readStoreLabel(reader);
                            break;
                        }
                    case "shop_rating":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            shopEntranceInfo.shopRating = reader.nextString();
                            break;
                        }
                    case "shop_id":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            shopEntranceInfo.shopId = reader.nextString();
                            break;
                        }
                    // Unknown keys are skipped along with any nested value, so extra properties do
                    // not break parsing.
                    default:
                        reader.skipValue();
                        break;
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject requires the loop to have consumed every property; a half-read value would
        // make it throw.
        reader.endObject();
        return shopEntranceInfo;
    }
}
