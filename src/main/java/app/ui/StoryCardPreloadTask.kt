/*
 * Runs each configured story assem class's cached deferred task from the fragment's
 * "story_card_identify" store, or otherwise launches a component task for that class. This happens
 * only while the fragment has an activity and is not destroyed. Any Exception is swallowed and
 * ends the loop early.
 */
package app.ui

import androidx.lifecycle.Lifecycle

import com.ss.android.ugc.aweme.feed.component.RecommendFeedComponent

import kotlin.jvm.internal.AwS361S0200000_2

class StoryCardPreloadTask(private val component: RecommendFeedComponent) : Function0<Unit> {
    override fun invoke() {
        try {
            if (FragmentUtils.getFragment(component)?.activity != null) {
                if (FragmentUtils.getFragment(component)?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                    FragmentUtils.getFragment(component)?.also { fragment ->
                        AppServices.service.storyConfig.storyList?.also { list ->
                            for (assemClass in list.toList()) {
                                val deferredTask = AssemStoreProvider.findStore(fragment, "story_card_identify")
                                    ?.store?.get(assemClass.java) as DeferredTask?
                                if (deferredTask != null) {
                                    // continue skips the launch, so a class already handled by its
                                    // cached task is not also launched.
                                    deferredTask.run()
                                    continue
                                }
                                ComponentTaskUtils.launch(component, AwS361S0200000_2(component, assemClass, 53))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
