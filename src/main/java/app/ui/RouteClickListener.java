/*
 * Handles a click by running an optional action first, then opening the stored route with the
 * host's context.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteClickListener implements View.OnClickListener {
    public final CommentSheetHost host;
    public final Function0<Unit> onClickAction;
    public final String route;

    public RouteClickListener(Function0<Unit> function0, CommentSheetHost commentSheetHost, String str) {
        this.onClickAction = function0;
        this.host = commentSheetHost;
        this.route = str;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> function0 = this.onClickAction;
        if (function0 != null) {
            function0.invoke();
        }
        // The route opens even when no action is set, and only after any action has run.
        SmartRouter.buildRoute(this.host.getContext(), this.route).open();
    }
}
