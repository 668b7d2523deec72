package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * dataURL, filename and extension are required; saveToAlbum is optional.
 */
@BridgeParamAnnotation
public interface SaveDataUrlParams extends XBaseParamModel {
    @BridgeField(
            isGetter = true,
            required = true,
            keyPath = "dataURL"
    )
    String getDataURL();

    @BridgeField(
            isGetter = true,
            required = true,
            keyPath = "filename"
    )
    String getFilename();

    @BridgeField(
            isGetter = true,
            required = true,
            keyPath = "extension"
    )
    String getExtension();

    /**
     * Optional, and typed as a string rather than a boolean.
     */
    @BridgeField(
            isGetter = true,
            required = false,
            keyPath = "saveToAlbum"
    )
    String getSaveToAlbum();
}
