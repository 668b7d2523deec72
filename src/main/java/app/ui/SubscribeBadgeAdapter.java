/*
 * Reads a subscription badge from a streaming JSON object, filling its two images and its
 * customized flag and skipping every other key. The instance parse method only delegates to the
 * static parser.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.live.base.model.user.SubscribeBadge;

import java.io.IOException;

public final class SubscribeBadgeAdapter implements JsonAdapter {
    public static SubscribeBadge parseBadge(JsonReader jsonReader) throws IOException {
        // A JSON null yields a null badge; any other token must start an object for beginObject to
        // succeed.
        if (jsonReader.peek() == JsonToken.NULL) {
            return null;
        }
        SubscribeBadge subscribeBadge = new SubscribeBadge();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName != null) {
                // Keys are first matched by String.hashCode and then confirmed with equals, since
                // different strings can share a hash; a failed check breaks out to skipValue.
                switch (nextName.hashCode()) {
                    case -1883868374:
                        if (!nextName.equals("origin_img")) {
                            break;
                        }
                        // A null value is consumed with nextNull and leaves the field at its
                        // default; with duplicate keys, the last non-null value wins.
                        if (jsonReader.peek() != JsonToken.NULL) {
                            subscribeBadge.originImage = BackgroundInfoParser.parseImage(jsonReader);
                            continue;
                        }
                        jsonReader.nextNull();
                        continue;
                    case -1290893620:
                        if (!nextName.equals("preview_img")) {
                            break;
                        }
                        if (jsonReader.peek() != JsonToken.NULL) {
                            subscribeBadge.previewImage = BackgroundInfoParser.parseImage(jsonReader);
                            continue;
                        }
                        jsonReader.nextNull();
                        continue;
                    case 724321974:
                        if (!nextName.equals("is_customized")) {
                            break;
                        }
                        if (jsonReader.peek() != JsonToken.NULL) {
                            subscribeBadge.isCustomized = jsonReader.nextBoolean();
                            continue;
                        }
                        jsonReader.nextNull();
                        continue;
                    default:
                        break;
                }
            }
            // Unknown or unmatched key
            jsonReader.skipValue();
        }
        // Every member must have been consumed by now, which the skip step ensures for unknown
        // keys.
        jsonReader.endObject();
        return subscribeBadge;
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        return parseBadge(jsonReader);
    }
}
