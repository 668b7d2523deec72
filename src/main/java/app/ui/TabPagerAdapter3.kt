/*
 * Pager adapter whose pages, each pairing a title with a fragment, come from an ordered list
 * filled through addTab. getCount, getItem and getPageTitle all read that one list by position, so
 * tabs appear in the order they were added.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.mt.protector.impl.collections.ListProtector

class TabPagerAdapter3(
    fragmentManager: FragmentManager
) : StateFragmentPagerAdapter(fragmentManager, 0) {

    /**
     * 分页信息集合
     */
    private val pages by lazy {
        // Created on first access and only ever grown by addTab.
        mutableListOf<StepPage>()
    }

    /**
     * Looks up the page at the given index through ListProtector and returns its title.
     */
    override fun getPageTitle(position: Int): CharSequence? =
        (ListProtector.get(pages, position) as StepPage).title

    override fun getItem(position: Int): Fragment = (ListProtector.get(pages, position) as StepPage).fragment

    fun addTab(stepPage: StepPage) {
        // A page that is already in the list (by equals) is ignored, so adding the same tab twice
        // leaves the count unchanged.
        if (!pages.contains(stepPage)) {
            pages.add(stepPage)
        }
    }

    override fun getCount() = pages.size
}
