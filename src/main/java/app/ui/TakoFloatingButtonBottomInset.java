/*
 * Computes the bottom inset for the Tako floating button. When the ConfigHolder88 flag is on and
 * the API level is 30 or higher, it reads the navigation bar inset from the root window insets of
 * the button's activity window, and falls back to the top page host's activity when that window is
 * not attached. Otherwise it asks ScreenUtils10 for the nav bar height. Any missing step in the
 * window lookup leaves the result at 0.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.BaseTakoFloatingButtonAssem;

import kotlin.jvm.functions.Function0;

public final class TakoFloatingButtonBottomInset extends LambdaBase implements Function0 {
    public final BaseTakoFloatingButtonAssem floatingButton;

    public TakoFloatingButtonBottomInset(final BaseTakoFloatingButtonAssem assem) {
        super(0);
        this.floatingButton = assem;
    }

    @Override
    public final Object invoke() {
        // The config value is read again on every call.
        final boolean value = (Boolean) ConfigHolder88.value.getValue();
        // Stays 0 whenever the lookup is abandoned through break lookup or the insets are
        // unavailable.
        int bottomInset = 0;
        lookup:
        {
            // WindowInsets.Type and getInsets exist only from API 30, hence the version check;
            // older versions, or the flag off, use the screen helper.
            if (value && Build.VERSION.SDK_INT >= 30) {
                final Context context = this.floatingButton.getContext_2();
                Activity activityContext;
                Window window;
                View decorView;
                // Falls back to the top page's window when the button's own window is not attached
                if (context == null || (activityContext = TuxDialogHelper.findActivity(context)) == null
                        || (window = activityContext.getWindow()) == null || (decorView = window.getDecorView()) == null
                        || !decorView.isAttachedToWindow()) {
                    // Each fallback step that comes up null breaks out with 0; the decor view
                    // found here is not yet known to be attached.
                    final ScenePageHost topHost = ActivityStack2.getTopHost();
                    if (topHost == null) {
                        break lookup;
                    }
                    final Activity activity = topHost.getActivity();
                    if (activity == null) {
                        break lookup;
                    }
                    final Activity activityContext2 = TuxDialogHelper.findActivity(activity);
                    if (activityContext2 == null) {
                        break lookup;
                    }
                    final Window window2 = activityContext2.getWindow();
                    if (window2 == null) {
                        break lookup;
                    }
                    decorView = window2.getDecorView();
                    if (decorView == null) {
                        break lookup;
                    }
                }
                // Checked again because the fallback decor view may itself be detached, in which
                // case the result stays 0.
                if (decorView.isAttachedToWindow()) {
                    final WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
                    if (rootWindowInsets != null) {
                        // navigationBars excludes the status bar and keyboard; e.g. a navigation
                        // bar 126 px tall at the bottom gives 126.
                        final Insets insets = rootWindowInsets.getInsets(WindowInsets.Type.navigationBars());
                        if (insets != null) {
                            bottomInset = insets.bottom;
                        }
                    }
                }
            } else {
                // The helper's value is returned as is, with no window or attachment check.
                bottomInset = ScreenUtils10.getNavBarHeight(this.floatingButton.getContext_2());
            }
        }
        return bottomInset;
    }
}
