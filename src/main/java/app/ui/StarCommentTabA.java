/*
 * Tab description for star comments; the title comes from string resource pm2, and the widget is
 * fetched from the star comment service on each call.
 */
package app.ui;

import com.bytedance.android.livesdk.api.revenue.starcomment.IStarCommentService;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class StarCommentTabA implements WidgetInfo2 {
    @Override
    public final CharSequence getTitle() {
        return DisplayUtils3.getStringResource(R.string.pm2);
    }

    @Override
    public final LiveWidget getWidget() {
        return ServiceLocator26.get(IStarCommentService.class).getExtendWidget();
    }
}
