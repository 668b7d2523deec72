/*
 * Shows a tappable-looking product-page row with reusable child views. The constructor builds a
 * fixed horizontal row: a start icon, a weighted vertical column of text lines, an arrow label
 * that starts hidden, and a chevron icon. bindData can be called repeatedly with new data. It
 * restyles the background and icon, then grows or shrinks the column's TextViews to match the
 * non-null content entries instead of rebuilding them. It shows or hides the arrow label and tints
 * the chevron, falling back to the theme default. Each field is created once and reused by every
 * bind.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.richtextcontainer.model.SeaPdpRichTextContainerData;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SeaPdpRichTextContainerView extends LinearLayout {

    public final SmartImageView iconView;

    public final LinearLayout contentLayout;

    public final TuxTextView arrowTextView;

    public final TuxIconView arrowIconView;

    /**
     * All size constants are converted from dp when the class loads and stay fixed afterwards.
     */
    public static final int paddingHorizontal =
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(16));

    public static final int paddingVertical =
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));

    public static final int iconSize =
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(16));

    public static final int iconMarginEnd =
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));

    public static final int arrowSize =
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));

    public static final int arrowMarginStart =
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));

    public static final int itemSpacing =
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(2));

    public SeaPdpRichTextContainerView(Context context) {
        super(context, null, 0);

        // Set layout params (MATCH_PARENT, WRAP_CONTENT)
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        LayoutParamsChecker.check(this);
        setLayoutParams(layoutParams);

        // Initial padding
        setPadding(
                paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                paddingVertical
        );

        // Orientation + gravity
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Icon
        SmartImageView smartImageView = new SmartImageView(context);
        // Every child gets a generated id.
        smartImageView.setId(View.generateViewId());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                iconSize,
                iconSize
        );
        iconParams.setMarginEnd(iconMarginEnd);
        // Top gravity on the icon overrides the row's vertical centring, so the icon lines up with
        // the first text line when several lines are shown.
        iconParams.gravity = Gravity.TOP;
        ViewUtils5.setImageLayoutParams(smartImageView, iconParams);
        this.iconView = smartImageView;
        addView(smartImageView);

        // Content layout
        LinearLayout content = new LinearLayout(context);
        content.setId(View.generateViewId());
        // Zero width with weight 1 gives the column all space left between the icon and the arrow
        // views.
        ViewUtils5.setLinearLayoutParams(
                content,
                new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1.0f
                )
        );
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.START);
        this.contentLayout = content;
        addView(content);

        // Arrow text
        TuxTextView arrowText = new TuxTextView(context, null, 6, 0);
        arrowText.setId(View.generateViewId());
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        arrowParams.setMarginStart(arrowMarginStart);
        ViewUtils5.setTextLayoutParams(arrowText, arrowParams);
        arrowText.setTuxFont(71);
        // 8 is View.GONE, so the label takes no space until bindData supplies arrow content.
        ViewUtils5.setVisibility(arrowText, 8);
        this.arrowTextView = arrowText;
        addView(arrowText);

        // Arrow icon
        TuxIconView arrowIcon = new TuxIconView(context, null, R.attr.xb);
        arrowIcon.setId(View.generateViewId());
        ViewUtils5.setIconLayoutParams(
                arrowIcon,
                new LinearLayout.LayoutParams(arrowSize, arrowSize)
        );

        // Default chevron and tint; bindData restores this tint whenever no usable arrow color is
        // given.
        arrowIcon.setIconRes(R.raw.icon_chevron_right_offset_ltr);
        arrowIcon.setTintColorRes(R.attr.a0u);
        this.arrowIconView = arrowIcon;
        addView(arrowIcon);
    }

    public final void bindData(SeaPdpRichTextContainerData data) {
        // Background
        CustomColor backgroundColor = data.backgroundColor;
        // The background is cleared when the color is missing or unresolvable, so a reused view
        // never keeps an earlier item's background.
        if (backgroundColor != null) {
            Context context = this.getContext();
            Integer color = RichTextResolver.resolveColor(backgroundColor, context);
            if (color != null) {
                this.setBackgroundColor(color);
            } else {
                this.setBackground(null);
            }
        } else {
            this.setBackground(null);
        }

        // Icon
        IconBinder.bindIcon(this.iconView, data.icon);

        // StartContent
        List<ECRichText> contentList = data.content;
        if (contentList != null) {
            // Null entries are dropped first, so the child count matches the entries that will
            // actually be rendered.
            List<ECRichText> resolved = ListUtils17.filterNotNull(contentList);
            int currentCount = this.contentLayout.getChildCount();
            int targetCount = resolved.size();

            // Surplus rows are removed from the end; 5 existing children and 3 entries remove 2
            // views starting at index 3.
            if (currentCount > targetCount) {
                ViewUtils5.removeViews(contentLayout, targetCount, currentCount - targetCount);
            } else if (currentCount < targetCount) {
                int i = currentCount;
                while (i < targetCount) {
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    // Spacing applies to every row but the first; only new rows get it, so
                    // existing rows keep theirs.
                    params.topMargin = (i > 0) ? itemSpacing : 0;

                    TuxTextView tuxTextView = new TuxTextView(getContext(), null, 6, 0);
                    tuxTextView.setId(View.generateViewId());
                    ViewUtils5.setTextLayoutParams(tuxTextView, params);
                    tuxTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    // Each content line is one line and is ellipsized at the end.
                    tuxTextView.setMaxLines(1);
                    tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
                    tuxTextView.setTuxFont(61);
                    tuxTextView.setTextColorRes(R.attr.a0s);

                    contentLayout.addView(tuxTextView);
                    i++;
                }
            }

            // Rows are refilled in place every bind; getOrNull keeps an out-of-range index from
            // throwing, and any child that isn't a TuxTextView is skipped.
            for (int i = 0; i < targetCount; i++) {
                View child = contentLayout.getChildAt(i);
                if (child instanceof TuxTextView) {
                    TextView textView = (TextView) child;
                    ECRichText ecRichText = (ECRichText) ListUtils17.getOrNull(i, resolved);
                    RichTextViews.setRichText(textView, ecRichText, "sea_pdp_richtext_container", null);
                }
            }
        } else {
            // A null content list clears the column, while an empty list reaches the same state
            // through removeViews with targetCount 0.
            ViewUtils5.removeAllViews(contentLayout);
        }

        // ArrowContent
        ECRichText arrowContent = data.arrowContent;
        // 0 is View.VISIBLE; the label appears only when arrow content exists.
        if (arrowContent != null) {
            ViewUtils5.setVisibility(arrowTextView, 0);
            RichTextViews.setRichText(arrowTextView, arrowContent, "sea_pdp_richtext_end_arrow_content", null);
        } else {
            ViewUtils5.setVisibility(arrowTextView, 8);
        }

        // ArrowColor
        CustomColor arrowColor = data.arrowColor;
        // A resolved arrow color tints the chevron and ends the bind; otherwise it falls through
        // to the default tint attribute.
        if (arrowColor != null) {
            Integer tintColor = RichTextResolver.resolveColor(arrowColor, getContext());
            if (tintColor != null) {
                arrowIconView.setTintColor((int) tintColor);
                return;
            }
        }
        arrowIconView.setTintColorRes(R.attr.a0u);
    }
}
