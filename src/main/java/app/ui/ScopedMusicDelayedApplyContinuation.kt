// SuspendLambda 与 DebugMetadata 属于标准库内部 API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.ss.android.ugc.aweme.commercialize.media.impl.utils.ScopedMusicPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * ScopedMusicPlayer 初始化后续协程
 *
 * 处理流程:
 *   1. 延迟 200ms
 *   2. 检查 playingState 是否是 MusicPlayingEvent
 *   3. 如果有效,尝试应用新音乐
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.media.impl.utils.ScopedMusicPlayer\$initializeListeners\$1\$1", f = "ScopedMusicPlayer.kt", l = [75], m = "invokeSuspend")
class ScopedMusicDelayedApplyContinuation(
    val player: ScopedMusicPlayer,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the delay and 1 after it; any other value throws.
     */
    var label: Int = 0

    /**
     * Waits 200 ms and then reads the player's current playingState. It applies that state's model
     * only when the state is a MusicPlayingEvent, shouldApply is true and the model is non-null.
     * It returns Unit in every non-suspended case.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceSection.begin("ScopedMusicPlayer@6289.initializeListeners\$1\$1")
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                
                // 延迟 200ms
                label = 1
                // Label is set to 1 first, so resuming after the wait skips straight to the state
                // check.
                val delayResult = DelayHelper2.delay(200L, this)
                if (delayResult === COROUTINE_SUSPENDED) {
                    TraceSection.end("ScopedMusicPlayer@6289.initializeListeners\$1\$1")
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // A failed or cancelled delay is rethrown here, and the state check is then
                // skipped.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // 检查 playingState
        val playingState = player.playingState.value
        // The state is read after the wait, so a change made during those 200 ms is what gets
        // checked.
        if (playingState is MusicPlayingEvent) {
            // When shouldApply is false, nothing is applied even for a playing state.
            if (player.shouldApply) {
                // 应用音乐
                val musicModel = playingState.model
                // A playing state without a model is ignored.
                if (musicModel != null) {
                    player.applyMusic(musicModel)
                }
            }
        }
        
        // Each path that gets here, applied or not, closes the trace section and returns Unit.
        TraceSection.end("ScopedMusicPlayer@6289.initializeListeners\$1\$1")
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs a fresh instance from create, started with a success Unit result.
        return (create(p1, p2 as Continuation<*>) as ScopedMusicDelayedApplyContinuation).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies the player reference and attaches the new completion.
        return ScopedMusicDelayedApplyContinuation(player, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
