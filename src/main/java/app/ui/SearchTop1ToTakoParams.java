/*
 * Describes the SearchTop1ToTako request as a bridge param model, where each getter reads the key
 * named in its keyPath. Only enter_method and origin_type are marked required. Numeric fields come
 * back as Number and maps as Map<String, Object>. SearchTop1ToTakoHandler converts them, e.g.
 * carryup_scene through intValue and landing page request values through String.valueOf.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface SearchTop1ToTakoParams extends XBaseParamModel {
    @BridgeParam( isGetter = true, keyPath = "enter_method", required = true)
    String getEnterMethod();

    @BridgeParam( isGetter = true, keyPath = "origin_type", required = true)
    Number getOriginType();

    @BridgeParam( isGetter = true, keyPath = "auto_send_msg_content", required = false)
    String getAutoSendMsgContent();

    @BridgeParam( isGetter = true, keyPath = "extra_info", required = false)
    Map<String, Object> getExtraInfo();

    @BridgeParam( isGetter = true, keyPath = "carryup_scene", required = false)
    Number getCarryupScene();

    @BridgeParam( isGetter = true, keyPath = "nimble_params", required = false)
    Map<String, Object> getNimbleParams();

    @BridgeParam( isGetter = true, keyPath = "search_landing_page_request", required = false)
    Map<String, Object> getSearchLandingPageRequest();

    @BridgeParam( isGetter = true, keyPath = "passExtra", required = false)
    Map<String, Object> getPassExtra();

    @BridgeParam( isGetter = true, keyPath = "carryup_type", required = false)
    String getCarryupType();
}
