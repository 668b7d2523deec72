/*
 * On click, shows a tooltip with a fixed message string above the clicked view. A new tooltip view
 * and popup are built on each click, and the shared INSTANCE holds no state.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShowPopupMenuClickListener implements View.OnClickListener {
    public static final ShowPopupMenuClickListener INSTANCE = new ShowPopupMenuClickListener();

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        // With no context, no tooltip can be built, so the click is ignored.
        if (context == null) {
            return;
        }
        TuxTooltipView tuxTooltipView = new TuxTooltipView(context);
        tuxTooltipView.setIconType(0);
        TuxTooltipView.setMessageWithColor(tuxTooltipView, context.getString(R.string.popup_tooltip_text), R.attr.tooltipTextColor);
        PopupBuilder popupBuilder = new PopupBuilderImpl(context);
        PopupParams params = popupBuilder.params;
        // The tooltip view becomes the popup's content and the clicked view its anchor, placed at
        // TOP.
        params.customView = tuxTooltipView;
        params.anchorView = view;
        params.position = PopupPosition4.TOP;
        popupBuilder.setStyle(R.attr.popupStyle);
        popupBuilder.create().show();
    }
}
