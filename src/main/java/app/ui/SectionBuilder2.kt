/*
 * Converts section info from the cashier's basic data into PIPOPaymentMethodSection lists, and
 * wraps the recommended and full lists in a PIPOPaymentMethodSource. buildSections walks each
 * section's groups with a fresh PaymentMethodFactory per section. Each group takes one of four
 * paths: single-method groups, the bank-transfer group, other coded groups, or uncoded groups
 * whose sort items are built one by one. Results keep the order of sections and groups.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethod
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethodSection
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethodSource
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CashierBasicInfoData
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.RecInfo
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.SectionInfo
import kotlin.jvm.internal.AwS131S1200000_25
import kotlin.jvm.internal.AwS587S0100000_25
import kotlin.jvm.internal.AwS79S1300000_25

object SectionBuilder2 {
    @JvmStatic
    fun buildSections(
        sections: List<SectionInfo>?, detailList: List<*>?, extraList: List<*>?, methodList: List<*>?,
        data: CashierBasicInfoData?
    ): List<PIPOPaymentMethodSection> {
        // A null section list gives an empty result.
        val result = ArrayList<PIPOPaymentMethodSection>()
        if (sections != null) {
            for (info in sections) {
                val groupList = info.groupList
                // A new factory per section, so whatever it holds between calls is not shared
                // across sections.
                val factory = PaymentMethodFactory(groupList, methodList, detailList, extraList, data)
                val code = info.code
                val title = info.title
                val amount = info.displayAmount
                val methods = ArrayList<PIPOPaymentMethod>()
                // A null group list still produces a section, with no methods.
                if (groupList != null) {
                    for (group in groupList) {
                        // Groups with a non-empty code become one aggregated entry keyed by code
                        // and type; uncoded groups expand into their sort items below.
                        if (StringParser.isNotEmpty(group.paymentMethodGroupCode)) {
                            // The type check runs before the code checks, so a bank-transfer code
                            // with the single-method type takes this branch.
                            if (group.paymentMethodGroupType == "display_in_single_pm") {
                                val addToList = AwS587S0100000_25(methods, 275)
                                val singleKey = GroupCodeBuilder.buildKey(
                                    group.paymentMethodGroupCode, group.paymentMethodGroupType,
                                    null, null, null, null, null
                                )
                                val singleMethod =
                                    factory.getOrCreate(singleKey, AwS131S1200000_25(factory, group, singleKey, 7))
                                if (singleMethod != null) addToList.invoke(singleMethod)
                            } else if (group.paymentMethodGroupCode == "pm_pi_bt_banktransfer_c_d") {
                                val addTransferToList = AwS587S0100000_25(methods, 276)
                                val transferKey = GroupCodeBuilder.buildKey(
                                    "pm_pi_bt_banktransfer_c_d",
                                    group.paymentMethodGroupType, null, null, null, null, null
                                )
                                val transferMethod =
                                    factory.getOrCreate(transferKey, AwS131S1200000_25(factory, group, transferKey, 6))
                                if (transferMethod != null) addTransferToList.invoke(transferMethod)
                            } else {
                                // Only the code pm_pi_ccdc_all becomes a card template; any other
                                // code is a normal sub-group.
                                val groupType = if (group.paymentMethodGroupCode == "pm_pi_ccdc_all") {
                                    PaymentGroupType.CCDC_TEMPLATE
                                } else {
                                    PaymentGroupType.NORMAL_SUB
                                }
                                val groupKey = GroupCodeBuilder.buildKey(
                                    group.paymentMethodGroupCode, group.paymentMethodGroupType,
                                    null, null, null, null, null
                                )
                                // A null from getOrCreate is skipped, so the group leaves no
                                // entry.
                                val groupMethod = factory.getOrCreate(
                                    groupKey, AwS79S1300000_25(group, groupKey, factory, groupType, 0)
                                )
                                if (groupMethod != null) methods.add(groupMethod)
                            }
                        } else {
                            // Each sort item is built as a NORMAL method; the return value is not
                            // used here, and methods is handed to the callback object instead.
                            val sortList = group.sortList
                            if (sortList != null) {
                                for (item in sortList) {
                                    factory.buildFromSortItem(
                                        item, PaymentGroupType.NORMAL, null, null, null,
                                        AwS587S0100000_25(methods, 278)
                                    )
                                }
                            }
                        }
                    }
                }
                result.add(PIPOPaymentMethodSection(code, title, amount, null, methods))
            }
        }
        return result
    }

    @JvmStatic
    fun buildSource(
        info: RecInfo?, methodList: List<*>?, detailList: List<*>?, extraList: List<*>?,
        data: CashierBasicInfoData?, sourceId: String?
    ): PIPOPaymentMethodSource? {
        // No recommendation info means no source at all.
        info ?: return null
        // Arguments are reordered to match buildSections' parameter order; both section lists are
        // built from the same method, detail and extra lists.
        val recSections = buildSections(info.recSectionList, detailList, extraList, methodList, data)
        val allSections = buildSections(info.allSectionList, detailList, extraList, methodList, data)
        // The two empty lists fill slots this builder does not populate.
        return PIPOPaymentMethodSource(
            sourceId, methodList, ArrayList(), ArrayList(), recSections, allSections
        )
    }
}
