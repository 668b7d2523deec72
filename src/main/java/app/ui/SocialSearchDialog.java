/*
 * Full-screen social search dialog built on SharePanelController5. onCreate sets its layout, makes
 * the window fill the screen with a transparent status bar and a custom window animation, then
 * attaches a click action to one button and a touch action to an icon.
 */
package app.ui;

import Y.ViewActionListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SocialSearchDialog extends SharePanelController5 {
    public final Activity activity;

    public SocialSearchDialog(Activity activity) {
        super(activity, R.style.abw);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.cqo);
        Window window = getWindow();
        if (window != null) {
            // Color 0 is fully transparent, and -1 is MATCH_PARENT for both width and height, so
            // the dialog covers the whole screen.
            window.setStatusBarColor(0);
            window.setLayout(-1, -1);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.windowAnimations = R.style.abk;
            }
        }
        // Each view is looked up in the inflated layout and skipped if absent. Both listeners are
        // ViewActionListener instances bound to this dialog and differ only in the integer passed
        // with it.
        ActionButton actionButton = (ActionButton) findViewById(R.id.cje);
        if (actionButton != null) {
            ViewUtils5.setClickListener(actionButton, new ViewActionListener(this, 154));
        }
        TuxIconView tuxIconView = (TuxIconView) findViewById(R.id.o04);
        if (tuxIconView != null) {
            ViewUtils5.setTouchListener(tuxIconView, new ViewActionListener(this, 155));
        }
    }
}
