/*
 * A clickable text span that opens a router route from the given activity, marks a shared int
 * holder and then calls the handler. It draws its text in a theme color with no underline.
 */
package app.ui;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.tiktok.lite.R;

public final class RouteClickableSpan extends ClickableSpan {

    public final Activity activity;
    public final String route;
    public final IntHolder clicked;
    public final FloatingNoticeBuilder onClickHandler;

    public RouteClickableSpan(Activity activity,
                              String route,
                              IntHolder clicked,
                              FloatingNoticeBuilder onClickHandler) {
        this.activity = activity;
        this.route = route;
        this.clicked = clicked;
        this.onClickHandler = onClickHandler;
    }

    /**
     * The holder is set before onSpanClicked runs, so the handler, and anyone sharing the same
     * IntHolder, already sees element equal to 1 as a record of the click.
     */
    @Override public void onClick(View view) {
        SmartRouter.buildRoute(activity, route).open();
        clicked.element = 1;
        onClickHandler.onSpanClicked();
    }

    @Override public void updateDrawState(TextPaint ds) {
        Integer color = ThemeAttrResolver2.resolveColorAttr(
                R.attr.zd,
                activity);
        // If the theme attribute does not resolve to a color, the paint keeps its current color.
        // The underline is removed in both cases.
        if (color != null) {
            ds.setColor(color.intValue());
        }
        ds.setUnderlineText(false);
    }
}
