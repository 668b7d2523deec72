/*
 * Binder that, when bound to a host view, makes its footer container visible and adds an
 * IntroPanelHolder. The panel's background uses the binder's fill color with 20 dp rounded top
 * corners, and its clickRelay points back at this binder.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class SheetFooterBinder extends BaseBinder2 {
    @Override // X.BaseBinder2
    public final void bind() {
        View view = this.host;
        // Every lookup is null-checked, so a missing host, container or context skips adding the
        // panel without error.
        if (view != null) {
            ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.giq);
            if (viewGroup != null) {
                // 0 is View.VISIBLE.
                ViewUtils5.setVisibility(0, viewGroup);
                View hostView = this.host;
                if (hostView != null) {
                    Context context = hostView.getContext();
                    if (context != null) {
                        IntroPanelHolder introPanelHolder = new IntroPanelHolder(context);
                        BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
                        backgroundBuilder.fillColor = this.fillColor;
                        backgroundBuilder.topRightRadius = DimenUtils.dpToPx(20);
                        backgroundBuilder.topLeftRadius = DimenUtils.dpToPx(20);
                        introPanelHolder.setBackground(backgroundBuilder.build(context));
                        introPanelHolder.clickRelay = new FooterClickRelay(this);
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The container
                        // is not cleared first, so each bind adds another panel.
                        viewGroup.addView(introPanelHolder, new FrameLayout.LayoutParams(-1, -2));
                    }
                }
            }
        }
    }
}
