/*
 * Forces a light tab theme while its node is shown and hands theming back when leaving for certain
 * pages. On show, in light mode only, it calls the main fragment toolbar's overrideTheme, applies
 * LIGHT with auto theme turned off, and sets the Nearby top tab to LIGHT. On hide, it turns auto
 * theme back on and restores the toolbar theme, but only when leaving MainFragment for a page
 * other than homepage_explore or Shop. The other lifecycle callbacks do nothing.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility
import com.ss.android.ugc.aweme.base.activity.TopTabAbility
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService

class TabThemeObserver(private val fragment: Fragment) : NodeLifecycle {

    override fun onCreate() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {}

    override fun onNodeShow(bundle: Bundle) {
        // Debug text; it is built but not written anywhere.
        "TabThemeObserver onNodeShow, args: $bundle, dark: ${fragment.context?.let { ThemeUtils.isDarkMode(it) }}"
        val activity = fragment.activity
        // A detached fragment or dark mode skips all theming.
        if (activity == null || ThemeUtils.isDarkMode(activity)) {
            return
        }
        val toolBar: IMFToolBarAbility? =
            ServiceManager.get().getService(IMSAdaptionService::class.java)
                .findMainFragment(activity)?.run {
                    // Only a main fragment that is a Fragment yields a toolbar ability; otherwise
                    // the toolbar step is skipped.
                    if (this is Fragment) {
                        MainFragmentAbilities.getToolBarAbility(this)
                    } else {
                        null
                    }
                }
        toolBar?.overrideTheme(null, false)
        val theme = TabTheme.LIGHT
        // Auto theme is turned off right after LIGHT is applied, and only when a tab theme ability
        // exists.
        DialogManager3.shared.get(activity).getTabThemeAbility()?.also { it.applyTheme(null, theme) }
            ?.setAutoTheme(false)
        val tabTheme: TopTabAbility? = MainActivityScopes.findScope(activity)?.let {
            TopTabFinder.find(it)
        }
        tabTheme?.updateTabTheme("Nearby", theme, theme)
    }

    override fun onNodeHide(bundle: Bundle) {
        // Debug text; it is built but not written anywhere.
        "TabThemeObserver onNodeHide, args: $bundle"
        val activity = fragment.activity
        if (activity == null || ThemeUtils.isDarkMode(activity)) {
            return
        }
        // A missing fromStart value also returns here.
        if (bundle.getString("fromStart") != "MainFragment") {
            return
        }
        val toPage = bundle.getString("toPage")
        // Leaving for homepage_explore or Shop leaves the theme as it was set on show.
        if (toPage != "homepage_explore" && toPage != "Shop") {
            val tabThemeManager = DialogManager3.shared.get(activity).getTabThemeAbility()
            tabThemeManager
                ?.setAutoTheme(true)
            val mainFragment =
                ServiceManager.get().getService(IMSAdaptionService::class.java).findMainFragment(activity)
            if (mainFragment is Fragment) {
                mainFragment.let { MainFragmentAbilities.getToolBarAbility(it) }
                    ?.restoreTheme(null, true)
            }
        }
    }
}
