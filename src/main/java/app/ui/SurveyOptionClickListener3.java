/*
 * Handles a tap on a survey option row by moving the adapter's selection and logging the choice.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData;

import java.util.ArrayList;

public final class SurveyOptionClickListener3 implements ItemClickCallback {

    public final FeelgoodSurveyListHolder listHolder;

    public final ArrayList<FeelgoodOptionData> options;

    public SurveyOptionClickListener3(FeelgoodSurveyListHolder feelgoodSurveyListHolder, ArrayList<FeelgoodOptionData> arrayList) {
        this.listHolder = feelgoodSurveyListHolder;
        this.options = arrayList;
    }

    @Override
    public void onItemClick(int i, View view) {
        FeelgoodOptionAdapter feelgoodOptionAdapter = this.listHolder.optionAdapter;
        if (feelgoodOptionAdapter != null) {
            // Keeps the old index so only the previous and new rows are rebound; tapping the
            // selected row notifies that row twice.
            int i2 = feelgoodOptionAdapter.selectedIndex;
            feelgoodOptionAdapter.selectedIndex = i;
            feelgoodOptionAdapter.notifyItemChanged(i2);
            feelgoodOptionAdapter.notifyItemChanged(i);
        }
        // Logging is skipped when getOrNull yields null for i.
        FeelgoodOptionData orNull = (FeelgoodOptionData) ListUtils17.getOrNull(i, this.options);
        if (orNull != null) {
            // Logs a 1-based position: tapping i = 2 reports 3 with that option's key.
            this.listHolder.eventLogger.logOptionSelected(i + 1, orNull.getOptionKey());
        }
    }
}
