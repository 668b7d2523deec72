/*
 * Parameter model for the sub-bid bridge call; both keys are marked not required, so a caller may
 * send either one, both or neither.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SparkSubBidParams extends XBaseParamModel {
    @BridgeKeyAnnotation(
            isGetter = true,
            keyPath = "subBidToAdd",
            required = false
    )
    String getSubBidToAdd();

    @BridgeKeyAnnotation(
            isGetter = true,
            keyPath = "subBidToDelete",
            required = false
    )
    String getSubBidToDelete();
}
