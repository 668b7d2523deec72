/*
 * Share tip variant with a divider. The divider follows the toggle state and is shown with every
 * tip, and showTip also resizes the tip icon to a fixed square.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShareTipDividerView extends ShareTipView {
    public View tipDivider;

    @Override
    public final void onToggle(boolean z) {
        super.onToggle(z);
        View tipDividerFromXml = getTipDividerFromXml();
        if (tipDividerFromXml != null) {
            // The divider is GONE (8) when toggled off and VISIBLE (0) when on; this step is
            // skipped if the layout has no divider.
            int i = 8;
            if (z) {
                i = 0;
            }
            ViewUtils.setVisibility(i, tipDividerFromXml);
        }
    }

    @Override
    public final void showTip(String str, Float f) {
        super.showTip(str, f);
        ViewGroup.LayoutParams layoutParams = getTipIvFromXml().getLayoutParams();
        // 14, passed through DpConverter and rounded, sets both the width and the height, so the
        // icon is square.
        Integer size = 14;
        layoutParams.width = DimensionUtils.roundToInt(DpConverter.convert(size));
        layoutParams.height = DimensionUtils.roundToInt(DpConverter.convert(size));
        View tipDividerFromXml = getTipDividerFromXml();
        if (tipDividerFromXml != null) {
            ViewUtils.setVisibility(0, tipDividerFromXml);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.cs_;
    }

    public final View getTipDividerFromXml() {
        // Caches the first successful lookup; a null result is looked up again on the next call.
        if (this.tipDivider != null) {
            return this.tipDivider;
        }
        View findViewById = findViewById(R.id.x9k);
        this.tipDivider = findViewById;
        return findViewById;
    }

    public final void setTipDividerFromXml(View view) {
        this.tipDivider = view;
    }

    public ShareTipDividerView(Context context) {
        super(context, null);
    }
}
