/*
 * Builds the view holder for a detail card row. The constructor looks up thirteen child views,
 * then styles them once so later binding only has to fill in data. It fixes the thumbnail at 52x52
 * dp with 8 dp corners, hides the overlay container, shows the count text and sets 6 dp margins on
 * the title and checkbox. It gives two optional views semi-transparent gradients tinted from a
 * theme color and gives the progress icon a rounded themed background. The item and tabListener
 * fields are mutable and stay null until they are bound.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.tag.TuxTag;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.NumberFormat;

import kotlin.text.a0;

public final class ShareDetailViewHolder extends RecyclerView.ViewHolder {

    public final SmartImageView coverView;

    public final View divider;
    public final CheckBoxView checkBox;

    public final SmartImageView thumbnailView;

    public final ProgressBarView2 progressView;
    public final TuxTextView progressText;

    public final TuxIconView progressIcon;

    public final TuxTextView titleText;
    
    public final TuxIconView moreIcon;
    public final ViewGroup overlayContainer;
    public final TuxIconView statusIcon;
    public final TuxTextView countText;
    public final TuxTag tagView;
    public final String separator;

    public EffectDraftDetailCardData item;
    public TabListener tabListener;

    public ShareDetailViewHolder(View view) {
        super(view);
        this.coverView = (SmartImageView) view.findViewById(R.id.cover);
        View brc = view.findViewById(R.id.brc);
        this.divider = brc;
        CheckBoxView tx0 = (CheckBoxView) view.findViewById(R.id.tx0);
        this.checkBox = tx0;
        SmartImageView jjz = (SmartImageView) view.findViewById(R.id.jjz);
        this.thumbnailView = jjz;
        ProgressBarView2 n3j = (ProgressBarView2) view.findViewById(R.id.n3j);
        this.progressView = n3j;
        TuxTextView n3i = (TuxTextView) view.findViewById(R.id.n3i);
        this.progressText = n3i;
        TuxIconView n3h = (TuxIconView) view.findViewById(R.id.n3h);
        this.progressIcon = n3h;
        TuxTextView oes = (TuxTextView) view.findViewById(R.id.oes);
        this.titleText = oes;
        TuxIconView aif = (TuxIconView) view.findViewById(R.id.aif);
        this.moreIcon = aif;
        ViewGroup fcj = (ViewGroup) view.findViewById(R.id.fcj);
        this.overlayContainer = fcj;
        TuxIconView fd3 = (TuxIconView) view.findViewById(R.id.fd3);
        this.statusIcon = fd3;
        TuxTextView fdb = (TuxTextView) view.findViewById(R.id.fdb);
        this.countText = fdb;
        TuxTag m2t = (TuxTag) view.findViewById(R.id.m2t);
        this.tagView = m2t;
        // Zero is formatted with the default locale's percent format only so its layout can be
        // inspected; one locale may print 0% and another 0 %.
        String formatted = NumberFormat.getPercentInstance().format(0);
        // Use a space separator only where the locale's percent format contains one.
        this.separator = (a0.LJJIJLIJ(formatted, ' ', 0, false, 6) == -1) ? "" : " ";
        view.setHapticFeedbackEnabled(false);
        // Each 52 dp dimension is converted to pixels and rounded separately, so the thumbnail
        // stays square at any density. For example, a density factor of 2 gives 104x104 px.
        Integer valueOf = 52;
        int sizePx = DimenUtils3.roundToInt(DpConverter.dpToPx(valueOf));
        Integer valueOf2 = 52;
        Size size = new Size(sizePx, DimenUtils3.roundToInt(DpConverter.dpToPx(valueOf2)));
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the overlay container starts out of
        // the layout while the count text starts shown.
        ViewUtils2.applyVisibility(8, fcj);
        ViewUtils2.setViewVisibility(fdb, 0);
        ViewGroup.LayoutParams layoutParams = oes.getLayoutParams();
        // The margins are set only when the title's layout params support margins; any other
        // params leave the title's spacing untouched.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                // The start margin and the bottom margin both use 6 dp, converted and rounded the
                // same way as the thumbnail size.
                Integer valueOf4 = 6;
                int marginPx = DimenUtils3.roundToInt(DpConverter.dpToPx(valueOf4));
                marginLayoutParams.setMarginStart(marginPx);
                marginLayoutParams.bottomMargin = DimenUtils3.roundToInt(DpConverter.dpToPx(valueOf4));
            }
        }
        // Both gradient views are optional in the layout. When present, each is made visible and
        // given a two-stop gradient built from the theme color's RGB with alphas 128 and 1.
        View findViewById = view.findViewById(R.id.xl7);
        if (findViewById != null) {
            ViewUtils2.updateVisibility(0, findViewById);
            Context context = findViewById.getContext();
            Integer resolvedColor = ThemeAttrResolver2.resolveColor(R.attr.dr, context);
            // If the theme attribute does not resolve, the value falls back to 0, so all three RGB
            // channels in the gradient are zero.
            int intValue = resolvedColor != null ? resolvedColor.intValue() : 0;
            // The shifts and masks take the red, green and blue bytes out of the packed ARGB int,
            // and the original alpha is replaced. For 0xFF336699 the channels are 0x33, 0x66 and
            // 0x99.
            findViewById.setBackground(DrawableUtils.createGradientDrawable(Color.argb(128, (intValue >> 16) & 255, (intValue >> 8) & 255, intValue & 255), Color.argb(1, (intValue >> 16) & 255, (intValue >> 8) & 255, intValue & 255)));
        }
        View findViewById2 = view.findViewById(R.id.c39);
        if (findViewById2 != null) {
            ViewUtils2.updateVisibility(0, findViewById2);
            Context context2 = findViewById2.getContext();
            Integer resolvedColor2 = ThemeAttrResolver2.resolveColor(R.attr.dr, context2);
            int intValue2 = resolvedColor2 != null ? resolvedColor2.intValue() : 0;
            // Same channel extraction as above, but the two alphas are passed in the opposite
            // order, so this gradient runs the other way.
            findViewById2.setBackground(DrawableUtils.createGradientDrawable(Color.argb(1, (intValue2 >> 16) & 255, (intValue2 >> 8) & 255, intValue2 & 255), Color.argb(128, (intValue2 >> 16) & 255, (intValue2 >> 8) & 255, intValue2 & 255)));
        }
        TuxTextView tuxTextView = countText;
        tuxTextView.setTuxFont(62);
        Integer valueOf6 = 8;
        // 8 dp is used twice: rounded to an int for the thumbnail rounding, and unrounded as a
        // float for the progress icon background radius.
        int radiusPx = DimenUtils3.roundToInt(DpConverter.dpToPx(valueOf6));
        ViewGroup.LayoutParams layoutParams2 = thumbnailView.getLayoutParams();
        // The thumbnail size is written into its existing layout params, which are then reapplied.
        // If the view has no params, the resize is skipped and only the rounding is applied.
        if (layoutParams2 != null) {
            layoutParams2.width = size.getWidth();
            layoutParams2.height = size.getHeight();
            ViewUtils2.setLayoutParams(thumbnailView, layoutParams2);
        }
        thumbnailView.getHierarchy().applyRounding(CornerRoundingParams.ofRadius(radiusPx));
        ViewGroup.LayoutParams layoutParams3 = checkBox.getLayoutParams();
        // The checkbox gets 6 dp top and end margins, under the same margin-params condition as
        // the title.
        if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams3;
            if (marginLayoutParams2 != null) {
                Integer valueOf7 = 6;
                marginLayoutParams2.topMargin = DimenUtils3.roundToInt(DpConverter.dpToPx(valueOf7));
                marginLayoutParams2.setMarginEnd(DimenUtils3.roundToInt(DpConverter.dpToPx(valueOf7)));
            }
        }
        TuxTextView tuxTextView2 = titleText;
        tuxTextView2.setTuxFont(62);
        // The progress icon background takes a corner radius and a theme color attribute, and the
        // color is resolved against the row's context when build runs.
        BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
        backgroundBuilder.cornerRadius = DpConverter.dpToPx(valueOf6);
        backgroundBuilder.colorAttr = R.attr.yq;
        progressIcon.setBackground(backgroundBuilder.build(view.getContext()));
    }
}
