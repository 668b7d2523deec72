/*
 * Assembles a ComponentPanelLayout from constructor dependencies plus settings assigned after
 * construction. The lateinit effect listener, click handler, logger, action and fragment factory
 * must all be set before createPanel runs, or Kotlin throws UninitializedPropertyAccessException.
 * Each createPanel call resolves a view configuration, builds fresh required and optional state,
 * and adds every filter in listeners to the new panel's bus.
 */
package app.ui

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewModel
import kotlin.jvm.internal.AwS542S0100000_15

class StickerPanelFactory(
    private val host: StickerController2,
    private val editorParams: EditorParams,
    private val diContainer: DiContainer,
    private val resources: EffectPanelReporter,
    private val longCallback: LongCallback,
    private val effectRepository: EffectRepository8,
) : StickerPanelProvider {

    val enabled: Boolean = true
    var tabState: StickerTabState = TabSelectionState()
    lateinit var effectListener: EffectListener2
    lateinit var clickHandler: ClickHandler10
    lateinit var logger: Logger6
    lateinit var actionRunnable: AwS542S0100000_15
    lateinit var fragmentFactory: PanelConfig8<FilterBoxTabView, Fragment>
    var viewModel: RecordCallbacks? = null
    val listeners: MutableList<EffectFilter4> = mutableListOf()
    /**
     * When set, this takes priority over configure: on each createPanel call it receives a new
     * default StickerViewConfigure to modify.
     */
    var configureBlock: ((StickerViewConfigure) -> Unit)? = null
    var configure : StickerViewConfigure? = null

    /**
     * Also stores a fixed configure, and takes a DefaultEffectRepository where the primary
     * constructor accepts any EffectRepository8.
     */
    @StrategyMarker
    constructor(
        configure: StickerViewConfigure,
        host: StickerController2,
        editorParams: EditorParams,
        diContainer: DiContainer,
        resources: EffectPanelReporter,
        longCallback: LongCallback,
        effectRepository: DefaultEffectRepository
    ) : this(host, editorParams, diContainer, resources, longCallback, effectRepository){
        this.configure = configure
    }

    override fun createPanel(
        hostActivity: ActivityHost2,
        panelContainer: FrameLayout,
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager
    ): ComponentPanelLayout {
        // Resolution order is configureBlock applied to a fresh default, then the stored
        // configure, then plain defaults; the same object feeds both the layout and
        // StickerRequired's list configuration.
        val stickerViewConfigure = configureBlock?.let {
            StickerViewConfigure().apply { it.invoke(this) }
        } ?: configure ?: StickerViewConfigure()

        // When the viewModel field is null, each panel gets its own new SearchStickerViewModel
        // bound to the given lifecycleOwner.
        return ComponentPanelLayout(
            hostActivity = hostActivity,
            panelContainer = panelContainer,
            lifecycleOwner = lifecycleOwner,
            fragmentManager = fragmentManager,
            tabState = tabState,
            enabled = enabled,
            viewModelRecord = viewModel ?: SearchStickerViewModel(
                lifecycleOwner,
                host,
                editorParams,
                effectRepository,
                diContainer
            ),
            configure = stickerViewConfigure,
            requiredState = StickerRequired(
                host,
                editorParams,
                resources,
                longCallback,
                effectRepository,
                stickerViewConfigure.stickerListViewConfigure,
                diContainer
            ),
            optionalState = OptionalStickerState(
                effectFilter = effectListener,
                clickHandler = clickHandler,
                logger = logger,
                actionRunnable = actionRunnable
            ),
            clickHandler = fragmentFactory
        ).also { panel ->
            listeners.forEach { listener ->
                panel.bus.addFilter(listener)
            }
        }
    }
}
