/*
 * Declares how tab pages are found by fragment or view, exposes the active, top and all pages, and
 * creates Disposable4 handles for tab adapters and listeners.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.AFwS250S0000000_20

interface TabPageProvider {
    val activePage: PageTop

    fun createTabAdapter(listener: TabAdapter): Disposable4

    fun createTabListener(listener: AFwS250S0000000_20): Disposable4

    fun findTabByFragment(fragment: Fragment): PageTop?

    fun findTabByView(view: View): PageTop?
    val pages: Array<PageTop>

    val top: PageTop

    fun isTabEnabled(): Boolean
}
