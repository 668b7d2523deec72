/*
 * An immutable AdLoadBase that holds the router source and click target, title, subtitle, an int
 * limit, the prepared AdlpExtraModel, sheet state, scene and prefetch flag. Only source and target
 * are exposed through the base getters.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.AdlpExtraModel;

public final class SheetAdPayloadLite extends AdLoadBase {
    public final AdlpExtraModel extraModel;
    public final AdSceneEnum loader;
    public final boolean prefetched;
    public final CRouterContext source;
    public final SheetState sheetState;
    public final String subtitle;
    public final CRouterClickPayload target;
    public final String title;
    public final int limit;

    /**
     * The int argument sits between subtitle and extra model and is stored as limit without any
     * range check.
     */
    public SheetAdPayloadLite(CRouterContext cRouterContext, CRouterClickPayload cRouterClickPayload, String str, String str2, int i, AdlpExtraModel adlpExtraModel, SheetState sheetState, AdSceneEnum adSceneEnum, boolean z) {
        this.source = cRouterContext;
        this.target = cRouterClickPayload;
        this.title = str;
        this.subtitle = str2;
        this.limit = i;
        this.extraModel = adlpExtraModel;
        this.sheetState = sheetState;
        this.loader = adSceneEnum;
        this.prefetched = z;
    }

    @Override // app.ui.AdLoadBase
    public final CRouterClickPayload getTarget() {
        return this.target;
    }

    @Override // app.ui.AdLoadBase
    public final CRouterContext getSource() {
        return this.source;
    }
}
