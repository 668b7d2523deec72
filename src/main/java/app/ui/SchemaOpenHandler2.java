/*
 * Banner whose positive click and tail actions open a schema through SmartRouter. Both paths lead
 * into openSchema. That method gets an Android Context from the host cell's panel fragment and
 * does nothing if any link in that chain is missing.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;

public final class SchemaOpenHandler2 extends DefaultBannerViewProvider {
    public SchemaOpenHandler2(BannerViewModel context) {
        super(context);
    }

    /**
     * The index is ignored, and a null schema does nothing.
     */
    @Override
    public final void onPositiveAction(int index, String schema) {
        if (schema != null) {
            openSchema(schema);
        }
    }

    /**
     * The action type is not checked, so any tail action that carries a schema opens it; info
     * itself must be non-null.
     */
    @Override
    public final void onAction(BannerCommonTailAction.BannerActionType type, BannerActionInfo info) {
        BannerCommonAction action = info.commonAction;
        if (action == null) return;

        String schema = action.getSchema();
        if (schema != null) {
            openSchema(schema);
        }
    }

    public final void openSchema(String schema) {
        CellContextState host = feedContext.host;
        if (host == null) return;

        PanelContext pctx = host.getPanelContext();
        if (pctx == null) return;

        // A fragment that is not attached returns a null context, and that also stops the route.
        Fragment fragment = pctx.fragment;
        if (fragment == null) return;

        Context ctx = fragment.getContext();
        if (ctx == null) return;

        SmartRouter.buildRoute(ctx, schema).open();
    }
}
