/*
 * Opens the paid drama center screen through SmartRouter, with a Bundle that carries scene ALL and
 * enter_from paid_series_detail_page.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterSceneEnum;

public final class SeriesCenterRouter {
    public static final SeriesCenterRouter INSTANCE = new SeriesCenterRouter();

    /**
     * Static, so callers need not go through INSTANCE; the context is used only to build the
     * route.
     */
    public static final void openCenter(Context context) {
        SmartRoute route = SmartRouter.buildRoute(context, "aweme://paidcontent/drama/center");
        Bundle extras = new Bundle();
        extras.putInt("scene", SeriesCenterSceneEnum.ALL.getValue());
        ViewUtils5.putString("enter_from", "paid_series_detail_page", extras);
        route.withParam(extras);
        route.open();
    }
}
