/*
 * On the event, makes the skylight visible through the activity-scoped container view model unless
 * scene 0 updates are skipped.
 */
package app.ui

import com.ss.android.ugc.aweme.base.vm.FeedSkylightContainerViewModel

class SkylightPreloader : EventHandler4 {
    override fun handleEvent(host: AssemHost) {
        if (SkylightCache3.shouldSkipUpdate(0)) return

        // Obtains the view model shared at activity scope for this host.
        val viewModel: FeedSkylightContainerViewModel = AssemVmLazy.lazyViewModel(
            host,
            AssemVmLazy.viewModelKey(host, FeedSkylightContainerViewModel::class),
            ActivityVmScope,
            DefaultVmFactory,
            { this@SkylightPreloader },
            { it },
            null,
            true
        ).value
        // Visibility is set only when it is currently off.
        if (!viewModel.getSkylightStatus()){
            viewModel.updateSkylightVisibility(true)
        }
    }
}
