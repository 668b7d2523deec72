/*
 * Shows a shipping address suggestion: a list of single-line rich-text descriptions and a use
 * button. The constructor inflates the layout into this view and looks up the description
 * container and the button. It also gives the button a rounded themed background. setCandInputData
 * rebuilds the description lines from scratch on each call. setUseBtnClickListener attaches the
 * caller's action to the button. Both methods do nothing to a child that the layout lacks.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ShippingAddressRichInfo;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ecommerce.clicks.TaggedClickListener;

public final class ShippingAddressInfoView extends LinearLayout {

    public final LinearLayout descriptionContainer;

    public final TuxTextView useButton;

    public ShippingAddressInfoView (Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = ViewUtils5.getLayoutInflater(context);
        ViewUtils5.inflateLayout(
                R.layout.agn,
                inflater,
                this
        );
        this.descriptionContainer = findViewById(R.id.fa3);
        this.useButton = findViewById(R.id.use_btn);
        // The button may be missing from the inflated layout, so it is styled only when found: 4dp
        // corners filled from a theme color attribute.
        if (useButton != null) {
            GradientDrawableBuilder gdBuilder = new GradientDrawableBuilder();
            gdBuilder.cornerRadius = DpConverter2.dpToPx(4);
            gdBuilder.colorAttr = R.attr.fs;
            useButton.setBackground(gdBuilder.build(getContext()));
        }
    }

    public final void setCandInputData (ShippingAddressRichInfo data) {
        // Without the container or its context nothing changes, not even the old lines.
        View view = this.descriptionContainer;
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                if (descriptionContainer != null) {
                    // Old lines are removed first so repeated calls replace rather than append.
                    ViewUtils5.removeAllViews(descriptionContainer);
                }
                // data itself must be non-null; a null description list leaves the container
                // empty.
                List<ECRichText> descriptionList = data.descriptionList;

                if (descriptionList != null) {
                    int index = 0;
                    for (ECRichText richText : descriptionList) {
                        int idx = index++;
                        // Only fires when the index wraps negative after Integer.MAX_VALUE
                        // entries.
                        if (idx < 0) {
                            CollectionChecks.throwIndexOverflow();
                            throw null;
                        }
                        TuxTextView tuxTextView = new TuxTextView(
                                context,
                                null,
                                6,
                                0
                        );
                        // Each description is one ellipsized line with a 2dp top gap from the line
                        // above.
                        tuxTextView.setMaxLines(1);
                        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
                        tuxTextView.setTuxFont(61);
                        tuxTextView.setTextColorRes(R.attr.a0t);
                        RtlUtils4.setPaddingRelative(
                                tuxTextView,
                                null, // start: Int? → null
                                DimensionUtils.dpToIntPx(2), // top
                                null, // end: Int? → null
                                null, // bottom: Int? → null
                                29    // flags
                        );

                        // Rich text is bound with the "use_location" event module and no event.
                        RichTextViews.enableRichText(
                                tuxTextView,
                                richText,
                                "use_location", // event_module
                                null            // event
                        );

                        if (descriptionContainer != null) {
                            descriptionContainer.addView(tuxTextView);
                        }
                    }
                }
            }
        }
    }

    public final void setUseBtnClickListener(Function0<Unit> block) {
        if (useButton != null) {
            // The block is wrapped in a TaggedClickListener with 36; when the button is absent no
            // listener is set and calls are ignored.
            ViewUtils5.setClickListener(
                    new TaggedClickListener(block, 36),
                    useButton
            );
        }
    }

}
