/*
 * Opens a pros-and-cons panel fragment in a bottom sheet. The request model goes into the
 * fragment's arguments under the :model key. A sheet is then given a fixed height of three
 * quarters of the screen, full-screen display and the standard layout, and shown under the
 * SRAProsConsPanel tag.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.SearchProsConsJSBRequestModel;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.ui.SearchProsConsPanelFragment;

public final class SearchProsConsPanelLauncher {
    public static void show(FragmentManager fragmentManager, SearchProsConsJSBRequestModel searchProsConsJSBRequestModel) {
        SearchProsConsPanelFragment searchProsConsPanelFragment = new SearchProsConsPanelFragment();
        Bundle bundle = new Bundle();
        ViewUtils.putArgument(bundle, ":model", searchProsConsJSBRequestModel);
        searchProsConsPanelFragment.setArguments(bundle);
        SheetBuilder sheetBuilder = new SheetBuilder(false, 0);
        sheetBuilder.setState(1);
        // The height is three quarters of the screen height, converted from px to dp and back; a
        // 2400 px screen gives about 1800 px.
        int fixedHeight = DimensionUtils.dpToPx(DpConverter.pxToDp(ScreenMetrics.getScreenHeight() * 0.75d));
        TuxSheet sheet = sheetBuilder.sheet;
        sheet.fixedHeight = fixedHeight;
        sheet.showFullScreen = true;
        sheet.useAltSheetLayout = false;
        sheet.contentFragment = searchProsConsPanelFragment;
        sheet.show(fragmentManager, "SRAProsConsPanel");
    }
}
