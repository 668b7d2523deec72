/*
 * Refreshes the added-sticker-set list while another panel page is showing. When a page whose type
 * differs from the sticker-set type is selected, it finds the panel's child fragment at the
 * sticker-set position and looks inside it for StickerSetContentFragment instances. For those
 * listing added sets, it refreshes the view model if its list state equals ResetTransition. Scroll
 * callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.container.fragment.StickerStorePanelFragment
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.fragment.StickerSetContentFragment
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.viewmodel.StickerSetContentViewModel

class StickerSetPageChangeListener(val panelFragment: StickerStorePanelFragment) :
    PageChangeCallback {
    override fun onPageSelected(position: Int) {
        // Selecting the sticker-set page itself triggers nothing here; only a switch to some other
        // page does.
        if (ListUtils10.getOrNull(
                position,
                panelFragment.pages
            ) != StickerCategory.STICKER_SET.getType()
        ) {
            var index = 0
            // Child fragments are paired with pages by position, so this relies on the fragment
            // manager listing them in the same order as the pages list.
            for (pageFragment in panelFragment.childFragmentManager.fragments) {
                val nextIndex = index + 1
                if (ListUtils10.getOrNull(
                        index,
                        panelFragment.pages
                    ) as Int? == StickerCategory.STICKER_SET.getType()
                ) {
                    for (childFragment in pageFragment.childFragmentManager.fragments) {
                        if (childFragment !is StickerSetContentFragment) {
                            continue
                        }

                        // Only lists of the added type are refreshed, and only from the
                        // ResetTransition state; any other state is left alone.
                        if (childFragment.listType == ListItemType.ADDED.getType()) {
                            val viewModel = childFragment.viewModelLazy.value as StickerSetContentViewModel
                            if (viewModel.state.listState == ResetTransition) {
                                viewModel.refresh()
                            }
                        }
                    }
                }
                index = nextIndex
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }
}
