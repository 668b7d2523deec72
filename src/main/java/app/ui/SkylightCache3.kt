package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.ISkylightMafService
import com.ss.android.ugc.aweme.story.inbox.SkylightStoryUser
import java.util.concurrent.ConcurrentHashMap

/**
 * Per-scene skylight state keyed by page index (0 friends, 1 FYP, 2 follow, as mapped in
 * updateFromMixRankResponse). Entries are never created here, so every method returns a default or
 * does nothing when the scene has no entry.
 */
object SkylightCache3 {
  @JvmField
  val pagesLazy: Lazy<ConcurrentHashMap<Int, SkylightData2>> =
    lazy { ConcurrentHashMap<Int, SkylightData2>() }

  @JvmStatic
  val pages: ConcurrentHashMap<Int, SkylightData2>
    get() = pagesLazy.value

  @JvmStatic
  public fun getUnviewedStoryCount(scene: Int): Int {
    // Counts stories, not users. An aweme with no UserStory counts as unviewed; stories by the
    // current user and blocked stories are never counted.
    val data = pages[scene] ?: return 0
    val storyData = data.storyData
    if (storyData.isEmpty()) {
      return 0
    }

    val list = ArrayList<Aweme>()
    for (aweme in storyData) {
      val userStory: UserStory? = aweme.getUserStory()
      if (userStory != null) {
        val allViewed: Boolean? = userStory.getAllViewed()
        if (allViewed == true) {
          continue
        }
      }

      val author: User? = aweme.getAuthor()
      val uid = if (author != null) author.getUid() else null
      if (!StoryFeedHelper.isCurrentUser(uid) && !StoryFeedHelper.isStoryBlocked(aweme)) {
        list.add(aweme)
      }
    }

    return list.size
  }

  @JvmStatic
  public fun getTotalStoryCount(scene: Int): Int {
    return pages[scene]?.liveCount ?: 0
  }

  @JvmStatic
  public fun getSkylightData(scene: Int): SkylightData2? {
    return pages[scene]
  }

  /**
   * Counts users whose first matching story is neither their own nor blocked and whose allViewed
   * is not true. Users with no story in storyData are skipped. An empty list returns 0 without
   * caching.
   */
  @JvmStatic
  public fun computeUnreadCollectionCount(scene: Int): Int {
    val data = pages[scene] ?: return 0
    val storyData = data.storyData
    val users = data.storyUserViewedStatus
    if (storyData.isEmpty() || users.isEmpty()) {
      return 0
    }

    // -1 means the cached count is stale
    val totalUnread = data.totalUnreadStoryCollectionCount
    // A cached value of 0 is returned as is; only -1 forces a recount.
    if (totalUnread != -1) {
      return totalUnread
    }

    var total = 0
    for (user in users) {
      var aweme: Aweme? = null
      for (story in storyData) {
        val author: User? = if (story != null) story.getAuthor() else null
        val uid = if (author != null) author.getUid() else null
        // The user id is compared as a string with the author uid, and the first matching story
        // wins.
        if (uid != user.getUserId().toString()) {
          continue
        }

        aweme = story
        break
      }

      if (aweme != null) {
        val author: User? = aweme.getAuthor()
        val uid = if (author != null) author.getUid() else null
        if (!StoryFeedHelper.isCurrentUser(uid) && !StoryFeedHelper.isStoryBlocked(aweme)) {
          val allViewed: Boolean? = user.getAllViewed()
          if (allViewed != true) {
            total++
          }
        }
      }
    }

    // Every path that changes storyData must reset this to -1, as removeItem, removeStoryAweme and
    // a refresh do, or a stale count is served.
    data.totalUnreadStoryCollectionCount = total
    return total
  }

  @JvmStatic
  public fun hasValidCurrentAweme(scene: Int): Boolean {
    val data = pages[scene]
    if (data == null) {
      return false
    }

    val storyData = data.storyData
    if (storyData == null) {
      return false
    }

    if (storyData.isEmpty()) {
      return false
    }

    // Only checks that storyData is non-empty; the result depends on the downloader's current
    // story, not on the cached list.
    val currentStory = StoryServiceDelegate.instance.getStoryDownloader().getCurrentStory()
    return !StoryFeedHelper.isStoryBlocked(currentStory)
  }

  @JvmStatic
  public fun isSkylightFirstRefreshCompleted(scene: Int): Boolean {
    return pages[scene]?.isSkylightFirstRefreshCompleted == true
  }

  @JvmStatic
  public fun isStoryPublishing(scene: Int): Boolean {
    return pages[scene]?.isStoryPublishing == true
  }

