/*
 * Handles callbacks from the list of the user's own profile highlights. It logs a click and opens
 * the collection feed, shows a per-collection action sheet, and reorders adapter items as they are
 * moved. It also sends a move request to the server. Each callback finds its collection by adapter
 * position, so the positions it is given must match the adapter's current items. Menu actions and
 * server requests go through the profile view model, and analytics go through
 * StoryHighlightsTracker and EventTracker6.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.feed.MyProfileStoryHighlightsFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.aweme.story.highlights.widget.StoryHighlightsCoverView
import com.ss.android.ugc.profile.business.story.highlights.StoryHighlightsMyProfileVM
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlinx.coroutines.launch

class StoryHighlightsListActions(
    private val adapter: HighlightsAdapter,
    private val profileVm: StoryHighlightsMyProfileVM,
    private val feedVm: MyProfileStoryHighlightsFeedSharedVM,
    private val fragmentManager: FragmentManager?,
    private val context: Context,
    private val fragment: Fragment
) : HighlightsListener {
    // Logs the click and opens the highlight feed of the collection at pos.
    override fun onItemLongPressed(pos: Int) {
        // A position with no collection still logs a click, with a video count of 0 and a null id.
        val collection = adapter.getCollectionAt(pos)
        val videoCnt = collection?.count ?: 0
        // rank_num is pos - 1, so a collection at position 3 is logged with rank 2.
        StoryHighlightsTracker.trackClick(
            videoCnt = videoCnt,
            rankNum = pos - 1,
            enterFrom = "personal_homepage",
            collectionId = collection?.collectionId
        )
        // The feed list is all of the user's collections held by the data manager, or an empty
        // list when that service or value is missing. If there is no current user, the method
        // returns before the feed is built, after the click is already logged.
        feedVm.buildCollectionFeed(
            context = context,
            fromChannel = "my_profile",
            feedItemList = pluggableSpi(IStoryHighlightsMyDataManager::class.java)?.myCollections?.value ?: emptyList(),
            collectionId = collection?.collectionId ?: "",
            user = pluggableSpi(IUserService::class.java)?.currentUser ?: return,
            enterFrom = "personal_homepage"
        ) {}
    }

    // Shows the action menu for the collection at pos.
    override fun onItemRemoved(pos: Int) {
        val collection = adapter.getCollectionAt(pos)
        // Items are added in display order: add stories, edit, share when enabled, then delete.
        val actions = buildList {
            add(ActionItem6().apply {
                setIcon(R.raw.icon_plus)
                setTitle(R.string.t19)
                setAction {
                    // Each action uses the collection captured when the menu was built; if that
                    // was null, tapping the action does nothing.
                    profileVm.gotoAddStories(
                        collection ?: return@setAction,
                        page = "personal_homepage",
                        enterMethod = "longpress_cover"
                    )
                }
            })
            add(ActionItem6().apply {
                setIcon(R.raw.icon_pen)
                setTitle(R.string.t0n)
                setAction {
                    profileVm.gotoEditHighlights(
                        collection ?: return@setAction,
                        page = "personal_homepage",
                        enterMethod = "longpress_cover"
                    )
                }
            })
            // Share is offered only while DualLazyBoolSwitchA is enabled.
            if (DualLazyBoolSwitchA.isEnabled()) {
                add(ActionItem6().apply {
                    setIcon(R.raw.icon_arrow_turn_up_right)
                    setTitle(R.string.t1p)
                    setAction {
                        profileVm.shareHighlight(
                            collection ?: return@setAction,
                            fragment
                        )
                    }
                })
            }
            add(ActionItem6().apply {
                type = 1
                setIcon(R.raw.icon_trash_bin)
                setTitle(R.string.t0m)
                setAction {
                    profileVm.removeCollection(collection ?: return@setAction)
                }
            })
        }
        val sheet = ActionSheetBuilder6()
            .apply {
                addSection(actions)
            }
            .create()
        // Without a fragment manager, no sheet is shown and no menu-show event is logged.
        fragmentManager?.let {
            sheet.show(it, "StoryHighlightsCollectionMenu")
            // With page personal_homepage and enter method longpress_cover, the tracker reports
            // edit, delete, add_stories and share as the menu's actions.
            StoryHighlightsTracker.trackMenuShow(
                page = "personal_homepage",
                enterMethod = "longpress_cover",
                collectionId = collection?.collectionId
            )
        }
    }

    /**
     * Only the local list order changes here; the server request is made in moveHighlight. Equal
     * positions return early, so the adapter is not notified.
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) {
            return
        }
        Collections.swap(adapter.items, fromPosition, toPosition)
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun moveHighlight(
        collectionId: String?,
        aboveCollectionId: String?
    ) {
        // The move result event is logged before the request is launched, even when collectionId
        // is null.
        EventTracker6.trackEventAll("ttsocial_story_highlight_move_result", BundleBuilder()
            .putString("enter_from", "personal_homepage")
            .putString("story_highlight_id", collectionId)
            .bundle)
        // The request runs on ioDispatcher in the profile view model's scope, so it is cancelled
        // along with that scope. A null collectionId skips the request, while a null
        // aboveCollectionId is passed through as is.
        profileVm.viewModelScope.launch(ioDispatcher) {
            ProfileAkService.get().moveStoryHighlightCollection(
                collectionId ?: return@launch,
                aboveCollectionId
            )
        }
    }

    /**
     * Returns null when the position holds no collection.
     */
    override fun getItemId(pos: Int): String? {
        return adapter.getCollectionAt(pos)?.collectionId
    }

    /**
     * Only a HighlightViewHolder supplies a cover view, its titleView; any other holder, or null,
     * yields null.
     */
    override fun getCoverView(viewHolder: RecyclerView.ViewHolder?): StoryHighlightsCoverView? {
        return (viewHolder as? HighlightViewHolder)?.titleView
    }
}
