/*
 * Reacts to the extra dislike option's checkbox. It shows or hides a text view, records the
 * checked state, notifies the optional callback and recalculates the shared view model's total.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.share.dislike.ChooseItemViewModel;

import kotlin.jvm.functions.Function1;

public final class TagCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DislikeCheckState state;
    public final TuxTextView textView;

    public TagCheckedChangeListener(DislikeCheckState checkState, TuxTextView textview) {
        state = checkState;
        textView = textview;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ChooseItemViewModel chooseItemViewModel;
        // 0 is View.VISIBLE and 8 is View.GONE, so the text view is shown only while the option is
        // checked.
        int i = z ? 0 : 8;
        state.checked = z;
        ViewUtils5.setVisibility(textView, i);
        Function1 function1 = state.onCheckedChange;
        if (function1 != null) {
            function1.invoke(z);
        }
        chooseItemViewModel = state.viewModel;
        chooseItemViewModel.extraChecked = z;
        // Uses the same sum as DislikeReasonsController: with selected 2 and extraCount 1, the
        // total is 3 when checked and 2 when unchecked.
        chooseItemViewModel.setTotalCount(chooseItemViewModel.selectedCount + (z ? chooseItemViewModel.extraCount : 0));
    }
}
