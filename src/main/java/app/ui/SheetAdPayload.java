/*
 * An immutable AdLoadBase that carries the router source and click target, title and subtitle, the
 * prepared AdlpExtraModel, the sheet state, scene, prefetch flag, fragment args and a quick
 * action. Only target and source are exposed through the base getters; everything else is read
 * from the public fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.AdlpExtraModel;
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterQuickActionModel;

public final class SheetAdPayload extends AdLoadBase {
    public final AdlpExtraModel extraModel;
    public final AwemeFragmentArgs eventSink;
    public final AdSceneEnum loader;
    public final boolean prefetched;
    public final CRouterQuickActionModel quickAction;
    public final CRouterContext source;
    public final SheetState sheetState;
    public final String subtitle;
    public final CRouterClickPayload target;
    public final String title;

    /**
     * Arguments are stored as given but in a different order from the fields: the scene goes to
     * loader and the fragment args to eventSink. No argument is checked for null.
     */
    public SheetAdPayload(CRouterContext cRouterContext, CRouterClickPayload cRouterClickPayload, String str, String str2, AdlpExtraModel adlpExtraModel, SheetState sheetState, AdSceneEnum adSceneEnum, boolean z, AwemeFragmentArgs awemeFragmentArgs, CRouterQuickActionModel cRouterQuickActionModel) {
        this.source = cRouterContext;
        this.target = cRouterClickPayload;
        this.title = str;
        this.subtitle = str2;
        this.extraModel = adlpExtraModel;
        this.sheetState = sheetState;
        this.loader = adSceneEnum;
        this.prefetched = z;
        this.eventSink = awemeFragmentArgs;
        this.quickAction = cRouterQuickActionModel;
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
