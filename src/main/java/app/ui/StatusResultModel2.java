package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

/**
 * Result model whose annotated getter and setter pairs map four keys: displayStatusMap, errorCode,
 * errorMsg and response. Each setter uses the same keyPath as its getter, so both address one key.
 * Only response is marked required, and it is typed as LeagueRecommendData.
 */
@EmptyMarkerAnnotation2
public interface StatusResultModel2 extends XBaseResultModel {
    @ModelField(isGetter = true, keyPath = "displayStatusMap", required = false)
    Map<String, Object> getDisplayStatusMap();

    /**
     * errorCode is declared as a Number, so callers choose how to read it, for example with
     * intValue or longValue.
     */
    @ModelField(isGetter = true, keyPath = "errorCode", required = false)
    Number getErrorCode();

    @ModelField(isGetter = true, keyPath = "errorMsg", required = false)
    String getErrorMsg();

    @ModelField(isGetter = true, keyPath = "response", nestedClassType = LeagueRecommendData.class, required = true)
    LeagueRecommendData getResponse();

    /**
     * The setter accepts a map with any Object-subtype values, while the getter returns it as
     * Map<String, Object>.
     */
    @ModelField(isGetter = false, keyPath = "displayStatusMap", required = false)
    void setDisplayStatusMap(Map<String, ? extends Object> map);

    @ModelField(isGetter = false, keyPath = "errorCode", required = false)
    void setErrorCode(Number number);

    @ModelField(isGetter = false, keyPath = "errorMsg", required = false)
    void setErrorMsg(String str);

    @ModelField(isGetter = false, keyPath = "response", nestedClassType = LeagueRecommendData.class, required = true)
    void setResponse(LeagueRecommendData leagueRecommendData);
}
