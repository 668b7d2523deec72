/*
 * One RecyclerView scroll listener serves six unrelated hosts, chosen by kind. Kinds 1 and 2 act
 * on scroll-state changes, and kinds 0, 3, 4 and 5 act on scroll offsets. For the event a kind
 * doesn't handle, the listener defers to ScrollListenerBase. host is cast on each use, so it must
 * match the class its kind expects.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.wallet.dialog.RechargePanelListPresenter
import com.bytedance.android.livesdk.adminsetting.comment.filter.CommunityFlaggedManageSheetFragment
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages.PackageListAssem
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.ui.ProfileEditPronounsSearchAndDisplayAssem
import com.ss.android.ugc.trill.setting.PreferredLanguageSettingFragment

class ScrollDispatchListener2(var host: Any, val kind: Int) : ScrollListenerBase() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            1 -> markListState(newState)
            2 -> hideKeyboardOnDrag(newState)
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            // The presenter's load runs on every scroll callback, whatever dx and dy are.
            0 -> loadPresenter()
            3 -> updateNavBarAlpha(dy)
            4 -> updateEntranceButtons()
            5 -> loadMoreInbox(recyclerView)
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }

    fun markListState(newState: Int) {
        // listState becomes 1 when the user starts dragging, and nothing here resets it.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            (host as CommunityFlaggedManageSheetFragment).listState = 1
        }
    }

    fun hideKeyboardOnDrag(newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            KeyboardUtils.hideKeyboard((host as ProfileEditPronounsSearchAndDisplayAssem).searchView)
        }
    }

    fun loadPresenter() {
        (host as RechargePanelListPresenter).load()
    }

    fun updateNavBarAlpha(dy: Int) {
        val fragment = host as PreferredLanguageSettingFragment
        // Distance is only accumulated while canLoadMore is true, and a null or false value stops
        // the update entirely.
        if (fragment.viewModel.canLoadMore.value != true) return
        val preferredLanguageSettingFragment = host as PreferredLanguageSettingFragment
        // dy is signed, so scrolling back up reduces the accumulated distance.
        preferredLanguageSettingFragment.scrolledDistance = preferredLanguageSettingFragment.scrolledDistance + dy
        if (preferredLanguageSettingFragment.scrolledDistance > (host as PreferredLanguageSettingFragment).startThreshold.value) {
            val navBar = (host as PreferredLanguageSettingFragment).navBar
            if (navBar != null) {
                val preferredLanguageSettingFragment2 = host as PreferredLanguageSettingFragment
                // Alpha = min((distance − start) / (end − start), 1), using float division. With
                // start 100 and end 300, a distance of 200 gives 0.5, and 400 gives 1.5, clamped
                // to 1.
                ViewUtils.setProgressAlpha(
                    navBar,
                    Math.min(
                        (preferredLanguageSettingFragment2.scrolledDistance - (host as PreferredLanguageSettingFragment).startThreshold.value).toFloat() / ((host as PreferredLanguageSettingFragment).endThreshold.value - (host as PreferredLanguageSettingFragment).startThreshold.value),
                        1.0f,
                    ),
                )
            }
        } else {
            // At or below the start threshold the nav bar is fully transparent.
            val navBar2 = (host as PreferredLanguageSettingFragment).navBar
            if (navBar2 != null) {
                ViewUtils.setProgressAlpha(navBar2, 0.0f)
            }
        }
    }

    fun updateEntranceButtons() {
        val packageListAssem = host as PackageListAssem
        // While a recharge banner exists, both entrance views stay hidden and the edge checks
        // below are skipped.
        if (packageListAssem.rechargeBanner != null) {
            val view = packageListAssem.firstEntranceView
            if (view != null) {
                view.setGone()
            }
            val entranceView2 = packageListAssem.secondEntranceView
            if (entranceView2 != null) {
                entranceView2.setGone()
            }
            return
        }
        if (packageListAssem.listView.childCount <= 0) return
        val layoutManager = packageListAssem.listView.layoutManager
        if (!(layoutManager is LinearLayoutManager)) return
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
        val left = packageListAssem.listView.getChildAt(0) ?: return
        val right = packageListAssem.listView.getChildAt(packageListAssem.listView.childCount - 1) ?: return
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        // itemCount holds the last adapter index, not the count. For example, 8 items give 7.
        val itemCount = linearLayoutManager.getItemCount() - 1

        if (!ResourceUtils.isRtl()) {
            // In left-to-right layouts the first view appears once the list has left its start:
            // the first item is off-screen or partly scrolled. The second view appears while the
            // last item isn't fully in view.
            if (firstVisibleItemPosition != 0 || left.left != 0) {
                packageListAssem.firstEntranceView.setVisible()
            } else {
                packageListAssem.firstEntranceView.setGone()
            }
            if (lastVisibleItemPosition != itemCount || right.right > packageListAssem.listView.width) {
                packageListAssem.secondEntranceView.setVisible()
            } else {
                packageListAssem.secondEntranceView.setGone()
            }
        } else {
            // In right-to-left layouts the list's start is on the right, so the two entrance views
            // swap roles compared with the branch above.
            if (firstVisibleItemPosition != 0 || left.right > packageListAssem.listView.width) {
                packageListAssem.secondEntranceView.setVisible()
            } else {
                packageListAssem.secondEntranceView.setGone()
            }
            if (lastVisibleItemPosition != itemCount || right.left != 0) {
                packageListAssem.firstEntranceView.setVisible()
            } else {
                packageListAssem.firstEntranceView.setGone()
            }
        }
    }

    fun loadMoreInbox(recyclerView: RecyclerView) {
        val adapter = host as InboxAdapter
        val layoutManager = recyclerView.layoutManager
        // Only LinearLayoutManager lists can trigger loading, and other layout managers are
        // ignored.
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
            val totalItemCount = linearLayoutManager.itemCount
            val lastVisible = linearLayoutManager.findLastVisibleItemPosition()
            // The next page loads when there are more than 10 items and the last visible one is
            // within the final 10. For example, with 25 items, position 15 triggers a load. Lists
            // of 10 or fewer never load here.
            if (totalItemCount > 10 &&
                lastVisible >= totalItemCount - 10 &&
                !adapter.isLoadingMore
            ) {
                // The flag is set before the request so that later scroll events can't start a
                // duplicate load. It is not cleared in this method.
                adapter.isLoadingMore = true
                adapter.loader.loadNextPage()
            }
        }
    }
}
