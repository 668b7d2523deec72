/*
 * Invoked with the chat room's alpha-video state to decide whether the streak unlock animation
 * prepared by CheckStreakUnlockAnimContinuation may start. When no video is playing, it starts the
 * animation in the streak service and decodes a bitmap from the path it is given. It then marks
 * playback as playing, reports the unlock as shown, and publishes a StreakUnlockAnimEvent into the
 * view model's state. needToPostStory is read through its holder at each use rather than copied at
 * construction.
 */
package app.ui

import android.graphics.BitmapFactory
import android.util.Log
import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource

class StreakUnlockAnimCallback(
    private val viewModel: ChatRoomStreakViewModel,
    private val level: Int,
    private val resIndex: Int,
    private val needToPostStory: BooleanHolder,
    private val tracer: PerfTracer,
    private val conversationType: Int,
    private val isStoryRelatedExperimentEnable: Boolean,
    private val hasStreakStoryPosted: Boolean,
    private val isMilestoneRes: Boolean,
    private val isRestore: Boolean,
    private val configFilePath: String?,
    private val dataSource: DataSource,
    private val isFakeLevel: Boolean
) : Function1<ChatRoomAlphaVideoCommonVMState, Unit> {
    override fun invoke(it: ChatRoomAlphaVideoCommonVMState) {
        // A playing animation wins: this request is dropped without starting, reporting or
        // stopping the tracer.
        if (it.isPlaying) {
            IMALogApi.get()?.log(Log.ERROR, "Streak", "ChatRoomStreakViewModel: checkStreakUnlockAnimV2: anim is playing, skip")
        } else {
            viewModel.streakService.startAnim(level, resIndex, viewModel.conversationId, needToPostStory.value)

            // decodeFile returns null for an unreadable image rather than throwing, so a null
            // bitmap still reaches the event. Only a thrown error stops here, and by then
            // startAnim has already run.
            val bitmapResult = runCatching { BitmapFactory.decodeFile(configFilePath) }
            if (bitmapResult.isFailure) {
                tracer.stop()
                return
            }

            val streakAlphaVideoConfig = bitmapResult.getOrNull()
            viewModel.params.setIsPlaying(true)
            // Reported with false and code 0, the counterpart of the failure reports made before
            // enqueueing.
            StreakUnlockReporter.reportStreakUnlock(
                viewModel.conversationId,
                conversationType,
                false,
                0,
                isStoryRelatedExperimentEnable,
                level,
                hasStreakStoryPosted,
                isMilestoneRes,
                isRestore,
                needToPostStory.value,
                resIndex
            )
            val isV2Enable = StreakAnimSetting.isV2Enable
            // The event is wrapped in a ResultHolder inside the copied state, and all other state
            // fields are kept.
            viewModel.setState {
                copy(
                    unlockAnimEvent = ResultHolder(
                        StreakUnlockAnimEvent(
                            needToPostStory = needToPostStory.value,
                            useV2 = isV2Enable,
                            conversationType = conversationType,
                            dataSource = dataSource,
                            level = level,
                            isFakeLevel = isFakeLevel,
                            resIndex = resIndex,
                            isMilestoneRes = isMilestoneRes,
                            bitmap = streakAlphaVideoConfig
                        )
                    )
                )
            }
        }
    }
}
