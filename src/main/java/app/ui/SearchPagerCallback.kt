/*
 * Keeps the two search inputs of the middle pager container in step with the pager. Selection is
 * forwarded to the page fragment, a text change copies the text between the main and secondary
 * edit texts, and a settled page change switches focus, the history flag, the indicator and the
 * input bar. Each method resolves the tab type by position from SearchTabConfig's tab list, so
 * positions must follow that list's order. View work such as animations and page-change handling
 * is posted to the fragment's view so it runs after the current message, and it is skipped when
 * the view is null.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ui.EcSearchMiddlePagerContainerFragment
import kotlin.jvm.internal.AwS536S0100000_9

internal class SearchPagerCallback(val fragment: EcSearchMiddlePagerContainerFragment) :
    PageCallback2 {

    override fun onPageSelected(position: Int, feedUpdate: FeedUpdate?) {
        fragment.pagerAdapter?.let {
            val childFragmentManager = fragment.childFragmentManagerSafe
            // The page fragment is looked up by position through the child fragment manager, and
            // only fragments implementing SearchMiddlePageCallback are notified.
            val fragmentWithTag =
                EcSearchMiddlePagerAdapter.findFragmentByPosition(childFragmentManager, position)
            if (fragmentWithTag is SearchMiddlePageCallback) {
                fragmentWithTag.onTabSelected(feedUpdate)
            }
        }
    }

    override fun onPageTextChanged(position: Int, feedUpdate: FeedUpdate?) {
        when (ListProtector.get(SearchTabConfig.getTabTypes(), position) as PageType13) {
            // Moving to the AI tab copies the main text into the secondary input and puts the
            // caret at its end; a null text gives caret position 0.
            PageType13.AI -> {
                fragment.secondaryEditText?.setText(
                    fragment.searchEditText?.getEditTextText(
                        AccessCert(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWjvo42aUnhbg0gCfq3UJ7AUO4GPgr45Ze+LaWzOnDlYm4VC5RxO9g2f3hl40YcRV0JA==",
                            null
                        )
                    )
                )
                fragment.secondaryEditText?.setSelection(
                    fragment.searchEditText?.getEditTextText(
                        AccessCert(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWjvo42aUnhbg0gCfq3UJ7AUO4GPgr45Ze+LaWzOnDlYm4VC5RxO9g2f3hl40YcRV0JA==",
                            null
                        )
                    )?.length ?: 0
                )

            }

            // Moving to the normal tab copies in the opposite direction, from the secondary
            // input's paste text into the main input.
            PageType13.NORMAL -> {
                fragment.searchEditText?.setText(
                    fragment.secondaryEditText?.getPasteEditText(
                        AccessCert(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWjvo42aUnhbg0gCfq3UJ7AUO4GPgr45Ze+LaWzOnDlYm4VC5RxO9g2f3hl40YcRV0JA==",
                            null
                        )
                    )
                )
                fragment.searchEditText?.setSelection(
                    fragment.secondaryEditText?.getPasteEditText(
                        AccessCert(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWjvo42aUnhbg0gCfq3UJ7AUO4GPgr45Ze+LaWzOnDlYm4VC5RxO9g2f3hl40YcRV0JA==",
                            null
                        )
                    )?.length ?: 0
                )
            }
        }

        fragment.view?.let {
            HandlerHook.viewPost(it, Runnable {
                fragment.inputViewAnimator.animate(position, feedUpdate)
            })
        }
    }

    override fun onPageChanged(position: Int, isAnimated: Boolean, feedUpdate: FeedUpdate?) {
        fragment.view?.let {
            HandlerHook.viewPost(it, Runnable {
                fragment.handlePageChanged(position, isAnimated, feedUpdate)
            })
        }
        // Only a non-animated change applies the focus and indicator changes; an animated change
        // does nothing beyond the posted handling above.
        if (!isAnimated) {
            when (ListProtector.get(SearchTabConfig.getTabTypes(), position) as PageType13) {
                PageType13.NORMAL -> {
                    fragment.intermediateViewModel?.historyWordsLiveData?.value = false
                    fragment.searchEditText?.let {
                        // Focus is requested 200 ms later, and the lambda re-reads searchEditText,
                        // so it acts on whatever view the fragment holds at that moment.
                        HandlerHook.viewPostDelay(
                            it, Runnable { fragment.searchEditText?.requestFocus() }, 200L
                        )
                    }
                    fragment.indicatorView.hide()
                    (fragment.indicatorView?.background as? GradientRingDrawable)?.stop()
                    fragment.inputBarAnimator?.animate(
                        AwS536S0100000_9(fragment, 1542),
                        false
                    )
                }

                PageType13.AI -> {
                    // The AI tab mirrors the normal branch: it sets the history-words flag to
                    // true, shows and starts the ring indicator, and animates the input bar with
                    // true.
                    fragment.intermediateViewModel?.historyWordsLiveData?.value = true
                    fragment.secondaryEditText?.let {
                        HandlerHook.viewPostDelay(
                            it, Runnable { fragment.secondaryEditText?.requestFocus() }, 200L
                        )
                    }
                    fragment.indicatorView.show()
                    (fragment.indicatorView?.background as? GradientRingDrawable)?.start()
                    fragment.inputBarAnimator?.animate(
                        AwS536S0100000_9(fragment, 1543),
                        true
                    )
                }
            }
        }
    }
}
