/*
 * Builds a single-line select field as a horizontal row: an optional start icon at index 0, a
 * weighted label that takes the remaining width, and a fixed 20 dp end icon. Styled attributes
 * fill the initial text, colors and icons, then setSizeVariant applies one of four size presets
 * for height, padding, icon sizes, font and corner radius and re-runs the start icon, background
 * and press-foreground setup. inlineMode strips the background and press foreground and narrows
 * padding to 2 dp. Measured height is forced to the preset height once a preset has been applied.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class SelectFieldView extends LinearLayout implements TuxFieldContent {
    public final TuxTextView textView;
    public final TuxIconView endIconView;
    public TuxIconView startIcon;
    public float cornerRadius;
    /**
     * Preset height in pixels; it stays 0 until a valid variant is applied, and while it is 0
     * onMeasure leaves the height to the parent.
     */
    public int heightPx;
    public int iconSizePx;
    /**
     * Read by updateStartIcon as the width and height of the start icon drawable.
     */
    public int iconPadding;
    public int sizeVariant;
    public int tuxFont;
    public boolean inlineMode;
    /**
     * 0 means no start icon, and updateStartIcon then removes the icon view.
     */
    public int startIconRes;
    public CharSequence text;
    public CharSequence placeholderText;
    public final boolean alphaOnDisabled;
    public final int backgroundColor;
    public final int textColor;
    public final int startIconColor;
    public final int endIconColor;
    public final int placeholderTextColor;
    public TuxFieldContentCallback fieldCallback;

    /**
     * Turning inline on sets 2 dp start and end padding and removes the background and press
     * foreground; turning it off reapplies the current variant, which restores its padding,
     * rounded background and pressed foreground.
     */
    public final void setInlineMode(boolean value) {
        this.inlineMode = value;
        boolean inline = value;
        if (inline) {
            RtlUtils4.setRelativePadding(this, DimensionUtils2.roundToInt(DpConverter2.dpToPx(2)), null, DimensionUtils2.roundToInt(DpConverter2.dpToPx(2)), null, 26);
            this.updateBackground();
            boolean forceFallback = this.inlineMode;
            if (forceFallback) {
                this.setForeground(null);
                ViewTouchUtils.setTouchListenerWithHandler(this, null);
            } else {
                this.setOnTouchListener(null);
                ViewTouchUtils.setPressedForeground(this, this.cornerRadius);
            }
        } else {
            this.setSizeVariant(this.sizeVariant);
        }

    }

    /**
     * Stores the value and refreshes the label, which shows the placeholder only while text is
     * empty.
     */
    public final void setPlaceholderText(CharSequence value) {
        this.placeholderText = value;
        this.updateText();
    }

    /**
     * Stores the value and refreshes the label; a null or empty value brings the placeholder back.
     */
    public final void setText(CharSequence value) {
        this.text = value;
        this.updateText();
    }

    public final void setSizeVariant(int variant) {
        SizeVariantSpec sizeVariantParams;
        switch (variant) {
            case 0:
                sizeVariantParams = new SizeVariantSpec(48, 12, 24, 20, 101, 10);
                break;
            case 1:
                sizeVariantParams = new SizeVariantSpec(40, 8, 22, 20, 101, 8);
                break;
            case 2:
                sizeVariantParams = new SizeVariantSpec(32, 6, 18, 16, 41, 6);
                break;
            case 3:
                sizeVariantParams = new SizeVariantSpec(28, 4, 14, 14, 51, 4);
                break;
            // Only variants 0 to 3 are known; any other value returns before touching state, so
            // sizeVariant keeps its previous value, and from the constructor heightPx stays 0.
            default:
                return;
        }

        SizeVariantSpec forceFallback = sizeVariantParams;
        // Dimensions are converted from dp and rounded to whole pixels.
        this.heightPx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(forceFallback.height));
        int horizontalPaddingPx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(forceFallback.horizontalPadding));
        RtlUtils4.setRelativePadding(this, horizontalPaddingPx, null, horizontalPaddingPx, null, 26);
        this.iconSizePx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(forceFallback.iconSize));
        this.iconPadding = DimensionUtils2.roundToInt(DpConverter2.dpToPx(forceFallback.iconPadding));
        this.tuxFont = forceFallback.tuxFont;
        // The corner radius alone is kept as an unrounded float pixel value.
        this.cornerRadius = DpConverter2.dpToPx(forceFallback.cornerRadius);
        this.sizeVariant = variant;
        this.textView.setTuxFont(this.tuxFont);
        // Runs after iconSizePx and iconPadding are updated so the start icon picks up the new
        // sizes; updateBackground likewise reads the new cornerRadius.
        this.updateStartIcon();
        this.updateBackground();
        boolean inline = this.inlineMode;
        if (inline) {
            this.setForeground(null);
            ViewTouchUtils.setTouchListenerWithHandler(this, null);
        } else {
            this.setOnTouchListener(null);
            ViewTouchUtils.setPressedForeground(this, this.cornerRadius);
        }

        // Padding and heightPx changed, so a new layout pass is needed for onMeasure to apply
        // them.
        this.requestLayout();
    }

    public final void setStartIcon(int value) {
        this.startIconRes = value;
        this.updateStartIcon();
    }

    public final void setEndIcon(int value) {
        TuxIconView iconView = this.endIconView;
        IconDrawableBuilder icon = new IconDrawableBuilder();
        icon.resId = value;
        // The end icon drawable is always 20 dp square whatever the size variant, tinted with the
        // end icon color.
        icon.width = icon.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20));
        icon.tintColor = this.endIconColor;
        iconView.setTuxIcon(icon);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: heightPx 120 turns any height spec into EXACTLY 120, so the parent's height
        // constraint is ignored; heightPx 0 passes the parent's spec through unchanged.
        super.onMeasure(widthMeasureSpec, this.heightPx > 0 ? MeasureSpec.makeMeasureSpec(this.heightPx, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled fields drop to 40% opacity; alpha is read from isEnabled after super has stored
        // the new state.
        if (this.alphaOnDisabled) {
            float alpha = this.isEnabled() ? 1.0F : 0.4F;
            ViewAttachTracker.trackAttach(this);
            this.setAlpha(alpha);
        }

    }

    @Override
    public void setTuxFieldContentCallback(TuxFieldContentCallback callback) {
        this.fieldCallback = callback;
    }

    @Override
    public final void clearContent() {
    }

    public final void updateBackground() {
        // Inline fields get no background; otherwise a rounded drawable in backgroundColor with
        // the variant's corner radius is built on each call.
        if (this.inlineMode) {
            this.setBackground(null);
        } else {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.defaultColor = this.backgroundColor;
            builder.cornerRadius = this.cornerRadius;
            this.setBackground(builder.build(this.getContext()));
        }

    }

    public final void updateText() {
        CharSequence current = this.text;
        // Null or empty text falls back to the placeholder in its own color; for example
        // setText("") shows placeholderText.
        if (current != null && current.length() > 0) {
            this.textView.setText(this.text);
            this.textView.setTextColor(this.textColor);
        } else {
            this.textView.setText(this.placeholderText);
            this.textView.setTextColor(this.placeholderTextColor);
        }

    }

    public final void updateStartIcon() {
        TuxIconView iconView = this.startIcon;
        // Removing keeps the startIcon reference, so a later non-zero resource re-adds the same
        // view.
        if (this.startIconRes == 0) {
            if (iconView != null) {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, iconView);
                this.removeView(iconView);
            }

        } else {
            // Creates and inserts a new icon view when none exists; an existing detached one is
            // re-added at index 0 so it stays ahead of the label.
            if (!(iconView instanceof TuxIconView)) {
                if (iconView != null) {
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, iconView);
                    this.removeView(iconView);
                }

                iconView = new TuxIconView(this.getContext(), null, R.attr.xb);
                this.addView(iconView, 0);
                this.startIcon = iconView;
            } else if (iconView.getParent() == null) {
                this.addView(iconView, 0);
            }

            // Layout params exist here because the view has just been added or was already
            // attached; the view becomes iconSizePx square while its drawable is iconPadding
            // square.
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            layoutParams.width = layoutParams.height = this.iconSizePx;
            IconDrawableBuilder icon = new IconDrawableBuilder();
            icon.resId = this.startIconRes;
            icon.width = icon.height = this.iconPadding;
            icon.tintColor = this.startIconColor;
            iconView.setTuxIcon(icon);
        }
    }

    public SelectFieldView(Context context, AttributeSet attrs) {
        // Passes mask 4, so attrs are kept and R.attr.xz becomes the default style attribute.
        this(context, attrs, 4);
    }

    // Bit 2 of defaultsMask drops attrs, bit 4 selects the default style attribute.
    public SelectFieldView(final Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? R.attr.xz : 0);
        if ((defaultsMask & 2) != 0) {
            attrs = null;
        }
        int defStyleAttr = (defaultsMask & 4) != 0 ? R.attr.xz : 0;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R$styleable.TuxSelectField, defStyleAttr, 0);
        int defaultSizeVariant = attributes.getInteger(R$styleable.TuxSelectField_tux_selectFieldSizeVariant, 0);
        this.placeholderText = ViewUtils5.getTextAttr(attributes, R$styleable.TuxSelectField_tux_selectFieldPlaceholderText);
        this.placeholderTextColor = attributes.getColor(R$styleable.TuxSelectField__tux_selectFieldPlaceholderTextColor, 0);
        this.text = ViewUtils5.getTextAttr(attributes, R$styleable.TuxSelectField_tux_selectFieldText);
        this.textColor = attributes.getColor(R$styleable.TuxSelectField__tux_selectFieldTextColor, 0);
        this.startIconRes = attributes.getResourceId(R$styleable.TuxSelectField_tux_selectFieldStartIcon, 0);
        this.startIconColor = attributes.getColor(R$styleable.TuxSelectField__tux_selectFieldStartIconColor, 0);
        int endIconResId = attributes.getResourceId(R$styleable.TuxSelectField_tux_selectFieldEndIcon, 0);
        this.endIconColor = attributes.getColor(R$styleable.TuxSelectField_tux_selectFieldEndIconColor, 0);
        this.backgroundColor = attributes.getColor(R$styleable.TuxSelectField__tux_selectFieldBackgroundColor, 0);
        attributes.getColor(R$styleable.TuxSelectField__tux_selectFieldErrorColor, 0);
        attributes.recycle();
        this.alphaOnDisabled = true;
        // Orientation 0 is horizontal, and gravity 16 centers children vertically.
        this.setOrientation(0);
        this.setGravity(16);
        // The label keeps text on one line, ellipsizing at the end, with a minimum text size of
        // 13.
        TuxTextView label = new TuxTextView(context, null, 6, 0);
        label.setMinTextSize((float) 13);
        label.setMaxLines(1);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setTextDirection(5);
        this.textView = label;
        // Width 0 with weight 1 makes the label take all width the icons leave, with 2 dp side
        // margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2);
        params.leftMargin = DimensionUtils2.roundToInt(DpConverter2.dpToPx(2));
        params.rightMargin = DimensionUtils2.roundToInt(DpConverter2.dpToPx(2));
        params.weight = 1.0F;
        this.addView(this.textView, params);
        TuxIconView endIcon = new TuxIconView(context, null, R.attr.xb);
        this.endIconView = endIcon;
        this.addView(this.endIconView, new LinearLayout.LayoutParams(DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 20)), DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 20))));
        // Order matters: the label and end icon must exist before updateText, setEndIcon and
        // setSizeVariant use them.
        this.updateText();
        this.setEndIcon(endIconResId);
        this.setSizeVariant(defaultSizeVariant);
    }
}
