/*
 * Draws a two-position slide toggle. An indicator view moves and resizes between a left label and
 * a right box, while label colours and arrow alpha blend by a ratio. bindState applies the
 * non-null parts of an update and then calls setState. setState snaps to the state's ratio,
 * notifies the listener and installs a touch listener sized from the current child widths. Every
 * size is read from the laid-out children, so before the first layout pass the widths are zero and
 * the indicator and slide distance collapse to zero.
 */
package app.ui;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SlideToggleView extends FrameLayout {
    /**
     * Five dp, converted to pixels once when the class loads.
     */
    public static final int DEFAULT_MARGIN = DimensionUtils2.toPx(DpConverter2.dp(5));
    public final View background;
    public final LinearLayout rightBox;
    public final View indicatorView;
    public final TuxTextView rightText;
    public final IntEvaluator intEvaluator;
    public final ArgbEvaluator colorEvaluator;

    /**
     * 1 in left-to-right layouts and -1 in RTL; it multiplies the indicator's horizontal
     * translation.
     */
    public final int direction;
    public final TuxTextView leftText;
    public final ImageView arrowIcon;
    public float touchStartX;

    public float touchStartY;

    public SlideStateListener2 stateListener;

    /**
     * The state last passed to setState; LEFT until then.
     */
    public SlideState currentState;
    /**
     * The ratio last applied by setCurrentRatio.
     */
    public float currentRatio;
    public SlideColorConfig colorConfig;

    public SlideToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public SlideToggleView(Context context, AttributeSet attrs, int defaultsMask) {
        // Bit 2 of the mask drops the XML attributes. The two-argument constructor passes 4, and 4
        // & 2 is 0, so its attributes are kept.
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        this.currentState = SlideState.LEFT;
        // Mirrors the indicator movement in right-to-left layouts
        this.direction = RtlUtils6.isRtl() ? -1 : 1;
        // Must come before the findViewById calls, since the child views only exist once the
        // layout is inflated into this frame.
        inflate(getContext(), R.layout.chz, this);
        this.indicatorView = findViewById(R.id.jxd);
        this.background = findViewById(R.id.jx9);
        this.leftText = findViewById(R.id.jx_);
        this.rightBox = findViewById(R.id.jxa);
        this.rightText = findViewById(R.id.jxc);
        this.arrowIcon = findViewById(R.id.jxb);
        this.intEvaluator = new IntEvaluator();
        this.colorEvaluator = new ArgbEvaluator();
    }

    /**
     * A null field in the update keeps the current value, but the state is always applied.
     * setState runs last so that it uses the newly set listener and colour config.
     */
    public void bindState(SlideStateUpdate update) {
        SpannableString left = update.leftText;
        if (left != null) {
            this.leftText.setText(left);
        }
        SpannableString right = update.rightText;
        if (right != null) {
            this.rightText.setText(right);
        }
        Drawable leftBg = update.leftBackground;
        if (leftBg != null) {
            this.background.setBackground(leftBg);
        }
        Drawable rightBg = update.rightBackground;
        if (rightBg != null) {
            this.indicatorView.setBackground(rightBg);
        }
        SlideStateListener2 listener = update.listener;
        if (listener != null) {
            this.stateListener = listener;
        }
        SlideColorConfig colors = update.colorConfig;
        if (colors != null) {
            this.colorConfig = colors;
        }
        setState(update.state);
    }

    /**
     * The ratio is applied before the state field changes and the listener is called, so the
     * listener sees the indicator already in place.
     */
    public void setState(SlideState state) {
        setCurrentRatio(state.getRatio());
        this.currentState = state;
        SlideStateListener2 stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.onStateSettled(state);
        }
        // Distance the indicator travels between the centres of the two labels
        float slideDistance = this.background.getWidth() - (this.leftText.getWidth() / 2.0f) - (this.rightBox.getWidth() / 2.0f);
        // Each call replaces the previous touch listener, so the slide distance follows the latest
        // widths. Example: background 300, left label 100, right box 80 gives 300 - 50 - 40 = 210.
        setOnTouchListener(new SlideTouchListener(this, slideDistance));
    }

    public SlideState getCurrentState() {
        return this.currentState;
    }

    /**
     * Ratio 0 sizes the indicator to the left label and ratio 1 to the right box, with linear
     * interpolation in between; the int cast truncates.
     */
    public void setCurrentRatio(float ratio) {
        int bgWidth = this.background.getWidth();
        int leftWidth = this.leftText.getWidth();
        int rightWidth = this.rightBox.getWidth();
        float leftHalf = leftWidth / 2.0f;
        // Indicator width blends from the left label's width to the right box's width
        int newWidth = (int) (leftWidth + ((rightWidth - leftWidth) * ratio));

        View view = this.indicatorView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = newWidth;
        // The height follows the background, so the indicator fills it vertically.
        lp.height = this.background.getHeight();
        ViewUtils5.setLayoutParams(view, lp);
        // Centres the indicator on a point moving from the left label's centre to the right box's
        // centre. Example: background 300, left 100, right 80, ratio 0.5 gives width 90 and centre
        // 50 + 210 * 0.5 = 155, so translationX is 155 - 45 = 110. The newWidth / 2 term uses
        // integer division and rounds down for odd widths.
        ViewUtils5.setTranslationX(this.indicatorView, this.direction * (leftHalf + ((bgWidth - leftHalf) - (rightWidth / 2.0f)) * ratio - newWidth / 2));

        // Without a colour config, only the indicator's size and position change.
        SlideColorConfig config = this.colorConfig;
        if (config != null) {
            // The labels get opposite blends: the left label goes from leftColor to rightColor and
            // the right label the other way, so they swap colours across the slide.
            Object leftColor = this.colorEvaluator.evaluate(ratio, Integer.valueOf(config.leftColor), Integer.valueOf(config.rightColor));
            this.leftText.setTextColor(((Integer) leftColor).intValue());
            leftColor = this.colorEvaluator.evaluate(ratio, Integer.valueOf(config.rightColor), Integer.valueOf(config.leftColor));
            this.rightText.setTextColor(((Integer) leftColor).intValue());
            // The arrow's alpha moves from leftAlpha at ratio 0 to rightAlpha at ratio 1.
            Object alpha = this.intEvaluator.evaluate(ratio, Integer.valueOf(config.leftAlpha), Integer.valueOf(config.rightAlpha));
            this.arrowIcon.setImageAlpha(((Number) alpha).intValue());
        }
        this.currentRatio = ratio;
    }
}
