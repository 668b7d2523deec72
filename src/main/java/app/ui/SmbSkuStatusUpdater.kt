/*
 * Works out the SMB bullet state in PanelState9 from a go-live page response: whether the bullet
 * shows, two text strings, and a tag for the active SKU types. Nothing runs while
 * LivePcsClickableBulletSetting is off, so earlier values stay in place. The bullet shows only
 * when there is no secondary board and the creator has opted in with at least one active SKU type.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsClickableBulletSetting
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.smb.SMBGoLivePageResponse

object SmbSkuStatusUpdater {

    fun refreshSmbState(data: SMBGoLivePageResponse.Data?) {
        if (!LivePcsClickableBulletSetting.INSTANCE.getValue()) return

        val boardsCount = if (data?.boardInfo?.hasSecondaryBoard == true) 1 else 0

        // This is 1 only when optInStatus is 1 and the type list is non-empty. Null data gives 0
        // for both flags.
        val activeSkus = if (data?.smbInfo?.optInStatus == 1) {
            val skuTypes = data?.smbInfo?.activeSkuTypeList
            if (skuTypes != null && skuTypes.size > 0) 1 else 0
        } else {
            0
        }

        PanelState9.showBullet = boardsCount == 0 && activeSkus == 1

        PanelState9.primaryText = null

        if (activeSkus == 1) {
            val skuList = data?.smbInfo?.activeSkuTypeList
            if (skuList != null) {
                var textId1: Int
                var textId2: Int

                // A single-type list picks its texts by type. A type other than 1, 2, 5 or 6 gets
                // the default texts and leaves skuTag as an earlier call set it.
                if (skuList.size == 1) {
                    val sku = skuList[0].toInt()
                    when (sku) {
                        1 -> {
                            textId1 = R.string.uh7
                            textId2 = R.string.uh_
                            PanelState9.skuTag = "single_sku_dm"
                        }
                        2 -> {
                            textId1 = R.string.uh7
                            textId2 = R.string.uh_
                            PanelState9.skuTag = "single_sku_form"
                        }
                        5 -> {
                            textId1 = R.string.uh8
                            textId2 = R.string.uha
                            PanelState9.skuTag = "single_sku_course"
                        }
                        6 -> {
                            textId1 = R.string.uh6
                            textId2 = R.string.uh9
                            PanelState9.skuTag = "single_sku_calendly"
                        }
                        else -> {
                            textId1 = R.string.uh7
                            textId2 = R.string.uh_
                        }
                    }
                } else {
                    textId1 = R.string.uh7
                    textId2 = R.string.uh_
                }

                // exactly the sku types 1 and 2 keep the default texts
                var condition = false
                // The set comparison ignores order, so [2, 1] also keeps the defaults. A duplicate
                // pair such as [1, 1] becomes {1}, which fails the comparison and falls through to
                // the multi texts below.
                if (skuList.size == 2) {
                    condition = skuList.map { it.toInt() }.toSet() == setOf(1, 2)
                    if (condition) {
                        textId1 = R.string.uh7
                        textId2 = R.string.uh_
                    }
                    PanelState9.skuTag = "multi_sku"
                }

                // Example: [1, 5], or any list of three or more types, ends with uh5 and uhb and
                // the tag multi_sku. A two-item list gets multi_sku in both branches.
                if (skuList.size >= 2 && !condition) {
                    PanelState9.skuTag = "multi_sku"
                    textId1 = R.string.uh5
                    textId2 = R.string.uhb
                }

                PanelState9.primaryText = ResourceUtils4.getStringResource(textId1)
                PanelState9.secondaryText = ResourceUtils4.getStringResource(textId2)
            }
        } else {
            // Without active types both texts are null and the tag is none. primaryText was
            // already set to null above, so the repeat here changes nothing.
            PanelState9.primaryText = null
            PanelState9.secondaryText = null
            PanelState9.skuTag = "none"
        }
    }

}
