/*
 * Holds the mutable state of one skylight feed for a scene: story items, per-user viewed status,
 * logged uids, live and story counters, paging values and the current request's identifiers. The
 * lists and the uid set are concurrent collections, while the counters and flags are plain fields
 * with no locking. getRequestId creates the request id lazily and stamps refreshTime when it does.
 * equals, hashCode and toString cover every field, including those two.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.inbox.SkylightStoryUser
import java.util.UUID
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CopyOnWriteArrayList

public class SkylightData2(@JvmField public val scene: Int) {
  @JvmField
  public val storyData: CopyOnWriteArrayList<Aweme> = CopyOnWriteArrayList<Aweme>()

  @JvmField
  public val storyUserViewedStatus: CopyOnWriteArrayList<SkylightStoryUser> = CopyOnWriteArrayList<SkylightStoryUser>()

  /**
   * This is a sorted concurrent set, so adding a uid that is already present leaves it unchanged.
   */
  @JvmField
  public val loggedStoryUidSet: ConcurrentSkipListSet<String> = ConcurrentSkipListSet<String>()

  @JvmField
  public var totalStoryCount: Int = 0

  /**
   * Starts at -1, unlike the other counters, which start at 0.
   */
  @JvmField
  public var totalUnreadStoryCollectionCount: Int = -1

  @JvmField
  public var isStoryPublishing: Boolean = false

  @JvmField
  public var isSkylightFirstRefreshCompleted: Boolean = false

  @JvmField
  public var liveCount: Int = 0

  @JvmField
  public var followingLiveCount: Int = 0

  @JvmField
  public var unfollowingLiveCount: Int = 0

  @JvmField
  public var skylightStrategy: String? = null

  @JvmField
  public var hasMore: Boolean = false

  @JvmField
  public var cursor: String = ""

  @JvmField
  public var sort: Int = 0

  @JvmField
  public var skylightAutoDisplay: Boolean? = null

  /**
   * Declared val and assigned nowhere else in this class, so it is 0 on every instance.
   */
  @JvmField
  public val reRankSequence: Int = 0

  @JvmField
  public var refreshTime: Long = 0L

  @JvmField
  public var requestId: String? = null

  /**
   * Creates an id only when requestId is null or empty, so repeated calls return the same value
   * until requestId is cleared or reassigned from outside.
   */
  public fun getRequestId(): String? {
    val current = requestId
    if (current == null || current.isEmpty()) {
      val uuid = UUID.randomUUID()
      requestId = StringBuilderUtils.build(
        StringBuilderUtils.newBuilder()
          .append("story_skylight_")
          .append(uuid)
      )
      // refreshTime is reset only together with a new id, so it records when the current id was
      // made; both fields feed equals and hashCode, so the first call changes this object's hash.
      refreshTime = System.currentTimeMillis()
    }

    return requestId
  }

  public override fun toString(): String {
    // Labels the output SkylightData rather than the class name, and prints requestId as stored
    // without creating one.
    return "SkylightData(scene=" +
      scene +
      ", storyData=" +
      storyData +
      ", storyUserViewedStatus=" +
      storyUserViewedStatus +
      ", loggedStoryUidSet=" +
      loggedStoryUidSet +
      ", totalStoryCount=" +
      totalStoryCount +
      ", totalUnreadStoryCollectionCount=" +
      totalUnreadStoryCollectionCount +
      ", isStoryPublishing=" +
      isStoryPublishing +
      ", isSkylightFirstRefreshCompleted=" +
      isSkylightFirstRefreshCompleted +
      ", liveCount=" +
      liveCount +
      ", followingLiveCount=" +
      followingLiveCount +
      ", unfollowingLiveCount=" +
      unfollowingLiveCount +
      ", skylightStrategy=" +
      skylightStrategy +
      ", hasMore=" +
      hasMore +
      ", cursor=" +
      cursor +
      ", sort=" +
      sort +
      ", skylightAutoDisplay=" +
      skylightAutoDisplay +
      ", reRankSequence=" +
      reRankSequence +
      ", refreshTime=" +
      refreshTime +
      ", requestId=" +
      requestId +
      ")"
  }

  public override fun hashCode(): Int {
    // Folds the fields with the multiply-by-31 chain in declaration order, and Int overflow wraps
    // silently. For scene 2 with empty lists and an empty set, the chain gives (2*31+1)*31+1 =
    // 1954 and then 1954*31+0 = 60574, because an empty List hashes to 1 and an empty Set to 0.
    val stableHash =
      (
        (
          (
            (
              (
                (
                  (
                    (
                      (
                        (
                          (
                            (
                              ((scene * 31 + storyData.hashCode()) * 31 + storyUserViewedStatus.hashCode()) * 31
                                + loggedStoryUidSet.hashCode()
                              ) * 31
                              + totalStoryCount
                            ) * 31
                            + totalUnreadStoryCollectionCount
                          ) * 31
                          + ViewUtils5.hashBoolean(isStoryPublishing)
                        ) * 31
                        + ViewUtils5.hashBoolean(isSkylightFirstRefreshCompleted)
                      ) * 31
                      + liveCount
                    ) * 31
                    + followingLiveCount
                  ) * 31
                  + unfollowingLiveCount
                ) * 31
                + (skylightStrategy?.hashCode() ?: 0)
              ) * 31
              + ViewUtils5.hashBoolean(hasMore)
            ) * 31
            + cursor.hashCode()
          ) * 31
          + sort
        )

    // Adds the last four fields on top of the first part; refreshTime and requestId can change
    // through getRequestId.
    return (
      (
        (stableHash * 31 + (skylightAutoDisplay?.hashCode() ?: 0)) * 31
          + reRankSequence
        ) * 31
        + ViewUtils5.hashLong(refreshTime)
      ) * 31 + (requestId?.hashCode() ?: 0)
  }

  /**
   * Compares every field that hashCode uses and returns false at the first mismatch; the lists and
   * the set compare by their elements.
   */
  public override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SkylightData2) {
      return false
    }

    if (scene != other.scene) {
      return false
    }
    if (storyData != other.storyData) {
      return false
    }
    if (storyUserViewedStatus != other.storyUserViewedStatus) {
      return false
    }
    if (loggedStoryUidSet != other.loggedStoryUidSet) {
      return false
    }
    if (totalStoryCount != other.totalStoryCount) {
      return false
    }
    if (totalUnreadStoryCollectionCount != other.totalUnreadStoryCollectionCount) {
      return false
    }
    if (isStoryPublishing != other.isStoryPublishing) {
      return false
    }
    if (isSkylightFirstRefreshCompleted != other.isSkylightFirstRefreshCompleted) {
      return false
    }
    if (liveCount != other.liveCount) {
      return false
    }
    if (followingLiveCount != other.followingLiveCount) {
      return false
    }
    if (unfollowingLiveCount != other.unfollowingLiveCount) {
      return false
    }
    if (skylightStrategy != other.skylightStrategy) {
      return false
    }
    if (hasMore != other.hasMore) {
      return false
    }
    if (cursor != other.cursor) {
      return false
    }
    if (sort != other.sort) {
      return false
    }
    if (skylightAutoDisplay != other.skylightAutoDisplay) {
      return false
    }
    if (reRankSequence != other.reRankSequence) {
      return false
    }
    if (refreshTime != other.refreshTime) {
      return false
    }
    if (requestId != other.requestId) {
      return false
    }

    return true
  }
}
