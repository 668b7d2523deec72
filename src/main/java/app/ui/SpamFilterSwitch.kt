package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.commentfilter.CommentFiltersViewModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import Y.AObserverS208S0100000_22
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.jvm.internal.AwS361S0200000_2
import kotlin.jvm.internal.AwS431S0200000_2
import kotlin.jvm.internal.AwS549S0100000_22
import kotlin.jvm.internal.AwS82S0210000_2

class SpamFilterSwitch(
    val pageParams: BuildContext2,
    val item: CommentFilterItem,
) : ComponentSection() {
    val viewModel = lazy(AwS549S0100000_22(this, 2881))
    val privacyItemLazy = lazy(AFwS200S0000000_22.`get$arr$`(681))

    val privacyItem: PrivacySettingsRestrictionItem
        get() = privacyItemLazy.value as PrivacySettingsRestrictionItem

    init {
        (viewModel.value as CommentFiltersViewModel).bulletinEventBus.spamFilterLevel.observe(pageParams.lifecycleOwner, AObserverS208S0100000_22(this, 61))
        (viewModel.value as CommentFiltersViewModel).bulletinEventBus.spamFilterState.observe(pageParams.lifecycleOwner, AObserverS208S0100000_22(this, 62))
    }

    override fun createItems(context: Context): List<BaseSheetItem> {
        if (!PrivacyRestrictionUtils.resolveState(privacyItem).isVisible) {
            return emptyList()
        }
        val title = item.onIcon.resolve(pageParams.context)
        val description = item.offIcon?.resolve(pageParams.context)
        val track = CommentFilterItemTracker("filter_spam_offensive_comments_item", "Switch")
        val isChecked = (viewModel.value as CommentFiltersViewModel).bulletinEventBus.spamFilterLevel.value != 2
        val model = ToggleItemModel(
            title = title.ifEmpty { context.getString(R.string.f3z) },
            subtitle = description?.ifEmpty { context.getString(R.string.f6v) } ?: context.getString(R.string.f6v),
            enabledClickHandler = AwS431S0200000_2(track, this, 31),
            disabledClickHandler = AwS361S0200000_2(track, this, 240),
            isChecked = isChecked,
            isEnabled = (viewModel.value as CommentFiltersViewModel).bulletinEventBus.spamFilterState.value == true,
            disabled = PrivacyRestrictionUtils.resolveState(privacyItem).isEnabled && (!CareModeGate.isCareModeEnabled() || !BulletinSettingsRepository.getSettings().isAvailable()),
            onToggle = AwS82S0210000_2(track, this, isChecked, 2),
        )
        track.clickHandler = model.clickHandler
        return listOf(model)
    }
}
