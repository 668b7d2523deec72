/*
 * Handles the add-widget button: it logs the click, dismisses the sheet that holds the view, and,
 * where supported, asks the launcher to pin the small story widget. addedRef is set to true only
 * when a pin request is made.
 */
package app.ui;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.story.widget.SmallStoryWidget;

public final class StoryWidgetClickListener implements View.OnClickListener {
    public final View view;
    public final Context context;
    public final BooleanHolder addedRef;

    public StoryWidgetClickListener(View view, Context context, BooleanHolder addedRef) {
        this.view = view;
        this.context = context;
        this.addedRef = addedRef;
    }

    @Override
    public final void onClick(View it) {
        AppLogger2.INSTANCE.getReporter().report("add_story_to_home_screen_nscreen", "add_widget_btn", true);
        String pageId = TuxSheet._pnsPageId;
        SheetHelper.dismiss(view, SuccessSheetState.INSTANCE);

        // Pinning needs API 26 or later and a launcher that supports pin requests; otherwise the
        // click only logs and dismisses. The request passes no extras and no callback, so addedRef
        // marks a request made, not a widget added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported()) {
            addedRef.element = true;
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName provider = new ComponentName(context, SmallStoryWidget.class);
            appWidgetManager.requestPinAppWidget(provider, null, null);
        }
    }
}
