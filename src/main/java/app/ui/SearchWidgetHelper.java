package app.ui;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.search.widget.core.ui.SearchMiddleWidget;

public final class SearchWidgetHelper {
    public static final SearchWidgetHelper INSTANCE = new SearchWidgetHelper();

    /**
     * Static helpers for search widgets: an Intent string-extra read that falls back to null, and
     * a check for whether any SearchMiddleWidget instance is placed.
     */
    public static String getStringExtraSafe(Intent intent, String key) {
        try {
            // Any exception yields null instead, and that includes a null intent.
            return intent.getStringExtra(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean hasSearchWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] widgetIds;
        try {
            ComponentName component = new ComponentName(context, SearchMiddleWidget.class);
            widgetIds = manager.getAppWidgetIds(component);
        } catch (Throwable e) {
            // Any failure counts as zero widgets, so the method returns false rather than
            // throwing.
            widgetIds = new int[0];
        }
        return !(widgetIds.length == 0);
    }
}
