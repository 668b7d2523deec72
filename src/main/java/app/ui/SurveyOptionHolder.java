/*
 * Holds the state and view references of one second-level survey answer panel. SurveyOptionBinder
 * fills its fields and inflated views, SurveyClickListener reads them on clicks, and resetState
 * returns the panel to a hidden default. Typed text arrives through accept, which keeps inputView
 * and inputText in step.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.broadcast.model.SurveyQuestionOption;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

public final class SurveyOptionHolder implements TextCallback {
    public Context context;
    /**
     * Kept non-null: accept maps null to "", and both resets set it to "".
     */
    public String inputText = "";
    public SurveyCardCallbacks listener;
    public SurveyQuestionOption option;
    public View dismissView;
    public TuxIconView closeIcon;
    public TuxTextView helpText;
    public RecyclerView subOptionList;
    public View openInputView;
    public TuxTextView inputView;
    public TuxIconView clearIcon;
    public VariantButton submitView;
    public TuxTextView skipButton;
    public TuxTextView linkText;
    public View overlayView;
    public String logId;
    public String pageType;
    public View anchorView;
    public Long seriesId;
    public String videoId;
    public SurveyTextOptionAdapterSecondary subOptionAdapter;
    /**
     * Created together with the holder, so every view bound to this panel shares one listener that
     * points back here.
     */
    public final SurveyClickListener clickListener = new SurveyClickListener(this);

    /**
     * The text goes to inputView only when that view exists, but it is always stored in inputText,
     * which seeds the input sheet the next time it opens.
     */
    @Override
    public final void accept(String str) {
        TextView textView = this.inputView;
        if (textView != null) {
            textView.setText(str);
        }
        this.inputText = str != null ? str : "";
    }

    /**
     * Hides the anchor, overlay, dismiss area and open-input row with GONE (8) and clears the
     * typed text. It re-enables open-input, clear and skip, and leaves submit disabled,
     * unclickable and on variant 2. Any view that was never inflated is skipped.
     */
    public final void resetState() {
        View view = this.anchorView;
        if (view != null) {
            ViewUtils.setVisibility(8, view);
        }
        View view2 = this.overlayView;
        if (view2 != null) {
            ViewUtils.setVisibility(8, view2);
        }
        View view3 = this.dismissView;
        if (view3 != null) {
            ViewUtils.setVisibility(8, view3);
        }
        RecyclerAdapter adapter = this.subOptionAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        View view4 = this.openInputView;
        if (view4 != null) {
            view4.setEnabled(true);
        }
        View view5 = this.clearIcon;
        if (view5 != null) {
            view5.setEnabled(true);
        }
        View view6 = this.openInputView;
        if (view6 != null) {
            ViewUtils.setVisibility(8, view6);
        }
        TextView textView = this.inputView;
        if (textView != null) {
            textView.setText("");
        }
        this.inputText = "";
        VariantButton button = this.submitView;
        if (button != null) {
            button.setEnabled(false);
            button.setClickable(false);
            button.setButtonVariant(2);
        }
        TextView textView2 = this.skipButton;
        if (textView2 != null) {
            textView2.setEnabled(true);
        }
    }
}
