/*
 * Handles the back action for several screens, with kind choosing what happens and target holding
 * the object that action works on. Kind 0 hands back handling to a BackStackNavigator, and kind 1
 * invokes a stored function with this callback. Kind 2 reports a quit attempt on the age gate and
 * may post its send event, kind 3 shows a confirm sheet on the series management screen, and kind
 * 4 returns the chosen trending topic and finishes the activity. The constructor used decides the
 * enabled flag passed to BackPressCallbackBase, and any other kind falls back to its
 * handleOnBackPressed.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.feed.model.trendingtopic.VideoTrendingTopic
import com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateContainerFragment
import com.ss.android.ugc.aweme.series.manage.fragment.ManageSeriesFragment
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicFragment
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicListViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.Reference
import kotlin.jvm.internal.AwS589S0100000_27

class TaskRunnable6: BackPressCallbackBase {
    @JvmField
    var target: Any
    @JvmField
    val kind: Int

    /**
     * Passes false to the base, while the Any overload passes true; Kotlin picks this overload for
     * a BackStackNavigator argument because it is more specific than Any.
     */
    constructor(navigator: BackStackNavigator, kind: Int): super(false) {
        this.target = navigator
        this.kind = kind
    }

    constructor(owner: Any, kind: Int): super(true) {
        this.target = owner
        this.kind = kind
    }

    /**
     * Lets the caller choose the enabled flag; target must be a one-argument function when kind is
     * 1.
     */
    constructor(function: Function1<*, *>, enabled: Boolean, kind: Int): super(enabled) {
        this.target = function
        this.kind = kind
    }

    companion object {
        private fun finishWithTopic(callback: TaskRunnable6) {
            // The activity is read twice: the result is set only if the first read finds one, and
            // finish uses a second read.
            val fragment = (callback.target as VideoTrendingTopicFragment)
            val activity = fragment.activity
            if (activity != null) {
                val lazy = (callback.target as VideoTrendingTopicFragment).viewModelLazy
                val viewModel = lazy.value as VideoTrendingTopicListViewModel
                val intent: Intent?
                if (viewModel.selectedTopic != null) {
                    intent = Intent()
                    val topic: VideoTrendingTopic? = viewModel.selectedTopic
                    if (topic != null) {
                        intent.putExtra("video_trending_topic", topic)
                    }
                } else {
                    intent = null
                }
                ApiCallHooks.setFragmentResultWithIntent(-1, intent, activity, EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nc5bNkia4dy4PADxCQQaxGqBbbjKfkEsK49Ch65aR/ZNk2Wfu4fROX0SG2FI=",
                    null))
            }
            val finishingActivity = (callback.target as VideoTrendingTopicFragment).activity
            if (finishingActivity != null) {
                finishingActivity.finish()
            }
        }

        private fun showExitDialog(callback: TaskRunnable6) {
            val fragment = (callback.target as ManageSeriesFragment)
            val context = fragment.context
            // Nothing is shown when the fragment has no context; the sheet can be dismissed
            // because cancelable is true.
            if (context != null) {
                val builder = TextSheetBuilder(context)
                builder.setTitleRes(R.string.s2z)
                builder.setMessageRes(R.string.s2w)
                DialogHelper.setPositiveAction(builder, AwS589S0100000_27(fragment, 334))
                builder.cancelable = true
                CoinTaskDialog(builder).show()
            }
        }

        private fun checkAgeGateQuit(callback: TaskRunnable6) {
            // The quit attempt is reported before any check, so it is sent even when quitting
            // turns out not to be allowed.
            val form: FragmentForm? = (callback.target as PNSAgeGateContainerFragment).ageGateData
            if (form != null) {
                form.onEvent("RegQuitAttempt")
            }
            val container = (callback.target as PNSAgeGateContainerFragment)
            val key = container.registryKey.value
            // The scene is found through a weak reference keyed by registryKey; a missing entry or
            // a collected scene ends the handler without posting.
            val reference = (SceneWeakRegistry.weakRegistry as LinkedHashMap<*, *>)[key] as Reference<*>?
            if (reference != null) {
                val scene = reference.get() as AgeGateScene?
                if (scene != null) {
                    val state: ProfileDetailState3? = scene.currentState()
                    // canQuit must be exactly true; a null value counts as not allowed.
                    if (state != null && state.canQuit == true) {
                        val ageGate: SharedState2? = (callback.target as PNSAgeGateContainerFragment).findAgeGateFragment()
                        if (ageGate != null) {
                            val sendEvent = ageGate.sendEvent
                            if (sendEvent != null) {
                                sendEvent.postValue(Unit)
                            }
                        }
                    }
                }
            }
        }

        /**
         * The function receives this callback object itself as its argument.
         */
        private fun invokeCallback(callback: TaskRunnable6) {
            (callback.target as Function1<Any, Unit>).invoke(callback)
        }

        private fun runCloseNavigator(callback: TaskRunnable6) {
            (callback.target as BackStackNavigator).handleBack()
        }
    }

    override fun handleOnBackPressed() {
        // Kinds 0 to 4 replace the base handling entirely; only other values reach super.
        when (kind) {
            0 -> {
                runCloseNavigator(this)
            }

            1 -> {
                invokeCallback(this)
            }

            2 -> {
                checkAgeGateQuit(this)
            }

            3 -> {
                showExitDialog(this)
            }

            4 -> {
                finishWithTopic(this)
            }

            else -> {
                super.handleOnBackPressed()
            }
        }
    }
}
