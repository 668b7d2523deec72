/*
 * Converts stored values to and from a small JSON envelope holding a dataType code and a textual
 * value. encodeValue maps a Java value to a StorageDataType and its text, wraps both as JSON and
 * returns that string with the type's name. decodeValue reads the envelope back, choosing the
 * conversion by the code looked up in StorageDataType.idx. The two are not exact inverses: maps
 * and lists are encoded as OBJECT and ARRAY, and NUMBER text decodes through LongParsing or
 * DecimalParsing.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StorageValueCodec {
    public static final StorageValueCodec INSTANCE = new StorageValueCodec();

    public static Object decodeValue(JSONObject jSONObject) {
        // Both fields must be present; otherwise the result is null, the same as a stored NULL.
        if (jSONObject.has("dataType") && jSONObject.has("value")) {
            int code = jSONObject.optInt("dataType");
            StorageDataType found = StorageDataType.idx.get(code);
            // An unknown code such as 42 falls back to OTHER and so returns the raw text.
            StorageDataType dataType = found == null ? StorageDataType.OTHER : found;
            String raw = jSONObject.optString("value", "");
            Object result = raw;
            switch (dataType) {
                case NULL:
                    return null;
                case NUMBER:
                    {
                        // Whole numbers are tried first: "12" becomes Long 12, while "1.5" fails
                        // as a Long and goes to DecimalParsing.toFloatOrNull.
                        Long asLong = LongParsing.toLongOrNull(raw);
                        if (asLong == null) {
                            result = DecimalParsing.toFloatOrNull(raw);
                        } else {
                            result = asLong;
                        }
                        if (result == null) {
                            // Text that parses as neither, such as "abc", decodes to the integer 0
                            // rather than null.
                            return 0;
                        }
                        break;
                    }
                case BOOLEAN:
                    // Boolean.parseBoolean ignores case and yields false for anything but "true",
                    // so "yes" decodes to false.
                    return Boolean.parseBoolean(raw);
                case OBJECT:
                    {
                        Object parsed;
                        try {
                            parsed = new JSONObject(raw);
                            ResultOps.constructor_impl(parsed);
                        } catch (Throwable e) {
                            parsed = new ResultFailure(e);
                            ResultOps.constructor_impl(parsed);
                        }
                        // A ResultFailure wrapper carries an exception, so only a successfully
                        // parsed JSONObject is returned here.
                        if (ResultOps.exceptionOrNull_impl(parsed) == null) {
                            return parsed;
                        }
                        break;
                    }
                case ARRAY:
                    {
                        Object parsed;
                        try {
                            parsed = new JSONArray(raw);
                            ResultOps.constructor_impl(parsed);
                        } catch (Throwable e) {
                            parsed = new ResultFailure(e);
                            ResultOps.constructor_impl(parsed);
                        }
                        if (ResultOps.exceptionOrNull_impl(parsed) == null) {
                            return parsed;
                        }
                        break;
                    }
                case MAP:
                    // No encodeValue path writes MAP or LIST; these codes are decoded with the
                    // shared Gson via GsonProtectorUtils.fromJson and the matching type token.
                    return GsonProtectorUtils.fromJson(GsonHolder22.gson, raw, new StringObjectMapType2().getType());
                case LIST:
                    return GsonProtectorUtils.fromJson(GsonHolder22.gson, raw, new ObjectListType().getType());
                default:
                    break;
            }
            // Unparseable objects and arrays, strings and other types fall back to the raw value
            return result;
        }
        return null;
    }

    public static Pair<String, String> encodeValue(Object obj) {
        try {
            Pair<StorageDataType, Object> valuePair;
            if (obj == null) {
                StorageDataType storageDataType = StorageDataType.NULL;
                // null is stored with empty text under NULL, code 1.
                valuePair = new Pair<>(storageDataType, "");
            } else if (obj instanceof String) {
                StorageDataType storageDataType2 = StorageDataType.STRING;
                valuePair = new Pair<>(storageDataType2, obj);
            } else if (obj instanceof Number) {
                StorageDataType storageDataType3 = StorageDataType.NUMBER;
                // Numbers keep their toString form, so Integer 42 becomes "42" and Double 2.0
                // becomes "2.0".
                String obj2 = obj.toString();
                valuePair = new Pair<>(storageDataType3, obj2);
            } else if (obj instanceof Boolean) {
                StorageDataType storageDataType4 = StorageDataType.BOOLEAN;
                String valueOf = String.valueOf(((Boolean) obj).booleanValue());
                valuePair = new Pair<>(storageDataType4, valueOf);
            } else if (obj instanceof JSONObject) {
                StorageDataType storageDataType5 = StorageDataType.OBJECT;
                String jSONObject = ViewUtils.toJsonString((JSONObject) obj);
                valuePair = new Pair<>(storageDataType5, jSONObject);
            } else if (obj instanceof JSONArray) {
                StorageDataType storageDataType6 = StorageDataType.ARRAY;
                String jSONArray = obj.toString();
                valuePair = new Pair<>(storageDataType6, jSONArray);
            } else if (obj instanceof Map) {
                StorageDataType storageDataType7 = StorageDataType.OBJECT;
                String jSONObject2 = ViewUtils.toJsonString(new JSONObject((Map) obj));
                valuePair = new Pair<>(storageDataType7, jSONObject2);
            } else if (obj instanceof List) {
                StorageDataType storageDataType8 = StorageDataType.ARRAY;
                String jSONArray2 = new JSONArray((Collection) obj).toString();
                valuePair = new Pair<>(storageDataType8, jSONArray2);
            } else {
                // Any other type falls to OTHER with its toString text, which decodeValue returns
                // unchanged as a string.
                StorageDataType storageDataType9 = StorageDataType.OTHER;
                String obj3 = obj.toString();
                valuePair = new Pair<>(storageDataType9, obj3);
            }
            StorageDataType storageDataType10 = valuePair.getFirst();
            Object second = valuePair.getSecond();
            // For 42 the envelope carries dataType 3 and value "42", and the returned pair is that
            // JSON text with "NUMBER".
            String jSONObject3 = ViewUtils.toJsonString(new JSONObject().put("dataType", storageDataType10.getCode()).put("value", second));
            String name = storageDataType10.name();
            return new Pair<>(jSONObject3, name);
        } catch (Throwable thrown) {
            // A JSONException from put, or any other Throwable, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
