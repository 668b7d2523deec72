package app.ui

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS193S0000000_17
import kotlin.jvm.internal.AwS544S0100000_17

class RoomWidgetContext(
  val room: Room,
  val dataChannel: DataChannel,
  val fragment: AbsAudienceInteractionFragment
) {
  val isEnabled = fragment.isEnabled()

  val topBarLazy = LazyFactory.lazy(AwS544S0100000_17(this, 120))
  val bottomBarLazy = LazyFactory.lazy(AwS544S0100000_17(this, 117))
  val chatLazy = LazyFactory.lazy(AwS544S0100000_17(this, 114))
  val giftLazy = LazyFactory.lazy(AFwS193S0000000_17.`get$arr$`(45))
  val audienceLazy = LazyFactory.lazy(AwS544S0100000_17(this, 118))
  val toolbarLazy = LazyFactory.lazy(AwS544S0100000_17(this, 113))
  val rankLazy = LazyFactory.lazy(AwS544S0100000_17(this, 115))
  val drawerLazy = LazyFactory.lazy(AwS544S0100000_17(this, 116))
  val commentLazy = LazyFactory.lazy(AwS544S0100000_17(this, 121))
  val shopLazy = LazyFactory.lazy(AwS544S0100000_17(this, 119))
  val fullWindowLazy = LazyFactory.lazy(AFwS193S0000000_17.`get$arr$`(46))
}
