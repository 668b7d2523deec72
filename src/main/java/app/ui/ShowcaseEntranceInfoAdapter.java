/*
 * Builds an EcommerceEntrance.ShowcaseEntranceInfo from a JSON object, filling the name,
 * sold-count and selling-point fields. selling_point items go through ListAdapter3 with a
 * SellingPointAdapter. JSON nulls leave a field untouched, and unknown keys are skipped.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.livesdk.message.proto.EcommerceEntrance;

import java.io.IOException;

/**
 * Raw JsonTypeAdapter, so parse returns Object and the caller casts it.
 */
public final class ShowcaseEntranceInfoAdapter implements JsonTypeAdapter {

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return readShowcaseEntranceInfo(jsonReader);
    }

    /**
     * Returns null for a JSON null; a repeated key keeps its last non-null value.
     */
    public static EcommerceEntrance.ShowcaseEntranceInfo readShowcaseEntranceInfo(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }
        EcommerceEntrance.ShowcaseEntranceInfo showcaseEntranceInfo = new EcommerceEntrance.ShowcaseEntranceInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            if (nextName != null) {
                // Each case peeks first, because nextString and nextLong throw on a null token.
                switch (nextName) {
                    case "showcase_name":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            showcaseEntranceInfo.showcaseName = reader.nextString();
                            break;
                        }
                    case "sold_count":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            // sold_count takes a number or a numeric string such as 350 or "350";
                            // a fractional value throws.
                            showcaseEntranceInfo.soldCount = reader.nextLong();
                            break;
                        }
                    case "format_sold_count":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            // nextString returns a number's text form, so 1.2 becomes the string
                            // "1.2".
                            showcaseEntranceInfo.formatSoldCount = reader.nextString();
                            break;
                        }
                    case "selling_point":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            // Null entries are dropped, so [x,null] yields a one-item list.
                            showcaseEntranceInfo.sellingPoint = ListAdapter3.readList(reader, new SellingPointAdapter());
                            break;
                        }
                    // skipValue drops the whole value of an unknown key, nested objects included.
                    default:
                        reader.skipValue();
                        break;
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return showcaseEntranceInfo;
    }
}
