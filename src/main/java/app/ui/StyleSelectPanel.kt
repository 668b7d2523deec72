/*
 * Runs the style selection panel, building its view, state and actions through factories and
 * keeping the chosen style in styleState, which observeStyle exposes. On create it seeds that
 * style from the configuration cache or an empty default. Later picks arrive through updateStyle,
 * which also records the effect id in state. Hiding the panel, whether by back press or hidePanel,
 * ends text editing first.
 */
package app.ui

import com.bytedance.als.g0
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt
import com.ss.android.ugc.tiktok.lite.R

class StyleSelectPanel(
    val parentScene: AigcPromptScene,
    override val diContainer: DiContainer
) : EditPresenterBase<StyleSelectApiComponent, StyleSelectView, StyleSelectState, StyleSelectActions>(
    parentScene,
    diContainer
), StyleSelectApiComponent {

    /**
     * Resolved from diContainer through the property delegate whenever it is read.
     */
    val editingTextApi: EPAICreateEditTextApiComponent by DiProvider.inject(
        diContainer,
        EPAICreateEditTextApiComponent::class.java,
        null
    )
    val configurationApi: EPAICreateConfigurationApiComponent by DiProvider.inject(
        diContainer,
        EPAICreateConfigurationApiComponent::class.java,
        null
    )

    override val viewFactory: () -> StyleSelectView = { StyleSelectView() }

    override val stateFactory: () -> StyleSelectState = { StyleSelectState() }

    /**
     * The actions call straight back into this panel's own hidePanel and updateStyle.
     */
    override val actionsFactory: () -> StyleSelectActions = {
        StyleSelectActions(
            hidePanel = { hidePanel() },
            updateStyle = { stylePrompt, effectId, name, index ->
                updateStyle(stylePrompt, effectId, name, index)
            }
        )
    }

    // Currently chosen style, observed by other components
    private val styleState = g0<EditorProAigcCreateStyle>(null)

    private val styleSelectView: StyleSelectView by lazy { viewFactory() }

    /**
     * Consumes the back press only while the panel is showing; otherwise it returns false so other
     * handlers can take it.
     */
    override fun handleBackPressed(): Boolean {
        if (isShowing()) {
            hidePanel()
            return true
        }
        return false
    }

    fun hidePanel() {
        setPanelVisible(false)
    }

    override fun setPanelVisible(visible: Boolean) {
        if (visible) {
            show()
            return
        }
        editingTextApi.exitEditing()
        hide()
    }

    fun updateStyle(
        stylePrompt: StylePrompt,
        effectId: String?,
        name: String,
        index: Int?
    ) {
        styleState.LJII(EditorProAigcCreateStyle(stylePrompt, effectId, name, index))
        // Only selectedStyleEffectId changes here, while showPanel and the cached initial style
        // keep their values.
        setState { copy(selectedStyleEffectId = effectId) }
    }

    override fun observeStyle(): StateRepository<EditorProAigcCreateStyle> {
        return styleState
    }

    override fun onCreate() {
        super.onCreate()
        // Fall back to an empty style when nothing was cached
        val style = configurationApi.getCachedStyle() ?: EditorProAigcCreateStyle(
            StylePrompt("", ""),
            "",
            R.string.ck6.toString(),
            null
        )
        // The same style goes into both state and styleState, so observers have a value before any
        // pick.
        setState { copy(initialStyleFromCache = style) }
        styleState.LJII(style)
    }
}
