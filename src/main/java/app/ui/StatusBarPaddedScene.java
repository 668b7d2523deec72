/*
 * Scene that shows the given title in a text view and keeps it clear of the top inset. Screen
 * adaptation gets the first chance to set the top margin; when it returns false the scene sets the
 * margin itself.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

public final class StatusBarPaddedScene extends Scene implements DiContainerOwner {
    public TextView textView;
    public final DiContainer diContainer;
    public final String title;

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public StatusBarPaddedScene(String title, DiContainer diContainer) {
        this.diContainer = diContainer;
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewCallProxy.inflate(inflater, R.layout.e0k, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null when id pul is absent, in which case neither title nor margin is set.
        this.textView = (TextView) findViewById(R.id.pul);
        TextView textView = this.textView;
        if (textView != null) {
            textView.setText(this.title);
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            // Offers 5 dp and the current top margin; a true result means adaptation took care of
            // the margin and the params are left as they are.
            if (!ScreenAdaptation.tryAdaptTopMargin(textView, PixelMath.roundToInt(DpConverter.fromDp(5)), margin.topMargin, true)) {
                // Fall back to the status bar height, or a fixed offset when no activity is attached
                Activity activity = this.mActivity;
                if (activity != null) {
                    margin.topMargin = Integer.valueOf(ScreenUtils.getStatusBarHeight(activity)).intValue();
                } else {
                    // Example: at a density of 3.0, 7 dp is about 21 px.
                    margin.topMargin = DpUtils.dpToPx(7.0d);
                }
                // Setting the edited params back is what makes the new top margin reach layout.
                ViewCallProxy.setTextViewLayoutParams(textView, margin);
            }
        }
    }
}
