/*
 * On a debounced click, finds the support fragment manager of the assem's host activity and shows
 * an action sheet with two options, whose labels come from string resources and whose click
 * handlers are TitleFlagOffLambda and TitleFlagOnLambda bound to the same title assem.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SpaceFeedTitleAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpaceFeedTitleMenuListener extends DebouncedClickListener {
    public final SpaceFeedTitleAssem titleAssem;

    public SpaceFeedTitleMenuListener(SpaceFeedTitleAssem assem) {
        // 300L is handed to the debouncing base class.
        super(300L);
        this.titleAssem = assem;
    }

    @Override
    public final void onDebouncedClick(View v) {
        // A null view ends the click before any lookup.
        if (v == null) return;
        FragmentManager fm = null;
        HostActivity activity = AssemFragmentUtils.getHostActivity(titleAssem);
        if (activity != null) {
            fm = activity.getSupportFragmentManager();
        }
        // With no host activity or no manager, no sheet is built and the click is dropped.
        if (fm == null) return;

        ActionSheetBuilder builder = new ActionSheetBuilder();
        SortableItem s1 = new SortableItem();
        s1.label = DisplayUtils.getStringResource(R.string.t8u);
        s1.setClickHandler(new TitleFlagOffLambda(titleAssem));
        SortableItem s2 = new SortableItem();
        s2.label = DisplayUtils.getStringResource(R.string.t8v);
        s2.setClickHandler(new TitleFlagOnLambda(titleAssem));
        // s1, the flag-off option, is added before s2.
        builder.addOptions(s1, s2);
        ActionSheet sheet = builder.create();
        // The sheet is shown with an empty tag.
        sheet.show(fm, "");
    }
}
