/*
 * Builds the searchable settings entries offered under the key SETTINGS. After checking that the
 * fragment is usable, it obtains eight settings-group view models scoped to the fragment. It pairs
 * each group's items with a section title read from string resources, then turns every item into a
 * SearchableMenuData that carries the settings priority. Nothing is clicked here; each entry only
 * holds a callback to the item's own onClick.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseGroupSettingsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.AccountGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.CacheGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.ContentGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.login.LoginGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.InteractionsGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.VisibilityGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.SupportGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.top.TopGroupVM
import com.ss.android.ugc.tiktok.lite.R

class SettingsMenuProvider(
    private val fragment: Fragment
) : MenuDataSource {

    override val key: String
        get() = "SETTINGS"

    override fun getSearchableMenus(): List<SearchableMenuData> {
        val result = mutableListOf<SearchableMenuData>()
        // Returns the empty list early because requireContext and the fragment-scoped view models
        // below need an attached fragment. requireContext throws IllegalStateException otherwise.
        if (!fragment.isAdded || fragment.isDetached || fragment.view == null) {
            Logger3.logWarning(
                "ProfileMenuViewModel",
                "getSearchableMenus, the fragment is not added, source:SETTINGS"
            )
            return result
        }

        // One factory instance is shared by all eight lazies.
        val factory = ViewModelFactory4()
        // Each Lazy finds or builds its view model only when value is first read. The log line
        // below is what first forces topGroupVM.
        val topGroupVM: Lazy<*> = vmLazy<TopGroupVM>(fragment, factory)
        val accountGroupVM: Lazy<*> = vmLazy<AccountGroupVM>(fragment, factory)
        val visibilityGroupVM: Lazy<*> = vmLazy<VisibilityGroupVM>(fragment, factory)
        val interactionsGroupVM: Lazy<*> = vmLazy<InteractionsGroupVM>(fragment, factory)
        val contentGroupVM: Lazy<*> = vmLazy<ContentGroupVM>(fragment, factory)
        val cacheGroupVM: Lazy<*> = vmLazy<CacheGroupVM>(fragment, factory)
        val supportGroupVM: Lazy<*> = vmLazy<SupportGroupVM>(fragment, factory)
        val loginGroupVM: Lazy<*> = vmLazy<LoginGroupVM>(fragment, factory)

        Logger3.logInfo(
            "ProfileMenuViewModel",
            "initMenuSource, topGroupVM = ${topGroupVM.value}"
        )

        // Each pair maps a group's items to its section title, and the items are read before the
        // title. The cast to BaseGroupSettingsVM is what exposes getSettingItems.
        val menuGroups = mapOfPairs(
            (topGroupVM.value as BaseGroupSettingsVM<*>).getSettingItems(fragment) to topGroupVM.value.let {
                val context = fragment.requireContext()
                // the title is looked up but the top group is listed without one
                if (OptimizerHelper.isEnabled()) {
                    context.getString(R.string.s76)
                }
                ""
            },
            (accountGroupVM.value as BaseGroupSettingsVM<*>).getSettingItems(fragment) to accountGroupVM.value.let {
                fragment.requireContext().getString(R.string.s90)
            },
            (visibilityGroupVM.value as BaseGroupSettingsVM<*>).getSettingItems(fragment) to visibilityGroupVM.value.let {
                fragment.requireContext().getString(R.string.s78)
            },
            (interactionsGroupVM.value as BaseGroupSettingsVM<*>).getSettingItems(fragment) to interactionsGroupVM.value.let {
                fragment.requireContext().getString(R.string.r5e)
            },
            (contentGroupVM.value as BaseGroupSettingsVM<*>).getSettingItems(fragment) to contentGroupVM.value.let {
                fragment.requireContext().getString(R.string.s93)
            },
            (cacheGroupVM.value as BaseGroupSettingsVM<*>).getSettingItems(fragment) to cacheGroupVM.value.let {
                fragment.requireContext().getString(R.string.s92)
            },
            (supportGroupVM.value as BaseGroupSettingsVM<*>).getSettingItems(fragment) to supportGroupVM.value.let {
                fragment.requireContext().getString(R.string.s8z)
            },
            (loginGroupVM.value as BaseGroupSettingsVM<*>).getSettingItems(fragment) to loginGroupVM.value.let {
                fragment.requireContext().getString(R.string.s91)
            }
        )

        for ((groupItems, groupTitle) in menuGroups) {
            for (item in groupItems) {
                val context = fragment.requireContext()
                // An explicit label wins, then the resolved labelRes string, then an empty string.
                // An item with neither is still listed, with an empty label.
                val label = item.label ?: item.labelRes?.let { context.getString(it) ?: "" } ?: ""
                // A missing key becomes an empty string, so several such items end up sharing the
                // same key.
                val itemKey = item.key ?: ""
                // Uses icon, else fallbackIcon, and 0 when neither exists or the chosen one has no
                // resId.
                val icon = (item.icon ?: item.fallbackIcon)?.resId ?: 0
                result.add(
                    SearchableMenuData(
                        key = itemKey,
                        label = label,
                        icon = icon,
                        onClickCallback = { item.onClick() },
                        sectionName = groupTitle,
                        sectionPriority = MenuSource.SETTINGS.priority,
                        sectionKey = "SETTINGS"
                    )
                )
            }
        }

        return result
    }

    /**
     * Reified so that VM::class is known at each call site. It hands AssemVMLazy producers for the
     * fragment's store, owner and lifecycle owner, a lambda returning the class's Java name, and
     * the shared factory. It also passes the fragment's default factory in a lambda and an
     * identity lambda.
     */
    private inline fun <reified VM : BaseGroupSettingsVM<*>> vmLazy(
        fragment: Fragment,
        factory: ViewModelFactory4
    ): Lazy<VM> {
        val vmClass = VM::class
        val factoryOwner: HasDefaultViewModelProviderFactory = fragment
        return AssemVMLazy(
            FragmentAssemVMSupport.storeProducer(fragment, vmClass),
            { vmClass.java.name },
            factory,
            FragmentAssemVMSupport.ownerProducer(fragment),
            FragmentAssemVMSupport.lifecycleOwnerProducer(fragment),
            { factoryOwner.defaultViewModelProviderFactory },
            { it }
        )
    }
}
