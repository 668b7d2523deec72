package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * awemeList arrives as a string and hasMore as a Number. mode is optional and may be null.
 */
@EmptyMarkerAnnotation1
public interface SyncDataParams extends XBaseParamModel {
	@BridgeParamField(
    	isGetter = true,
    	keyPath = "awemeList",
    	required = true
	)
	String getAwemeList();

	@BridgeParamField(
    	isGetter = true,
    	keyPath = "hasMore",
    	required = true
	)
	Number getHasMore();

	@BridgeParamField(
    	isGetter = true,
    	keyPath = "mode",
    	required = false
	)
	Number getMode();

	@BridgeParamField(
    	isGetter = true,
    	keyPath = "uniqueKey",
    	required = true
	)
	String getUniqueKey();
}
