/*
 * Shows the take-the-stage time-options sheet while no other one is recorded, tracked by a static
 * token. A token of 0 means no sheet is recorded; showing one stores the token returned by
 * FragmentNavigator3.show, and later calls do nothing until something sets token back to 0.
 * stageStatus starts at StageStatus.LEAVE.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.design.view.sheet.SheetStackOptions;
import com.bytedance.android.live.liveinteract.competition.takestage.view.TakeTheStageTimeOptionsFragment;

public final class TakeTheStageTimeOptionsSheetHelper {
    public static StageStatus stageStatus = StageStatus.LEAVE;
    public static long token;
    public static final TakeTheStageTimeOptionsSheetHelper INSTANCE = new TakeTheStageTimeOptionsSheetHelper();

    public static void showTimeOptionsSheet(FragmentManager fragmentManager) {
        if (token == 0) {
            TakeTheStageTimeOptionsFragment takeTheStageTimeOptionsFragment = new TakeTheStageTimeOptionsFragment();
            SheetStackOptions sheetStackOptions = new SheetStackOptions();
            sheetStackOptions.dimBehindType = 1;
            // NoOpPanelOpener is passed as the opener, so no dialogMap entry is recorded for this
            // sheet.
            token = FragmentNavigator3.show(fragmentManager, takeTheStageTimeOptionsFragment, sheetStackOptions, "live_match_take_the_stage_time_options_sheet", NoOpPanelOpener.instance, 0, null);
        }
    }
}
