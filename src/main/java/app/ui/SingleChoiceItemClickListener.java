/*
 * Single-choice tap handler for OptionListView. It first notifies the list's option click
 * callback, then stores the checked row's option from the array as the popup's selected option.
 * The array must follow the list's row order.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ss.android.ugc.aweme.feed.model.survey.Option;

public final class SingleChoiceItemClickListener
implements AdapterView.OnItemClickListener {
    public final OptionListView listView;
    public final Option[] options;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        OptionClickListener2 optionClickListener = this.listView.getOptionClickListener();
        if (optionClickListener != null) {
            optionClickListener.onOptionClick();
        }
        FeedSurveyPopup.selectedOption = this.options[this.listView.getCheckedItemPosition()];
    }

    public SingleChoiceItemClickListener(OptionListView optionListView, Option[] optionArray) {
        this.listView = optionListView;
        this.options = optionArray;
    }
}
