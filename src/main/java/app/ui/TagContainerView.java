/*
 * A horizontal container that adds brand tag labels one at a time and tracks how many were kept
 * and how much width they use. addTag builds a label config, binds it to a BrandTagLayout appended
 * as an invisible child, loads an optional icon, and estimates the tag's width. It reveals the tag
 * only if the new total fits within maxWidth or force is set; a rejected tag stays an invisible
 * child and is not counted. reset clears the children and both counters and makes the container
 * visible.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

public final class TagContainerView extends LinearLayout {
    /**
     * tagCount is the number of tags accepted since the last reset; usedWidth is the sum of their
     * estimated widths in pixels.
     */
    public int tagCount;
    public int usedWidth;

    public final void reset() {
        // Records the removal point for the NPE checker before every child is removed.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        removeAllViews();
        this.usedWidth = 0;
        this.tagCount = 0;
        // The old visibility is passed to AttachInfoRecomputeHelper.recompute together with the
        // new value 0, which is VISIBLE.
        int visibility = getVisibility();
        setVisibility(0);
        AttachInfoRecomputeHelper.recompute(visibility, 0, this);
    }

    public final int getShowTagNum() {
        return this.tagCount;
    }

    public TagContainerView(Context context, AttributeSet attr) {
        super(context, attr, 0);
        // 0 is LinearLayout.HORIZONTAL, so the tags line up in a row.
        setOrientation(0);
    }

    // Bits 32, 64 and 128 of defaultsMask reset margin, padding and force to their defaults.
    public static boolean addTag(TagContainerView tagContainerView, String text, int iconId, int textColor, String iconUrl, int maxWidth, int margin, int padding, boolean force, int defaultsMask) {
        // Example: a defaultsMask of 96 sets bits 32 and 64, so margin and padding become 0 while
        // force keeps the caller's value.
        if ((defaultsMask & 32) != 0) {
            margin = 0;
        }
        if ((defaultsMask & 64) != 0) {
            padding = 0;
        }
        if ((defaultsMask & 128) != 0) {
            force = false;
        }
        // Throws NullPointerException at once if the container is null.
        tagContainerView.getClass();
        Context context = tagContainerView.getContext();
        LabelViewBuilder createLabelViewBuilder = LabelViewBuilders.create();
        createLabelViewBuilder.setText(text);
        createLabelViewBuilder.setStyle(62);
        createLabelViewBuilder.setIconId(iconId);
        createLabelViewBuilder.setTextColor(textColor);
        createLabelViewBuilder.setPaddingEnd(padding);
        createLabelViewBuilder.setPaddingStart(padding);
        createLabelViewBuilder.setMarginEnd(margin);
        createLabelViewBuilder.setMarginStart(margin);
        // -2 is WRAP_CONTENT for both width and height.
        createLabelViewBuilder.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        createLabelViewBuilder.setRadius(ViewVisibility4.dpToPx(2.0f, context));
        // The icon is a 14 dp square, set on the builder's config before build is called.
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams((int) ViewVisibility4.dpToPx(14.0f, context), (int) ViewVisibility4.dpToPx(14.0f, context));
        LabelConfig3 pendingConfig = createLabelViewBuilder.config;
        if (pendingConfig != null) {
            pendingConfig.iconLayoutParams = iconLayoutParams;
        }
        createLabelViewBuilder.build();
        final LabelConfig3 config = createLabelViewBuilder.config;
        // If the builder has no config after build, nothing is added and the call returns false.
        if (config != null) {
            BrandTagLayout brandTagLayout = new BrandTagLayout(context, null, 6);

            // 4 is View.INVISIBLE, so the tag takes part in layout but stays hidden until it is
            // accepted.
            ViewUtils5.setVisibility(brandTagLayout, 4);
            brandTagLayout.bind(config);
            int childCount = tagContainerView.getChildCount();
            tagContainerView.addView(brandTagLayout, childCount);
            // Every tag after the first accepted one gets an 8 dp start margin to separate it from
            // the previous tag.
            if (tagContainerView.getShowTagNum() != 0) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) brandTagLayout.getLayoutParams();
                layoutParams.setMarginStart((int) ViewVisibility4.dpToPx(8.0f, context));
                LayoutParamsHook.beforeSetLayoutParams(brandTagLayout);
                brandTagLayout.setLayoutParams(layoutParams);
            }
            ImageView imageView = (ImageView) brandTagLayout.findViewById(brandTagLayout.getImageId());
            // The icon is loaded only for a non-empty URL. Rule 15 is CENTER_VERTICAL; the image
            // also gets a 4 dp end margin and is made visible.
            if (!TextUtils.isEmpty(iconUrl) && iconUrl != null) {
                LightenImageRequestBuilder request = ImageRequestFactory4.fromUri(iconUrl);
                request.targetView = imageView;
                ViewUtils5.load(request);
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams3.addRule(15);
                layoutParams3.setMarginEnd((int) ViewVisibility4.dpToPx(4.0f, context));
                ViewUtils5.setLayoutParams(imageView, layoutParams3);
                ViewUtils5.updateVisibility(0, imageView);
            }
            // The text width is measured with the label's own paint, found by searching the
            // container's children for the description id.
            int textWidth = (int) ((TextView) tagContainerView.findViewById(brandTagLayout.getDescId())).getPaint().measureText(text);
            int iconWidth;
            // 8 is View.GONE. A gone icon adds no width; otherwise the icon counts as 18 dp, plus
            // 8 dp when earlier tags were accepted.
            if (imageView.getVisibility() == 8) {
                iconWidth = 0;
            } else {
                iconWidth = (int) ViewVisibility4.dpToPx(18.0f, context)
                        + (tagContainerView.getShowTagNum() == 0 ? 0 : (int) ViewVisibility4.dpToPx(8.0f, context));
            }
            // Example: usedWidth 100, margin 4, text 60 and icon 18 give 100 + 8 + 60 + 18 = 186.
            // With maxWidth 180 and force false, the tag is rejected.
            int calI = tagContainerView.usedWidth + (margin * 2) + textWidth + iconWidth;
            if (!force && calI > maxWidth) {
                return false;
            }

            // Only accepted tags raise the counters and become visible.
            tagContainerView.usedWidth = calI;
            tagContainerView.tagCount++;
            ViewUtils5.setVisibility(brandTagLayout, 0);
            return true;
        }
        return false;

    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true claims every touch that reaches this view, so the event does not bubble
        // up to the parent views.
        return true;
    }
}
