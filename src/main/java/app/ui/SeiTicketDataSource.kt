/*
 * Turns each TicketInfoUpdateEvent from dataChannel into a FanTicketRoomNoticeContent, with one
 * UserFanTicket per roomFanTicketCount entry and the version taken from mVersionSei. The notice
 * goes through handleContent with version checking on and no score type flag, so an event older
 * than the last applied one changes nothing. Each event also schedules onRefresh, and onDestroy
 * passes this source to VF2 on dataChannel.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.TicketInfoUpdateEvent
import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent
import com.bytedance.android.livesdk.model.message.UserFanTicket
import com.bytedance.ies.sdk.datachannel.DataChannel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

internal class SeiTicketDataSource(
  dataChannel: DataChannel?,
  state: FanTicketState,
  onContent: (FanTicketRoomNoticeContent) -> Unit,
  private val onRefresh: () -> Unit,
  listenersProvider: () -> List<FanTicketAbilityListener>
) : FanTicketDataSource(dataChannel, state, onContent, listenersProvider) {

  private var disposable: Disposable? = null
  private var isAttached = false

  init {
    dataChannel?.apply {
      YF2(TicketInfoUpdateEvent::class.java, this@SeiTicketDataSource) { event ->
        val fanTicketCount = event.mFanTicketCount
        val contributeList = fanTicketCount.roomFanTicketCount
        val userFanTicket = mutableListOf<UserFanTicket>().apply {
          contributeList.forEach {
            val ticket =
              UserFanTicket().apply {
                userId = it.key
                // Null entry values fall back to 0 for the count and progress, and to null for the
                // other fields.
                fanTicket = it.value?.fanTicketCount ?: 0
                playInfo = it.value?.playInfo
                animationName = it.value?.animationName
                iconName = it.value?.iconName
                completionProgressPercent = it.value?.completionProgressPercent ?: 0
              }
            add(ticket)
          }
        }
        // The 100 ms timer is restarted on each event, so a burst of events ends in one onRefresh
        // call on the main thread, 100 ms after the last event.
        disposable?.dispose()
        disposable =
          Observable.timer(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              disposable = null
              onRefresh.invoke()
            }

        val fanTicketRoomNotice =
          FanTicketRoomNoticeContent().apply {
            this@apply.userFanTicket = userFanTicket
            version = event.mVersionSei
          }

        handleContent(fanTicketRoomNotice, true, false, "SeiDataSource")
      }
    }
  }

  override fun getSourceName(): String = "SeiDataSource"

  override fun onDestroy() {
    dataChannel?.VF2(this)
  }
}
