/*
 * Parameter model for minis.share, in which every field is optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface ShareParams5 extends XBaseParamModel {
    @BridgeKeyPath(keyPath = "title", isGetter = true, required = false)
    String getTitle();

    @BridgeKeyPath(keyPath = "desc", isGetter = true, required = false)
    String getDesc();

    @BridgeKeyPath(keyPath = "imageUrl", isGetter = true, required = false)
    String getImageUrl();

    /**
     * query arrives as a map of arbitrary values rather than as a string.
     */
    @BridgeKeyPath(keyPath = "query", isGetter = true, required = false)
    Map<String, Object> getQuery();
}
