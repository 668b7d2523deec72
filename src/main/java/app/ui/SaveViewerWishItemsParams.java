/*
 * Typed view of a saveViewerWishItems request. Each getter maps one key path; entrance, saveType
 * and wishItems are marked required, and templateId and templateName are optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;
import java.util.Map;

@BridgeParamAnnotation
public interface SaveViewerWishItemsParams extends XBaseParamModel {
    @BridgeKeyPathAnnotation(isGetter = true, keyPath = "entrance", required = true)
    String getEntrance();

    @BridgeKeyPathAnnotation(isGetter = true, keyPath = "saveType", required = true)
    String getSaveType();

    @BridgeKeyPathAnnotation(isGetter = true, keyPath = "templateId", required = false)
    Number getTemplateId();

    @BridgeKeyPathAnnotation(isGetter = true, keyPath = "templateName", required = false)
    String getTemplateName();

    /**
     * Each wish item arrives as a loosely typed map with string keys.
     */
    @BridgeKeyPathAnnotation(isGetter = true, keyPath = "wishItems", required = true)
    List<Map<String, Object>> getWishItems();
}
