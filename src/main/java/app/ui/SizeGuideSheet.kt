/*
 * Shows a size guide in a full-screen sheet. The guide is stored under the given key, and only the
 * key is put into the fragment's arguments. The sheet height is set to the screen height, and the
 * sheet is shown on the receiver manager with the tag size_guide.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.pdp.subpage.SizeGuideFragment

object SizeGuideSheet {
    @JvmStatic
    fun FragmentManager.show(key: String, guide: SizeGuide) {
        // The guide is stored before the fragment is created and shown, so the entry already
        // exists under this key.
        SizeGuideStore.put(key) { guide }
        val config = SheetConfig(false, 0)
        config.setState(1)
        val height = ScreenUtil.screenHeight.toInt()
        config.sheet.sheetHeight = height
        val fragment: Fragment = SizeGuideFragment()
        val bundle = Bundle()
        putSizeGuideKey(bundle, key)
        fragment.arguments = bundle
        val sheet: TuxSheet = config.sheet
        sheet.contentFragment = fragment
        sheet.fullScreen = true
        sheet.useAltSheetLayout = false
        sheet.show(this, "size_guide")
    }
}
