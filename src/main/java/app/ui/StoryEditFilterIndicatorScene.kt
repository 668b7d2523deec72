/*
 * Displays a filter swipe indicator for the story editor, fed by the filterSwitchEvent field of
 * StoryEditFilterIndicatorViewModel's state. onCreateView inflates the layout and stores the
 * ViewStub, and onActivityCreated subscribes. Every non-null event, the first one included,
 * updates currentFilter and shows the switch.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.story.StoryEditFilterIndicatorState
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.story.StoryEditFilterIndicatorViewModel
import com.ss.android.ugc.tiktok.lite.R

class StoryEditFilterIndicatorScene(
    private val initialFilter: FilterBean,
    private val repository: EditorConfig2
) : Scene(),
    JediSubscriber {
    private var indicatorStub: ViewStub? = null

    private var currentFilter: FilterBean? = null

    private val viewModel by viewModel(StoryEditFilterIndicatorViewModel::class)
    /**
     * Inflates the stub on first read, after onCreateView has set it; a null stub or a view of
     * another type leaves this null, so showSwitch is skipped.
     */
    private val indicatorView by lazy { indicatorStub?.inflate() as? FilterSwipeIndicatorView }

    /**
     * The scene itself serves as lifecycle owner and receiver for the subscription.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder
        get() = this

    override val receiver
        get() = this

    override val receiverHolder
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentFilter = initialFilter

        viewModel.selectNonNullSubscribe(StoryEditFilterIndicatorState::filterSwitchEvent) { event ->
            currentFilter = event.cur?.first
            // A missing prev or cur side gives an empty name, and any direction other than
            // RIGHT_TO_LEFT is shown as not right-to-left.
            indicatorView?.showSwitch(
                fromFilter = FilterNameWithCategory(event.prev?.first?.name.orEmpty(), FilterCategoryName.nameOf(event.prev)),
                toFilter = FilterNameWithCategory(event.cur?.first?.name.orEmpty(), FilterCategoryName.nameOf(event.cur)),
                isRightToLeft = event.direction == SlideDirection2.RIGHT_TO_LEFT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.et0, container, false).apply {
            indicatorStub = findViewById(R.id.vq3)
        }
    }
}
