/*
 * Bridge method that registers saveViewerWishItems with PRIVATE access and supplies
 * SaveViewerWishItemsParams and SaveViewerWishItemsResult as its parameter and result model
 * classes.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SaveViewerWishItemsMethod2 extends BaseBridgeMethod6<SaveViewerWishItemsParams, SaveViewerWishItemsResult> {
    public static final Map<String, Object> DEFAULT_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "38948"));
    /**
     * The params list names the same keys that the SaveViewerWishItemsParams getters map.
     */
    @BridgeMethodAnnotation(name = "saveViewerWishItems", params = {"saveType", "entrance", "wishItems", "templateId", "templateName"})
    public final String name;
    public final AccessLevel access;

    public SaveViewerWishItemsMethod2() {
        this.name = "saveViewerWishItems";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends SaveViewerWishItemsParams> provideParamModel() {
        return SaveViewerWishItemsParams.class;
    }

    @Override
    public final Class<? extends SaveViewerWishItemsResult> provideResultModel() {
        return SaveViewerWishItemsResult.class;
    }
}
