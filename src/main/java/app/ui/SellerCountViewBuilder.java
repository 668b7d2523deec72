/*
 * Builds a seller detail view from a SellerDetailInfo in one of two layouts, chosen by the bind
 * payload. The enabled layout is one horizontal row holding the count text followed by single-line
 * content. Otherwise it builds a vertical stack: a header row with the count and an optional tag,
 * then content of up to two lines. Every call creates new views and returns a group with no
 * parent, so the caller is responsible for attaching it.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerDetailInfo;
import com.ss.android.ugc.tiktok.lite.R;

public final class SellerCountViewBuilder {

    public static ViewGroup createSellerInfoView(Context context, SellerDetailInfo sellerDetailInfo, BindPayload bindPayload) {
        if (bindPayload.isEnabled()) {
            LinearLayout rootLinearLayout = new LinearLayout(context);
            // Orientation 0 is horizontal and gravity 16 centers children vertically, so the count
            // and content sit side by side in one centered row.
            rootLinearLayout.setOrientation(0);
            rootLinearLayout.setGravity(16);
            
            TuxTextView countView = new TuxTextView(context, null, 6, 0);
            countView.setTuxFont(72);
            countView.setTextColorRes(R.attr.a0r);
            countView.setText(sellerDetailInfo.countShowContent);
            rootLinearLayout.addView(countView);
            
            TuxTextView contentView = new TuxTextView(context, null, 6, 0);
            // Wrap-content width keeps the content right after the count; the 1 dp left and 12 dp
            // right margins are converted to whole pixels.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
            layoutParams.leftMargin = DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(1));
            layoutParams.rightMargin = DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(12));
            ViewUtils5.setLayoutParams(contentView, layoutParams);
            contentView.setTuxFont(71);
            contentView.setTextColorRes(R.attr.a0u);
            contentView.setText(sellerDetailInfo.content);
            // One line with an end ellipsis keeps long content from growing the row.
            contentView.setMaxLines(1);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
            rootLinearLayout.addView(contentView);
            
            return rootLinearLayout;
        } else {
            LinearLayout rootLayout = new LinearLayout(context);
            // Orientation 1 stacks children vertically and gravity 48 aligns them to the top.
            rootLayout.setOrientation(1);
            rootLayout.setGravity(48);
            
            LinearLayout headerLayout = new LinearLayout(context);
            headerLayout.setOrientation(0);
            // The header row is horizontal and vertically centered, like the enabled layout.
            headerLayout.setGravity(16);
            
            TuxTextView countView = new TuxTextView(context, null, 6, 0);
            countView.setTuxFont(62);
            countView.setTextColorRes(R.attr.a0r);
            countView.setText(sellerDetailInfo.countShowContent);
            headerLayout.addView(countView);
            
            String headTag = sellerDetailInfo.headTag;
            // A tag view is added only when headTag is non-null; an empty string still produces an
            // empty tag view.
            if (headTag != null) {
                TuxTextView tagView = new TuxTextView(context, null, 6, 0);
                tagView.setTuxFont(91);
                tagView.setTextColorRes(R.attr.gf);
                
                // The tag background uses a 2 dp radius on all four corners, converted to pixels,
                // with a default color taken from a theme attribute.
                GradientDrawableBuilder gdBuilder = new GradientDrawableBuilder();
                gdBuilder.defaultColorRes = R.attr.ge;
                gdBuilder.topLeftRadius = (float) DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(2));
                gdBuilder.topRightRadius = (float) DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(2));
                gdBuilder.bottomRightRadius = (float) DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(2));
                gdBuilder.bottomLeftRadius = (float) DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(2));
                tagView.setBackground(gdBuilder.build(context));
                
                // 2 dp of horizontal padding inside the tag, plus a 2 dp start margin that
                // separates it from the count.
                tagView.setPadding(DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(2)), 0, DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(2)), 0);
                ViewGroup.MarginLayoutParams tagLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
                tagLayoutParams.setMarginStart(DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(2)));
                ViewUtils5.setLayoutParams(tagView, tagLayoutParams);
                tagView.setText(headTag);
                headerLayout.addView(tagView);
            }
            
            // The header spans the full width (-1) with wrap-content height (-2).
            rootLayout.addView(headerLayout, new ViewGroup.LayoutParams(-1, -2));
            
            TuxTextView contentView = new TuxTextView(context, null, 6, 0);
            // The content fills the width under the header with 2 dp of space above it, and is cut
            // with an ellipsis after two lines.
            ViewGroup.MarginLayoutParams contentLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
            contentLayoutParams.topMargin = DimensionUtils2.toPixelSize(DpConverter2.dpToFloat(2));
            ViewUtils5.setLayoutParams(contentView, contentLayoutParams);
            contentView.setTuxFont(81);
            contentView.setTextColorRes(R.attr.a0u);
            contentView.setText(sellerDetailInfo.content);
            contentView.setMaxLines(2);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
            rootLayout.addView(contentView);
            
            return rootLayout;
        }
    }
}
