/*
 * A plain successful bridge result with no error message and empty extra parameters. It serialises
 * to a map or a JSON object with isSuccess, errMessage and extraParams keys.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class SuccessResult2 implements BillboardResultModel {
    public String errMessage;
    public Map<String, ? extends Object> extraParams;
    /**
     * Starts true; setSuccess can change it, but convert still writes true.
     */
    public Boolean success = Boolean.TRUE;

    @Override
    public final Map<String, Object> convert() {
        Pair[] pairArr = new Pair[3];
        pairArr[0] = new Pair("isSuccess", Boolean.TRUE);
        // With errMessage unset this writes the string "null", while toJSON leaves the key out
        // because JSONObject.put drops null values.
        pairArr[1] = new Pair("errMessage", String.valueOf(this.errMessage));
        Map<String, ? extends Object> map = this.extraParams;
        // A null map set through setExtraParams is replaced by an empty map.
        if (map == null) {
            map = MapUtilsKt.emptyMap();
        }
        pairArr[2] = new Pair("extraParams", map);
        return MapUtilsKt.mapOfPairs(pairArr);
    }

    @Override
    public final String getErrMessage() {
        return this.errMessage;
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        return (Map<String, Object>) this.extraParams;
    }

    @Override
    public final Boolean isSuccess() {
        return this.success;
    }

    @Override
    public final List<String> provideResultList() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final void setErrMessage(String str) {
        this.errMessage = str;
    }

    @Override
    public final void setExtraParams(Map<String, ? extends Object> map) {
        this.extraParams = map;
    }

    @Override
    public final void setSuccess(Boolean bool) {
        this.success = bool;
    }

    @Override
    public final JSONObject toJSON() {
        try {
            JSONObject json = new JSONObject();
            json.put("isSuccess", this.success);
            json.put("errMessage", this.errMessage);
            json.put("extraParams", this.extraParams);
            return json;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public SuccessResult2() {
        // extraParams starts as an empty map, not null, so getExtraParams returns a map until
        // setExtraParams(null) is called.
        Map emptyMap = MapUtilsKt.emptyMap();
        this.extraParams = emptyMap;
    }
}
