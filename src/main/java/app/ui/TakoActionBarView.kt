/*
 * Renders an action-bar row for an active bot and sends taps on its name, and on its avatar when
 * BilistGate() is true, into one click handler. That handler drops repeated taps and asks the
 * ability registry whether the bot is online. It then either runs an offline fallback, or builds a
 * fresh TakoActiveBotItem, reports the click and opens the bot page. Binding also wires the exit
 * control so that it hands the bound item to the supplied listener.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import java.util.UUID
import kotlin.jvm.internal.AwS546S0100000_19

class TakoActionBarView(context: Context?) : BotItemRenderView(
    context, null, 0
) {
  init {
    val name = name

    name?.setClickListener(ActionBarClickListener(this))

    if ( BilistGate()) {
      val avatar = avatar
      avatar?.setAvatarClickListener(ActionBarClickListener(this))
    }
  }

  fun onActionBarClick(view: View) {
    // Returns before any lookup when ViewClickThrottle reports this view was hit within the 1500
    // interval.
    if (ViewClickThrottle.isWithinInterval(1500, view)) {
      return
    }
    val messageAbility = AbilityRegistry.getAbility(
        AbilityScope.findScope(this, null),
        IMessageAbility::class.java,
        null
    )
    // A missing message ability is treated like an offline bot: only the fallback may run, and the
    // bot page is never opened.
    if (messageAbility == null || !messageAbility.isBotOnline) {
      val activity = findActivity(getContext())
      if (activity != null) {
        val takoContextAbility = AbilityRegistry.getAbility(
            AbilityScope.findScope(this, null), ITakoContextAbility::class.java, null
        )
        if (takoContextAbility != null) {
          val fallbackAction = { onBotUnavailableClick(activity, this, takoContextAbility) }
          // Any exception thrown by the fallback is swallowed, so an offline tap ends quietly.
          try {
            fallbackAction()
          } catch (ignore: Exception) {
          }
        }
      }
      return
    }
    val data = renderData
    if (data != null) {
      // Each click gets a new random id and the current time, so two clicks on the same bot
      // produce distinct items.
      val renderData = TakoActiveBotItem(
          data.botInfo,
          data.rank,
          UUID.randomUUID().toString(),
          "click_action_bar",
          System.currentTimeMillis()
      )
      // The reporting context is looked up at scope level 3, not the nearest scope used elsewhere.
      // If that scope, its context ability or its signal state is absent, the report is skipped
      // and the page opens with empty enterFrom and sceneId.
      val mne = AbilityScope.findScopeLevel(this, null, 3)
      val signalState = mne
          ?.let { scope -> AbilityRegistry.getAbility(scope, ITakoContextAbility::class.java, null) }
          ?.let { context -> context.signalState?.value }

      if (signalState != null) {
        val botId: Long = renderData.bot.botId
        TikbotMobReporter.reportActionItemClick(
            384,
            signalState.actionId,
            signalState.conversationId,
            signalState.enterFrom,
            signalState.sceneId,
            renderData.rank,
            "enter",
            botId,
            null
        )
      }
      TakoBotActionHelper.openBotPage(
          getContext(),
          this@TakoActionBarView,
          AbilityScope.findScope(this, null),
          renderData,
          true,
          true,
          signalState?.enterFrom.orEmpty(),
          signalState?.sceneId.orEmpty(),
          "click_action_bar"
      )
    }
  }

  override fun bindRenderData(ml: SessionState4, listener: AwS546S0100000_19) {
    // Binding throws a ClassCastException unless the data is a TakoActiveBotItem.
    val ml2 = ml as TakoActiveBotItem
    super.bindRenderData(ml2, listener)
    ViewClickThrottle.isWithinInterval(1000, exit)
    val exit = exit

    // The exit listener keeps the item from this bind, so a later bind must replace it to pass the
    // new item.
    exit?.setClickListener(ExitClickListener(ml2, listener))
  }

  private class ActionBarClickListener(private val view: TakoActionBarView) : View.OnClickListener {
    override fun onClick(v: View) {
      view.onActionBarClick(v)
    }
  }

  private class ExitClickListener(
      private val renderData: TakoActiveBotItem,
      private val listener: AwS546S0100000_19
  ) :
      View.OnClickListener {
    override fun onClick(v: View) {
      listener.create(renderData)
    }
  }
}
