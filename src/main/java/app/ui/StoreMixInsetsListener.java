/*
 * Window insets listener that pads the view's bottom by the bottom of the type-7 insets on every
 * pass. The first time for its activity, it also stores a bottom inset in a static field of
 * StoreMixActivity. That value is the type-7 bottom inset, the holder's fallback if that is zero,
 * or on API 29 the gap between real and app display heights. It is then converted using the
 * activity.
 */
package app.ui;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.ss.android.ugc.aweme.ecommerce.showcase.mix.view.StoreMixActivity;

// Pads the view by the bottom inset and records the activity's bottom inset once.
public final class StoreMixInsetsListener implements InsetsListener3 {

    public final StoreMixActivity activity;

    public StoreMixInsetsListener(StoreMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
        InsetsValues navBarInsets = insets.getInsets(7);
        view.setPadding(0, 0, 0, navBarInsets.bottom);

        StoreMixActivity activity = this.activity;
        // The guard flag lives on the activity, so the stored value is computed once per activity
        // instance, while the static field it writes is shared by all instances.
        if (!activity.insetsApplied) {
            activity.insetsApplied = true;
            int height = navBarInsets.bottom;
            StoreMixActivity.bottomInset = height;
            if (height == 0) {
                height = insets.getFallbackBottomInset();
                StoreMixActivity.bottomInset = height;
            }
            if (height == 0) {
                StoreMixActivity activity2 = this.activity;
                int navBarInset = 0;
                // The height gap is measured only on API 29; other versions keep 0. Example: a
                // real height of 2340 and an app height of 2200 give 140, and a negative gap is
                // clamped to 0.
                if (Build.VERSION.SDK_INT == 29) {
                    WindowManager wm = (WindowManager) ViewUtils5.getSystemService(activity2, "window");
                    Display display = ApiCallHooks.getDefaultDisplay(wm, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3ZuhKqaILhr0x1LFsyujD48Ix3ls6gO8l0NJEpBsPvBkP", null));
                    DisplayMetrics realMetrics = new DisplayMetrics();
                    DisplayMetrics metrics = new DisplayMetrics();
                    display.getRealMetrics(realMetrics);
                    display.getMetrics(metrics);
                    int diff = realMetrics.heightPixels - metrics.heightPixels;
                    navBarInset = diff > 0 ? diff : 0;
                }
                StoreMixActivity.bottomInset = navBarInset;
            }
            // The conversion runs on whichever of the three sources won, including 0.
            StoreMixActivity.bottomInset = DpConverter2.convert(StoreMixActivity.bottomInset, this.activity);
        }
        return insets;
    }
}
