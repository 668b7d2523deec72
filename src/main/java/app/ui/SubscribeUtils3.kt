/*
 * Groups stateless helpers for subscription and live-feed screens, along with two shared maps. One
 * helper schedules the feed live view holder's init before building a holder. Another turns a zero
 * resource id into an empty string instead of looking it up. A third parses a JSON array of
 * subscribing infos into pairs of price-change notification data and the source info. The last
 * forwards subscription status changes from the status service to a callback, for activities that
 * are lifecycle owners. labelResIds is filled once when the object is first initialized.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.comp.api.subscription.status.ISubscriptionStatusService
import com.bytedance.android.livesdk.subscribe.model.SubscribingInfo
import com.ss.android.ugc.aweme.feed.adapter.BaseFeedLiveViewHolder
import com.ss.android.ugc.aweme.feed.adapter.FeedLiveViewHolderNewV2
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

object SubscribeUtils3 {

  private const val EMPTY_STRING = ""
  private const val MONTH_DAY_YEAR_PATTERN = "MMM dd, yyyy"
  /**
   * A concurrent map that starts with an initial capacity of 2.
   */
  val liveViewHolders = ConcurrentHashMap<String?, HashSet<BaseFeedLiveViewHolder?>>(2)

  val labelResIds = HashMap<String?, Int?>()

  /**
   * Only these two keys are registered; looking up any other key returns null.
   */
  init {
    labelResIds["pm_following_livecard_live_icon"] = R.string.nx7
    labelResIds["pm_mt_live_events_live_consumer_live_events"] = R.string.omz
  }

  fun createLiveViewHolder(rootView: View?, fragment: Fragment, key: String): FeedLiveViewHolderNewV2 {
    ScheduleInit.scheduleInit("FeedLiveViewHolder")
    return FeedLiveViewHolderNewV2(rootView, fragment, key)
  }

  fun getStringOrEmpty(id: Int, context: Context): String {
    // Zero is treated as no resource and never passed to getString.
    if (id == 0) {
      return ""
    }
    return context.getString(id)
  }

  fun parseSubscribingInfos(context: Context, response: String?): List<Pair<PriceChangeNotificationData, SubscribingInfo>> {
    // The pattern gives a short month name, a two-digit day and a four-digit year, in the device
    // configuration's locale.
    val formatter = SimpleDateFormat(
      MONTH_DAY_YEAR_PATTERN,
      context.resources.configuration.locale
    )
    val listType = SubscribingInfoListToken().type
    try {
      // Any exception during parsing or mapping, including a null or malformed response, makes the
      // whole call return an empty list.
      val subscribingInfos: List<SubscribingInfo> = GsonProviderHolder.get().getGson().fromJson(response, listType)
      return subscribingInfos.map {
        // An avatar urls list that is present but empty makes get(0) throw, which drops every item
        // through the catch.
        val avatarThumb = it.anchorInfo?.avatarThumb?.urls?.get(0).orEmpty()
        val anchorName = it.anchorInfo?.nickName.orEmpty()
        val packageName = it.subInfo?.skuName.orEmpty()
        val newPrice = it.subInfo?.priceChangeInfo?.newPrice.orEmpty()
        val oldPrice = it.subInfo?.priceChangeInfo?.oldPrice.orEmpty()
        // Timestamps are in seconds and are multiplied by 1000 for Date; for example,
        // 1,700,000,000 becomes 1,700,000,000,000 ms. A missing value gives an empty string.
        val renewDate = it.subInfo?.priceChangeInfo?.nextBillingDate
          ?.let { time -> formatter.format(Date(time * 1000)) } ?: EMPTY_STRING
        val cancelDate = it.subInfo?.priceChangeInfo?.noConfirmCancelContractDate
          ?.let { time -> formatter.format(Date(time * 1000)) } ?: EMPTY_STRING
        // Every item built here is marked fromPush = true.
        val data = PriceChangeNotificationData(
          fromPush = true,
          anchorAvatar = avatarThumb,
          anchorName = anchorName,
          packageName = packageName,
          newPrice = newPrice,
          oldPrice = oldPrice,
          renewDate = renewDate,
          cancelDate = cancelDate,
        )
        Pair(data, it)
      }
    } catch (e: Exception) {
      return emptyList()
    }
  }

  fun observeSubscribeStatus(activity: Activity, callback: SubscribeMarker) {
    // Activities that are not lifecycle owners get no observer, so the callback is never called
    // for them.
    if (activity is LifecycleOwner) {
      val owner = activity as LifecycleOwner
      ISubscriptionStatusService.DEFAULT_SERVICE.subscriptionStatusService()
        .observeSubscribeStatus(owner, activity as Activity)
        .observe(owner) {
          // Called once for each status value emitted while the owner's lifecycle is active.
          callback.markSubscriptionStatusDetected(it.isSubscribed())
        }
    }
  }
}
