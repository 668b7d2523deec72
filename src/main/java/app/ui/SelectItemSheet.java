/*
 * Opens a selection fragment in a sheet: the page parameters and callback are set on the fragment
 * before it becomes the sheet content and is shown under the tag SelectItemFragment.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.ecommerce.base.address.common.selectitem.SelectItemFragment;

import kotlin.jvm.functions.Function1;

public final class SelectItemSheet {
    public static final int DEFAULT_SHEET_MODE = 0;

    public static void show(PageParams2 pageParams, FragmentManager fragmentManager, Function1 callback) {
        SelectItemFragment fragment = new SelectItemFragment();
        fragment.pageParams = pageParams;
        fragment.callback = callback;

        SheetConfig7 sheet = new SheetConfig7(false, 0);
        sheet.setState(0);
        TuxSheet tuxSheet = sheet.sheet;
        tuxSheet.contentFragment = fragment;
        // The user can dismiss the sheet.
        tuxSheet.cancelable = true;
        tuxSheet.useAltSheetLayout = false;
        tuxSheet.show(fragmentManager, "SelectItemFragment");
    }
}
