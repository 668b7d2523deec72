/*
 * Three-argument callback that receives a clicked view and a schema string, logs an event for the
 * rich text, then builds and opens a route for that schema; a null schema does nothing.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRoute;
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.HashMap;

import kotlin.Unit;

/**
 * Opens the route for a link clicked in rich text.
 */
public final class RouteClickHandler implements ThreeArgCallback {
    public final SpecSelectorLayout layout;
    public final ECRichText richText;
    public final DialogData2 fragment;

    public RouteClickHandler(BaseSkuFragment fragment, SpecSelectorLayout layout,
                             ECRichText richText) {
        this.fragment = fragment;
        this.layout = layout;
        this.richText = richText;
    }

    @Override
    public final Object invoke(Object view, Object url, Object extra) {
        View v = (View) view;
        String schema = (String) url;
        if (schema != null) {
            // Reporting happens before routing, so the event is logged even if building or opening
            // the route fails afterwards.
            ViewEventBinder3.report(
                    fragment,
                    new ActionParams2(),
                    new OrderSubmitCallback4(
                            richText,
                            329
                    )
            );
            // The route is built from the layout's context with an empty parameter map and the
            // flag false.
            SmartRoute route = SchemaRouter.buildRoute(
                    layout.getContext(),
                    schema,
                    new HashMap<>(),
                    false
            );
            // When the clicked view yields extra parameters, they are applied before open so they
            // travel with the route; otherwise the route opens with none.
            DialogData2 lane = LaneParamsProvider.fromView(v);
            if (lane != null) {
                ViewIdResolver.applyParams(route, lane);
            }
            route.open();
        }
        // Returns Unit in every case, as the Kotlin-style callback contract expects a value back.
        return Unit.INSTANCE;
    }
}
