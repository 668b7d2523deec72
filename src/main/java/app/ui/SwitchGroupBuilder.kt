/*
 * Builds at most one toggle item for a section, backed by a view model shared per lifecycle owner
 * and section name. The toggle is on when the view model's index equals section.minSpan. Whether a
 * click goes through is left to the view model's onSwitchClick, and the click handlers only log
 * events. A single tracker is kept for the section, and onStart's observers record every change of
 * the index or the enabled state. Open methods let subclasses adjust state, enabled flag, texts
 * and visibility.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.tpsc.core.render.components.builtin.setting.SettingItemViewModel

open class SwitchGroupBuilder(
    private val section: SectionItem4,
    private val buildContext: BuildContext2,
) : ComponentSection() {

    private val viewModelLazy = LazyFactory2.create {
        SettingsSimpleCallbackManager.getOrCreateViewModel(buildContext.lifecycleOwner, section.name)
    }

    /**
     * A missing index counts as 2. For a section whose minSpan is 2, that means the toggle starts
     * on.
     */
    fun getCheckedValue(): Int = viewModel.index.value ?: 2

    val viewModel: SettingItemViewModel
        get() = viewModelLazy.value

    private val tracker = CommentFilterItemTracker(section.name, "Switch")

    override fun onStart() {
        with(buildContext.lifecycleOwner) {
            viewModel.index.observe(this) {
                tracker.trackGroupChecked(true)
            }
            viewModel.enabledState.observe(this) {
                tracker.trackGroupEnabled(true)
            }
        }
    }

    final override fun createItems(context: Context): List<BaseSheetItem> {
        // checkTag is fixed when the items are built, so pendingState keeps this value until the
        // next rebuild.
        val checkTag = resolveChecked(getCheckedValue() == section.minSpan)
        val ret = mutableListOf<BaseSheetItem>()
        if (filterVisible(section.visible(true))) {
            val item =
                ToggleItemModel(
                    formatTitle(context, section.text.resolve(context)),
                    subtitle = formatSubtitle(context, section.description?.resolve(context) ?: ""),
                    isClickable = {
                        viewModel.onSwitchClick(it)
                    },
                    onClick = {
                        view -> trackToggle(tracker, section, view.state, !view.state)
                    },
                    onDisableClick = {
                        view -> trackClickDisableToggleItem(tracker, section)
                    },
                    state = resolveChecked(checkTag),
                    showDivider = viewModel.enabledState.value == true,
                    enabled = resolveEnabled(section.enabled(true)),
                    pendingState = { checkTag && viewModel.enabledState.value == true },
                )
                .also { tracker.trackingItem = it.clickable }
            ret += item
        }
        // When the section is hidden, an empty list is returned.
        return ret
    }

    open fun resolveChecked(checked: Boolean) = checked

    open fun resolveEnabled(enabled: Boolean) = enabled

    open fun formatTitle(context: Context, title: CharSequence) = title

    open fun formatSubtitle(context: Context, subtitle: CharSequence) = subtitle

    open fun filterVisible(visible: Boolean) = visible

    open fun onItemClick(index: Int, view: View) = false
}
