/*
 * Vertical toast view that inflates its layout into itself, wires a close icon, and shows a fixed
 * icon beside a formatted message whose inserted string is bold. Child views are found by id on
 * first access and cached in fields, and the setters replace those cached references.
 * currentAnimator is stored from outside and cancelled when the view is detached; underView is
 * only stored and returned.
 */
package app.ui;

import Y.ACListenerS124S0100000_5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class StarAtlasToastView extends LinearLayout {

    public TuxIconView tcmCloseIcon;

    public ImageView starAtlasTcmIcon;

    public TuxTextView starAtlasToast;

    public View underView;

    public ValueAnimator currentAnimator;

    public StarAtlasToastView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // Inflating with this view as root attaches the layout's children directly to it. The
        // close icon's click listener, set next, is built with this view.
        View.inflate(context, R.layout.i6x, this);
        setOrientation(VERTICAL);

        // 初始化关闭按钮 点击事件
        ViewUtils5.setClickListener(getTcmCloseFromXml(), new ACListenerS124S0100000_5(this, 60));

        // srx is the inserted text. srw is read twice: once raw as the template, and once
        // formatted with srx through getString's format arguments.
        String color7 = getContext().getString(R.string.srx);
        String appName = getContext().getString(R.string.srw);
        String finalText = getContext().getString(R.string.srw, color7);

        SpannableString spannableString = new SpannableString(finalText);
        // Both indices come from a0.LJJIL on the raw template with "%s". The bold range runs from
        // startIdx to startIdx plus the inserted length, so a start of 4 with a 3-character insert
        // bolds 4 to 7.
        int startIdx = a0.LJJIL(appName, "%s", 0, false, 6);
        int endIdx = a0.LJJIL(appName, "%s", 0, false, 6) + color7.length();

        // 将插入的文字加粗
        if (startIdx >= 0 && endIdx <= spannableString.length()) {
            // The span is applied only when the start is non-negative and the end fits the
            // formatted text. Any failure in setSpan is swallowed and the text stays plain.
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            try {
                spannableString.setSpan(boldSpan, startIdx, endIdx, 33);
            } catch (Throwable ignored) {
            }
        }
        getStarAtlasTcmIconFromXml().setImageResource(R.drawable.c9z);
        getStarAtlasToastFromXml().setText(spannableString);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public final ValueAnimator getCurrentAnimator() {
        return currentAnimator;
    }

    public final ImageView getStarAtlasTcmIconFromXml() {
        // A missing id leaves the field null, so the lookup repeats on the next call.
        if (starAtlasTcmIcon == null) {
            starAtlasTcmIcon = (ImageView) findViewById(R.id.va1);
        }
        return starAtlasTcmIcon;
    }

    public final TuxTextView getStarAtlasToastFromXml() {
        if (starAtlasToast == null) {
            starAtlasToast = (TuxTextView) findViewById(R.id.va2);
        }
        return starAtlasToast;
    }

    public final TuxIconView getTcmCloseFromXml() {
        if (tcmCloseIcon == null) {
            tcmCloseIcon = (TuxIconView) findViewById(R.id.wrd);
        }
        return tcmCloseIcon;
    }

    public final View getUnderView() {
        return underView;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.currentAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public final void setCurrentAnimator(ValueAnimator valueAnimator) {
        this.currentAnimator = valueAnimator;
    }

    public final void setStarAtlasTcmIconFromXml(ImageView view) {
        this.starAtlasTcmIcon = view;
    }

    public final void setStarAtlasToastFromXml(TuxTextView view) {
        this.starAtlasToast = view;
    }

    public final void setTcmCloseFromXml(TuxIconView view) {
        this.tcmCloseIcon = view;
    }

    public final void setUnderView(View view) {
        this.underView = view;
    }
}
