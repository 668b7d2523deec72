/*
 * A clickable span that records an auto-share click and then opens the route held in its box
 * through SmartRouter, when a route is present.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;

public final class RouteOpenClickListener extends UnderlinedClickableSpan {
    public final ValueBox<String> route;

    public RouteOpenClickListener(ValueBox<String> valueBox) {
        super();
        this.route = valueBox;
    }

    @Override
    public final void onClick(View widget) {
        // The click is recorded even when no route is set.
        BulletinBoardAutoShareDataManager.markAutoShareClicked();
        // The box is read at click time, so a route stored after construction is still used.
        if (this.route.element != null) {
            SmartRouter.buildRoute(widget.getContext(), this.route.element).open();
        }
    }
}
