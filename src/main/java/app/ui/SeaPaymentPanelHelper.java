/*
 * Opens the payment panel fragment in a TuxSheet built through SheetConfig7, after bits of the
 * last argument decide which other arguments keep their given values and whether the sheet takes
 * the full screen height.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeaPaymentPanelInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.subpage.SeaPdpPaymentPanelFragment;

import java.util.Map;

/**
 * Helper for showing the Sea payment panel.
 */
public final class SeaPaymentPanelHelper {

    /**
     * Shows the Sea payment panel in a TuxSheet.
     */
    public static void showPaymentPanel(FragmentManager fragmentManager, SeaPaymentPanelInfo info, boolean z, String str, Map map, int i) {
        // Bits of i mark which arguments take their default values
        boolean fullscreenSheet = (i & 4) != 0;
        // Bit 8 forces z to false, bit 0x10 clears str and bit 0x20 clears map; for example i =
        // 0x18 passes false and null whatever was given, while the map is kept.
        boolean z2 = (i & 8) != 0 ? false : z;
        String str2 = (i & 0x10) != 0 ? null : str;
        Map map2 = (i & 0x20) != 0 ? null : map;

        // Bit 4 fixes the sheet height to the screen height, cast to int; without that bit the
        // height stays 0.
        int fixedHeightPx = fullscreenSheet ? (int) ScreenUtils6.getScreenHeight() : 0;

        SheetConfig7 config = new SheetConfig7(false, 0);
        SeaPdpPaymentPanelFragment fragment = new SeaPdpPaymentPanelFragment(info, z2, str2, map2);
        // The fragment must be placed on the sheet before show, since show receives only the
        // sheet.
        config.sheet.contentFragment = fragment;
        config.setState(1);
        TuxSheet sheet = config.sheet;
        sheet.fixedHeightPx = fixedHeightPx;
        sheet.fullScreen = true;
        sheet.useAltSheetLayout = false;
        // The tag names the fragment in the FragmentManager so it can be found by tag later.
        sheet.show(fragmentManager, "SeaPdpPaymentPanelFragment");
    }
}