  @JvmStatic
  public fun removeItem(scene: Int, item: FeedPanelAbilityMarker) {
    val data = pages[scene] ?: return

    if (item is StorySkylightItem) {
      val aweme = item.aweme
      // totalStoryCount drops only if the aweme was really present, and never below 0.
      if (data.storyData.remove(aweme)) {
        data.totalUnreadStoryCollectionCount = -1
        var total = data.totalStoryCount
        if (total > 0) {
          total--
          data.totalStoryCount = total
        }
      }

      return
    }

    if (item !is SkylightFollowingItem) {
      return
    }

    data.liveCount = data.liveCount - 1
    val user = item.getInterestUser()
    // Follow state is read now, so the following or unfollowing counter that is decremented
    // depends on the current state, not on the state when counted.
    if (FollowStateChecker.isFollowing(user.getUser())) {
      data.followingLiveCount = data.followingLiveCount - 1
    } else {
      data.unfollowingLiveCount = data.unfollowingLiveCount - 1
    }

    val map = SkylightCache2.cache
    val oldValue = map[scene]
    if (oldValue != null) {
      // The list is copied and swapped rather than edited in place, so holders of the old list see
      // no change. The map is written only when the item was present.
      val oldList = ArrayList(oldValue)
      val removed = oldList.remove(item)
      if (removed) {
        map[scene] = oldList
      }
    }
  }

  @JvmStatic
  public fun removeStoryAweme(scene: Int, aweme: Aweme) {
    val data = pages[scene] ?: return
    data.storyData.remove(aweme)
    data.totalUnreadStoryCollectionCount = -1

    // The CopyOnWriteArrayList iterator is a snapshot, so removing inside the loop cannot throw,
    // and every entry for the owner is removed.
    for (user in data.storyUserViewedStatus) {
      if (user.getUserId().toString() == StoryFeedHelper.getStoryOwnerUid(aweme)) {
        data.storyUserViewedStatus.remove(user)
      }
    }
  }

  @JvmStatic
  public fun setLiveCount(scene: Int, count: Int) {
    pages[scene]?.liveCount = count
  }

  @JvmStatic
  public fun updateFollowingInterestUsers(scene: Int, response: FollowingInterestUsersResponse) {
    val data = pages[scene] ?: return

    val followingList = response.getFollowingInterestUsers()
    // liveCount is the full list size. The two loops split it by current follow state, e.g. 5
    // users with 3 followed give 5, 3 and 2.
    setLiveCount(scene, followingList?.size ?: 0)

    var followingCount = 0
    val followingList2 = response.getFollowingInterestUsers()
    if (!followingList2.isNullOrEmpty()) {
      for (user in followingList2) {
        val isFollowing = FollowStateChecker.isFollowing(user.getUser())
        // The count is incremented only for matching users; a wrap below zero throws instead of
        // storing a negative count.
        if (isFollowing && ++followingCount < 0) {
          ListUtils16.throwCountOverflow()
        }
      }
    }

    var unfollowingCount = 0
    val followingList3 = response.getFollowingInterestUsers()
    if (!followingList3.isNullOrEmpty()) {
      for (user in followingList3) {
        val isFollowing = FollowStateChecker.isFollowing(user.getUser())
        if (!isFollowing && ++unfollowingCount < 0) {
          ListUtils16.throwCountOverflow()
        }
      }
    }

    setFollowingAndUnfollowingCounts(scene, followingCount, unfollowingCount)
    data.skylightStrategy = response.getSkylightStrategy()
  }

  @JvmStatic
  public fun updateFromMixRankResponse(refresh: Boolean, response: MixRankSkylightResponse) {
    val sceneResponses = response.getSceneResponses()

    for (sceneResponse in sceneResponses) {
      val sceneValue = sceneResponse.getScene()
      // maps the response scene to the local page index
      val mappedScene = when {
        sceneValue == SkylightScene.FYP_TAB.value -> 1
        sceneValue == SkylightScene.FRIENDS_TAB.value -> 0
        sceneValue == SkylightScene.FOLLOW_TAB.value -> 2
        else -> null
      }

      if (mappedScene == null) {
        continue
      }

      val scene = mappedScene
      val stories = MixRankSkylightUtils.getAwemeList(response, sceneResponse.getScene())
      val fallbackCount = if (stories != null) stories.size else 0

      val totalCountByBiz = sceneResponse.getPageControl()?.getTotalCountByBiz()
      // The server total under key "1" wins; otherwise the number of stories in this response is
      // used.
      val totalStoryCount: Number = totalCountByBiz?.get("1") ?: fallbackCount
      val users = sceneResponse.getBusinessControl()?.getStoryControl()?.getUsers()
      val autoDisplay = sceneResponse.getBusinessControl()?.getCommonControl()?.getAutoDisplay()

      updateSkylightData(
        scene,
        refresh,
        stories,
        users,
        totalStoryCount.toInt(),
        sceneResponse.getPageControl()?.getHasMore() == true,
        sceneResponse.getPageControl()?.getPageControlToken() ?: "",
        0,
        autoDisplay
      )

      val goLiveUserIds = MixRankSkylightUtils.getUserIds(response, sceneResponse.getScene())
      val goLiveCount = if (goLiveUserIds != null) goLiveUserIds.size else 0

      // A refresh replaces the live count, while a load-more adds to it, e.g. 4 cached plus 3 new
      // gives 7.
      if (refresh) {
        setLiveCount(scene, goLiveCount)
      } else {
        val data = pages[scene]
        val current = if (data != null) data.liveCount else 0
        setLiveCount(scene, current + goLiveCount)
      }
    }
  }

