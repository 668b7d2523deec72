/*
 * Builds a ShopLabelImage nested under StoreOfficialLabel from a JSON object, with the same keys
 * and handling as the identity-label image adapter but a different target type. Width and height
 * are read as ints, and uri, thumb_uri, color and minetype as strings. url_list and thumb_uri_list
 * are read as string lists via ListAdapter3. A JSON null leaves its field untouched, and unknown
 * or null-named keys are skipped.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.livesdk.message.proto.EcommerceEntrance;

import java.io.IOException;

/**
 * Raw JsonTypeAdapter, so callers must cast the Object result of parse to this ShopLabelImage
 * type.
 */
public final class StoreOfficialLabelImageAdapter implements JsonTypeAdapter {

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return readImage(jsonReader);
    }

    /**
     * A JSON null returns null, and any other non-object token makes beginObject throw. For
     * repeated keys, the last non-null value wins.
     */
    public static EcommerceEntrance.ShopEntranceInfo.StoreLabel.StoreOfficialLabel.ShopLabelImage readImage(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }
        EcommerceEntrance.ShopEntranceInfo.StoreLabel.StoreOfficialLabel.ShopLabelImage shopLabelImage = new EcommerceEntrance.ShopEntranceInfo.StoreLabel.StoreOfficialLabel.ShopLabelImage();
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // A null name is handled by skipping its value, which keeps the name/value pairing in
            // step.
            if (nextName != null) {
                switch (nextName) {
                    case "minetype":
                        // Peeking first matters, because nextString or nextInt called on a null
                        // token would throw.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            shopLabelImage.minetype = reader.nextString();
                            break;
                        }
                    case "height":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            // Example: 48 and "48" both give 48, and 48.0 also fits an int
                            // exactly, but 48.7 throws.
                            shopLabelImage.height = reader.nextInt();
                            break;
                        }
                    case "url_list":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            // Null strings inside the array are dropped; an empty array gives an
                            // empty list.
                            shopLabelImage.urlList = ListAdapter3.readList(reader, StringAdapter.ELEMENT_ADAPTER);
                            break;
                        }
                    case "color":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            shopLabelImage.color = reader.nextString();
                            break;
                        }
                    case "uri":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            shopLabelImage.uri = reader.nextString();
                            break;
                        }
                    case "width":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            // Same int rules as height; a value past Integer.MAX_VALUE throws.
                            shopLabelImage.width = reader.nextInt();
                            break;
                        }
                    case "thumb_uri":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            shopLabelImage.thumbUri = reader.nextString();
                            break;
                        }
                    case "thumb_uri_list":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            // A null thumb_uri_list is consumed above, so this field is set only
                            // when an array is present.
                            shopLabelImage.thumbUriList = ListAdapter3.readList(reader, StringAdapter.ELEMENT_ADAPTER);
                            break;
                        }
                    // skipValue consumes an unknown key's whole value, however deeply nested.
                    default:
                        reader.skipValue();
                        break;
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject checks that every property was read; a half-consumed value makes it throw.
        reader.endObject();
        return shopLabelImage;
    }
}
