/*
 * Builds a status view for the parent's context, sized full width by 240 dp converted and rounded
 * to whole pixels, with layout variant 1 and a status of icon type 2 whose icon, title and
 * description come from app resources. The view is only given layout params, not attached to the
 * parent.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class StatusViewFactory {
    public static StatusView4 createStatusView(ViewGroup parent) {
        Context context = parent.getContext();
        StatusView4 statusView = new StatusView4(context, null, 6);
        ViewUtils5.setLayoutParams(statusView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Rounding.roundToInt(ResUtil.dpToPx(Integer.valueOf(240)))));
        statusView.setLayoutVariant(1);
        StatusBuilder status = new StatusBuilder();
        DrawableBuilder drawableBuilder = new DrawableBuilder();
        drawableBuilder.resId = R.drawable.mi;
        Drawable icon = drawableBuilder.build(context);
        status.iconType = 2;
        status.icon = icon;
        status.title = context.getString(R.string.j2j);
        status.description = context.getString(R.string.j5c);
        statusView.setStatus(status);
        return statusView;
    }
}
