/*
 * Starts a poll from the start dialog when its menu item is accepted. It resets the menu item and
 * logs a start click built from the first three option emotes in the state holder. It then sends a
 * create request whose emote ids come from the adapter's EmoteOptionItem entries. Success goes to
 * the dismiss action, and failure, including a missing owner secUid, goes to the error handler
 * holding the menu item.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.model.repository.EmotePollApi
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.frgment.EmotePollStartDialog
import webcast.api.sub.EmotePollCreateRequest
import java.util.LinkedList

class StartPollCreateConsumer<T>(val dialog: EmotePollStartDialog) : ValueAcceptor {
    override fun accept(it: Any?) {
        val itemHolder = it as MenuItemHolder
        itemHolder.reset()
        val stateHolder = dialog.getViewModel().getStateHolder()
        // Only the first three option emotes are logged; with five options the event reports count
        // 3 and three ids, whatever the request later sends.
        val options = stateHolder.stateOpt?.options?.emotes?.take(3)
        val cnt = options?.size ?: 0
        val optionIds = mutableListOf<Long>().apply {
            options?.forEach { emote ->
                add(emote.emoteId)
            }
        }
        val event = LiveEventLogger.newEvent("livesdk_anchor_emote_poll_start_click")
        event.param(stateHolder.stateOpt?.room?.ownerUserId, "anchor_id")
        event.param(stateHolder.stateOpt?.room?.id, "room_id")
        event.param(stateHolder.stateOpt?.enterFrom, "enter_from")
        event.param(cnt, "poll_emote_options_cnt")
        event.param(optionIds.toString(), "poll_emote_options_id_set")
        event.param(stateHolder.stateOpt?.userType, "user_type")
        event.send()

        val vm = dialog.getViewModel()
        val onSuc = PollStartDismissAction(dialog)
        val onError = EmotePollStartErrorHandler(dialog, itemHolder)
        // A null or empty secUid stops here, before the request is built, with an
        // IllegalArgumentException sent to the error handler.
        val secUid = vm.getSource()?.room?.owner?.secUid?.takeIf { it.isNotEmpty() } ?: run {
            onError(IllegalArgumentException("secAnchorId is null"))
            return
        }
        val request = EmotePollCreateRequest().apply {
            secAnchorId = secUid
            roomId = vm.getSource()?.room?.id ?: 0L
            userEmoteIds = LinkedList()
            // Non-emote adapter items are skipped, so only EmoteOptionItem entries become request
            // ids, in adapter order.
            vm.adapter?.items?.forEach { item ->
                if (item is EmoteOptionItem) {
                    userEmoteIds.add(item.emote.emoteId)
                }
            }
            // Fixed duration of 5 * 60 * 1000 = 300000 ms, five minutes.
            durationMs = 5 * 60 * 1000L
        }
        ILiveNetworkService.createApi(EmotePollApi::class.java)
            .emotePollCreate(request)
            .subscribeOn(IoScheduler.getScheduler())
            .compose(IoMainSchedulerTransformer())
            .request(
                LiveHttpMethod.GENERAL,
                "EmotePollStartVM",
                "user_emote/create",
                RequestOptions.defaultOptions(),
                { }
            )?.observeOn(MainScheduler.getMain())?.autoDispose(vm.bind())
            ?.safeSubscribe(
                EmotePollStartConsumer(vm, onSuc),
                CreatePollStartErrorConsumer(onError)
            )
    }
}