  @JvmStatic
  public fun buildItems(scene: Int, refresh: Boolean, list: List<Aweme>?): MutableList<StorySkylightItem> {
    val items = ArrayList<StorySkylightItem>()

    // On refresh, a self item for the downloader's current story is put first unless the list
    // already starts with the current user's story. Short-circuiting means index 0 is read only
    // from a non-empty list.
    if (refresh && FeatureGate20.getEnableEsfP() &&
      (list.isNullOrEmpty() || !StoryFeedHelper.isCurrentUser(ListProtector.get(list, 0).authorUid))
    ) {
      val currentStory = StoryServiceDelegate.instance.getStoryDownloader().getCurrentStory()
      ListProtector.add(items, 0, StorySkylightItem(true, currentStory))
    }

    val mafService = pluggableSpi<ISkylightMafService>()
    val enabledFor = mafService != null && mafService.isEnabledFor(scene)

    if (list != null) {
      val filterService = pluggableSpi<ISkylightMafService>()
      val visibleStories = ArrayList<Aweme>()
      for (aweme in list) {
        val isSelf = StoryFeedHelper.isCurrentUser(StoryFeedHelper.getStoryOwnerUid(aweme))
        val notBlocked = !StoryFeedHelper.isStoryBlocked(aweme)
        val allowShow = !(enabledFor && filterService != null && filterService.isAuthorExcluded(aweme.getAuthor()))
        // Own stories are kept even when blocked, but the author exclusion still applies to them
        // when enabled for the scene.
        if ((isSelf || notBlocked) && allowShow) {
          visibleStories.add(aweme)
        }
      }

      val mappedStories = ArrayList<StorySkylightItem>(CollectionUtils2.collectionSizeOrDefault(visibleStories, 10))
      for (item in visibleStories) {
        val isSelf = StoryFeedHelper.isCurrentUser(item.authorUid)
        mappedStories.add(StorySkylightItem(isSelf, item))
      }

      items.addAll(ArrayList<StorySkylightItem>(mappedStories))
    }

    return items
  }

  @JvmStatic
  public fun setFollowingAndUnfollowingCounts(scene: Int, followingCount: Int, unfollowingCount: Int) {
    val data = pages[scene] ?: return
    data.followingLiveCount = followingCount
    data.unfollowingLiveCount = unfollowingCount
  }

  @JvmStatic
  public fun updateSkylightData(
    scene: Int,
    refresh: Boolean,
    storyList: List<Aweme>?,
    userList: List<SkylightStoryUser>?,
    totalStoryCount: Int,
    hasMore: Boolean,
    cursor: String,
    sort: Int,
    skylightAutoDisplay: Boolean?
  ) {
    val data = pages[scene] ?: return
    val storyData = data.storyData
    val users = data.storyUserViewedStatus

    // A refresh clears stories, users and logged uids and resets the unread count before
    // appending; otherwise new data is appended.
    if (refresh) {
      storyData.clear()
      users.clear()
      data.loggedStoryUidSet.clear()
      data.totalUnreadStoryCollectionCount = -1
    }

    if (storyList != null) {
      storyData.addAll(_0zQT.LJJJJL(storyList))
    }

    if (userList != null) {
      users.addAll(userList)
    }

    // The total is overwritten, even on load-more. On a refresh with a valid current story it is
    // one less, e.g. 10 becomes 9. The check runs after storyData is updated, so it sees the new
    // list.
    data.totalStoryCount = totalStoryCount
    if (hasValidCurrentAweme(scene) && refresh) {
      data.totalStoryCount = data.totalStoryCount - 1
    }

    data.hasMore = hasMore
    data.cursor = cursor
    data.sort = sort
    data.skylightAutoDisplay = skylightAutoDisplay
  }
}
