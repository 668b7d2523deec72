package app.ui;

import Y.ACListenerS144S0100000_26;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class StickerBorderView extends ConstraintLayout {
    /**
     * Dashed outline: a 1dp white stroke in 4dp dashes with 3dp gaps and 4dp corners, used by the
     * dotted and default modes.
     */
    public final GradientDrawable dottedDrawable;
    /**
     * Same corners and stroke without dashes, used by SHOW_BTN_BORDER and SHOW_BORDER and set on
     * borderView at construction.
     */
    public final GradientDrawable solidBorderDrawable;
    /**
     * The mode last passed to setState. It starts as SHOW_DEFAULT without that mode's visuals
     * being applied, so the constructor's final setState(INVISIBLE) differs and runs.
     */
    public BorderDisplayMode state;
    public final TextView textView;
    public ActionButton4 delBtn;
    public final ActionButton4 secondBtn;
    public final ActionButton4 thirdBtn;
    public final ActionButton4 fourthBtn;
    public View borderView;
    /**
     * Label size from the last measurement; both values being zero means it must be measured
     * again.
     */
    public int cachedTextHeight;
    public int cachedTextWidth;
    /**
     * Listener for the three actions; this file only stores it and returns it from getAction.
     */
    public ActionListener16 action;
    /**
     * INVISIBLE changes only this container, so buttons, label and border keep what the previous
     * mode set. Every other mode rewrites all four buttons, the label, the border background and
     * the container. A null mode throws NullPointerException from the switch, and any unlisted
     * value throws UnhandledStateException.
     */
    private final void setMyState(BorderDisplayMode state) {
        switch (state) {
            case INVISIBLE:
                ViewUtils5.setVisibility(this, 4);
                break;
            // The only mode that shows the four buttons; it pairs them with the solid border and
            // hides the label.
            case SHOW_BTN_BORDER:
                ViewUtils5.setViewVisibility(this.delBtn, 0);
                ViewUtils5.setViewVisibility(this.secondBtn, 0);
                ViewUtils5.setViewVisibility(this.thirdBtn, 0);
                ViewUtils5.setViewVisibility(this.fourthBtn, 0);
                this.borderView.setBackground(this.solidBorderDrawable);
                ViewUtils5.setViewAlpha(0, this.borderView);
                ViewUtils5.setTextVisibility(this.textView, 4);
                ViewUtils5.setVisibility(this, 0);
                break;
            // Identical to SHOW_DOTTED except for using the solid drawable.
            case SHOW_BORDER:
                ViewUtils5.setViewVisibility(this.delBtn, 4);
                ViewUtils5.setViewVisibility(this.secondBtn, 4);
                ViewUtils5.setViewVisibility(this.thirdBtn, 4);
                ViewUtils5.setViewVisibility(this.fourthBtn, 4);
                ViewUtils5.setTextVisibility(this.textView, 4);
                this.borderView.setBackground(this.solidBorderDrawable);
                ViewUtils5.setViewAlpha(0, this.borderView);
                ViewUtils5.setTextVisibility(this.textView, 4);
                ViewUtils5.setVisibility(this, 0);
                break;
            case SHOW_DOTTED:
                ViewUtils5.setViewVisibility(this.delBtn, 4);
                ViewUtils5.setViewVisibility(this.secondBtn, 4);
                ViewUtils5.setViewVisibility(this.thirdBtn, 4);
                ViewUtils5.setViewVisibility(this.fourthBtn, 4);
                ViewUtils5.setTextVisibility(this.textView, 4);
                this.borderView.setBackground(this.dottedDrawable);
                ViewUtils5.setViewAlpha(0, this.borderView);
                ViewUtils5.setTextVisibility(this.textView, 4);
                ViewUtils5.setVisibility(this, 0);
                break;
            // Dotted border with the label shown and all buttons hidden.
            case SHOW_DOTTED_DEFAULT:
                ViewUtils5.setViewVisibility(this.delBtn, 4);
                ViewUtils5.setViewVisibility(this.secondBtn, 4);
                ViewUtils5.setViewVisibility(this.thirdBtn, 4);
                ViewUtils5.setViewVisibility(this.fourthBtn, 4);
                this.borderView.setBackground(this.dottedDrawable);
                ViewUtils5.setViewAlpha(0, this.borderView);
                ViewUtils5.setTextVisibility(this.textView, 0);
                ViewUtils5.setVisibility(this, 0);
                break;
            // Differs from SHOW_DOTTED_DEFAULT only in passing 4 instead of 0 to setViewAlpha for
            // the border.
            case SHOW_DEFAULT:
                ViewUtils5.setViewVisibility(this.delBtn, 4);
                ViewUtils5.setViewVisibility(this.secondBtn, 4);
                ViewUtils5.setViewVisibility(this.thirdBtn, 4);
                ViewUtils5.setViewVisibility(this.fourthBtn, 4);
                this.borderView.setBackground(this.dottedDrawable);
                ViewUtils5.setViewAlpha(4, this.borderView);
                ViewUtils5.setTextVisibility(this.textView, 0);
                ViewUtils5.setVisibility(this, 0);
                break;
            default:
                throw new UnhandledStateException();
        }
    }
    public final View getBorderView() {
        return this.borderView;
    }
    public final ActionListener16 getAction() {
        return this.action;
    }
    public final ActionButton4 getDelBtn() {
        return this.delBtn;
    }
    public final View getDetectiveView() {
        return this;
    }
    public final BorderDisplayMode getState() {
        return this.state;
    }
    public final void setAction(ActionListener16 actionVar) {
        this.action = actionVar;
    }
    /**
     * setMyState sets backgrounds on whatever view is stored here, so a null view makes every mode
     * except INVISIBLE throw.
     */
    public final void setBorderView(View view) {
        this.borderView = view;
    }
    /**
     * A replaced delBtn is driven by later mode changes, but the click listener and accessibility
     * delegate set in the constructor stay on the old button.
     */
    public final void setDelBtn(ActionButton4 actionButton4) {
        this.delBtn = actionButton4;
    }
    public final void setState(BorderDisplayMode borderDisplayMode) {
        // Repeating the current mode does nothing, so visuals changed directly on the children are
        // not restored by setting the same mode again.
        if (this.state != borderDisplayMode) {
            this.state = borderDisplayMode;
            setMyState(borderDisplayMode);
        }
    }
    public final Pair<Integer, Integer> getDefaultTextWidthAndHeight() {
        // Measures the label with zero specs, which the platform reads as unspecified, giving its
        // natural size. For example, a 120 by 40 result is returned on every later call even after
        // the text changes. A width of 0 with height 40 is also kept, because only both being zero
        // triggers a new measurement.
        if (this.cachedTextWidth == 0 && this.cachedTextHeight == 0) {
            this.textView.measure(0, 0);
            this.cachedTextWidth = this.textView.getMeasuredWidth();
            this.cachedTextHeight = this.textView.getMeasuredHeight();
        }
        return new Pair<>(Integer.valueOf(this.cachedTextWidth), Integer.valueOf(this.cachedTextHeight));
    }
    public StickerBorderView(Context context, DataChannel dataChannel) {
        super(context);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DisplayUtils3.dpToPx(4.0f));
        // The setStroke arguments are width, color -1 (opaque white), dash length and gap.
        gradientDrawable.setStroke((int) DisplayUtils3.dpToPx(1.0f), -1, DisplayUtils3.dpToPx(4.0f), DisplayUtils3.dpToPx(3.0f));
        this.dottedDrawable = gradientDrawable;
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setCornerRadius(DisplayUtils3.dpToPx(4.0f));
        gradientDrawable2.setStroke((int) DisplayUtils3.dpToPx(1.0f), -1);
        this.solidBorderDrawable = gradientDrawable2;
        this.state = BorderDisplayMode.SHOW_DEFAULT;
        // Inflates with this view passed as the root; the findViewById calls below then search
        // this view's own hierarchy.
        ViewUtils5.inflate(R.layout.hdb, Logger25.wrap(ViewUtils5.getLayoutInflater(context)), this);
        setTag("BorderView");
        View findViewById = findViewById(R.id.byf);
        // borderView starts with the solid drawable until the first visible mode sets its
        // background.
        findViewById.setBackground(gradientDrawable2);
        this.borderView = findViewById;
        View findViewById2 = findViewById(R.id.f97);
        this.textView = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.f9a);
        ActionButton4 actionButton4 = (ActionButton4) findViewById3;
        GradientDrawable gradientDrawable3 = new GradientDrawable();
        // Shape 1 is OVAL and color -1 is opaque white, giving each button a round white
        // background.
        gradientDrawable3.setShape(1);
        gradientDrawable3.setColor(-1);
        actionButton4.setBackground(gradientDrawable3);
        // Each of the first three buttons gets its own listener instance created around this view,
        // with a different number per button.
        ViewUtils5.setClickListener(actionButton4, new ACListenerS144S0100000_26(this, 293));
        actionButton4.setAccessibilityDelegate(new DelBtnAccessibilityDelegate());
        this.delBtn = actionButton4;
        View findViewById4 = findViewById(R.id.g_z);
        ActionButton4 actionButton42 = (ActionButton4) findViewById4;
        GradientDrawable gradientDrawable4 = new GradientDrawable();
        gradientDrawable4.setShape(1);
        gradientDrawable4.setColor(-1);
        actionButton42.setBackground(gradientDrawable4);
        ViewUtils5.setClickListener(actionButton42, new ACListenerS144S0100000_26(this, 294));
        actionButton42.setAccessibilityDelegate(new SecondBtnAccessibilityDelegate());
        this.secondBtn = actionButton42;
        View findViewById5 = findViewById(R.id.emz);
        ActionButton4 actionButton43 = (ActionButton4) findViewById5;
        GradientDrawable gradientDrawable5 = new GradientDrawable();
        gradientDrawable5.setShape(1);
        gradientDrawable5.setColor(-1);
        actionButton43.setBackground(gradientDrawable5);
        ViewUtils5.setClickListener(actionButton43, new ACListenerS144S0100000_26(this, 295));
        actionButton43.setAccessibilityDelegate(new ThirdBtnAccessibilityDelegate());
        // The third button shows the literal text "+1"; its spoken label comes from
        // ThirdBtnAccessibilityDelegate.
        actionButton43.setText("+1");
        this.thirdBtn = actionButton43;
        View findViewById6 = findViewById(R.id.t42);
        ActionButton4 actionButton44 = (ActionButton4) findViewById6;
        GradientDrawable gradientDrawable6 = new GradientDrawable();
        gradientDrawable6.setShape(1);
        gradientDrawable6.setColor(-1);
        actionButton44.setBackground(gradientDrawable6);
        // The fourth button gets no click listener; its touches go to StickerTouchListener4, which
        // receives this view, the button and the DataChannel.
        actionButton44.setAccessibilityDelegate(new FourthBtnAccessibilityDelegate());
        actionButton44.setOnTouchListener(new StickerTouchListener4(this, actionButton44, dataChannel));
        this.fourthBtn = actionButton44;
        // Since state is still SHOW_DEFAULT, this passes the equality check and hides the
        // container. The children keep their inflated visibility until a visible mode is chosen.
        setState(BorderDisplayMode.INVISIBLE);
    }
}
