/*
 * Inside a traced section, subscribes the assem to two properties of its background view model,
 * the fixed area background height and the scrolled area height, with updates delivered on the
 * main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.background.ui.SearchTop1BackgroundAssem
import kotlin.jvm.internal.AwS605S0100000_9

suspend fun searchTop1BackgroundSetupCoroutine(assem: SearchTop1BackgroundAssem) {
  return TraceLogger.section("SearchTop1BackgroundAssem@1019.onViewCreated\$1") {
    SubscribeHelper.selectSubscribe(
      assem,
      assem.backgroundVm,
      FixedAreaBgHeightProperty,
      DispatcherProvider2.mainDispatcher(),
      AwS605S0100000_9(assem, 13),
    )
    SubscribeHelper.selectSubscribe(
      assem,
      assem.backgroundVm,
      ScrolledAreaHeightProperty,
      DispatcherProvider2.mainDispatcher(),
      AwS605S0100000_9(assem, 14),
    )
  }
}
