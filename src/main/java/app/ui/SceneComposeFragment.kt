/*
 * Builds a scene's view as a FrameLayout wrapping a ComposeView, pushed down by the status bar
 * height plus a dimension resource. The composable Content lays out a bottom-start box holding one
 * clickable icon whose click runs the dataChannel lambda given to the constructor. onCreateView
 * must run first, since it creates the ComposeView and installs Content. Later recompositions
 * re-enter Content through the update block it registers at its end.
 */
package app.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.ComposeView
import app.compose.ProvidedLocals
import app.compose2.DrawHost
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R

class SceneComposeFragment(
    @JvmField val dataChannel: () -> Unit
) : SceneHost6() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val layout = FrameLayout(requireSceneContext())
        ViewUtils5.setLayoutParams(
            layout,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        try {
            // The margin is the sum of two pixel values: for example, a 24 px status bar plus a 16
            // px dimension gives a 40 px top margin.
            TopMarginHelper.applyTopMargin(
                ScreenUtils.getStatusBarHeight(requireSceneContext()) +
                        layout.resources.getDimensionPixelSize(R.dimen.acw),
                layout
            )
        } catch (e: Resources.NotFoundException) {
            // Without the dimension the layout keeps its default top margin
        }
        val view = ComposeView(requireSceneContext())
        val content = { composer: UiComposer, _: Int -> Content(composer, 0) }
        view.setContent(RestartableComposableLambda(-2002665452, content, true))
        layout.addView(view)
        return layout
    }

    // Box aligned to the bottom start that holds a clickable icon
    fun Content(composer: UiComposer, i: Int) {
        val composerImpl = composer.startRestartGroup(1909334257)
        // When the low flags of i are empty, the result records whether this fragment changed: 4
        // if it did, 2 if not, each ORed with i.
        val changed = if ((i and 6) == 0) {
            (if (composerImpl.changed(this)) 4 else 2) or i
        } else {
            i
        }
        // The body is skipped only when the changed value's low bits equal 2 and the composer
        // allows skipping. For example, 2 skips, while 4 or 5 run the body.
        if ((changed and 3) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifier = UiModifier.EMPTY
            val boxModifier = Paddings.paddingSymmetric(c.LIZLLL(modifier), 12, 0.0f, 2)
            val alignment = Alignments.bottomStart
            val measurePolicy = ProvidedLocals.measurePolicyFor(alignment, false)
            val compositeKeyHash = ComposerHelpers.currentCompositeKeyHash(composerImpl)
            val localMap = composerImpl.currentLocalMap()
            val materializedModifier = ModifierMaterializer.materialize(composerImpl, boxModifier)
            val factory = DrawHost.Setters.factory
            // The node must come from a NodeApplier, and any other applier goes to invalidApplier
            // before the node is started.
            if (composerImpl.applier !is NodeApplier) {
                ComposerHelpers.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, measurePolicy, DrawHost.Setters.setMeasurePolicy)
            NodeUpdater.set(composerImpl, localMap, DrawHost.Setters.setLocalMap)
            val setCompositeKeyHash = DrawHost.Setters.setCompositeKeyHash
            // Only pushes the key hash to the node when it is new or has changed
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                composerImpl.updateRememberedValue(compositeKeyHash)
                composerImpl.applyValue(compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composerImpl, materializedModifier, DrawHost.Setters.setModifier)
            val boxScope = BoxScopeImpl.DEFAULT
            val icon = IconSet.overlayIcon
            val description = resources.getString(R.string.b4n)
            val onClick = dataChannel
            composerImpl.startReplaceGroup(1849434622)
            // One interaction source is kept in this replace group's slot. It is created on the
            // first composition and reused afterwards, so the clickable keeps the same source
            // across recompositions.
            var remembered = composerImpl.rememberedValue()
            if (remembered === ComposerSlots.EMPTY) {
                remembered = UiInteractionSourceImpl()
                composerImpl.updateRememberedValue(remembered)
            }
            val interactionSource = remembered as UiInteractionSource
            composerImpl.end(false)
            // The clickable modifier is built on the empty modifier, carries the remembered
            // interaction source and runs dataChannel on click. The tint comes from the current
            // theme colors.
            IconImage.draw(
                icon,
                description,
                boxScope.align(
                    Paddings.padding(
                        c.LJIIL(
                            Clickables.clickable(
                                modifier,
                                interactionSource,
                                null,
                                true,
                                null,
                                SemanticRole(0),
                                onClick
                            ),
                            36
                        ),
                        4
                    ),
                    alignment
                ),
                ThemeColors.current(composerImpl).iconTint(),
                0.0f,
                0.0f,
                false,
                composerImpl,
                0,
                112
            )
            composerImpl.end(true)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Each recomposition calls Content with i or 1, so the changed value's low bits become
            // 1 or 3 and never 2, and the body is not skipped. For example, i = 0 gives 5 or 3.
            scope.updateBlock = { nextComposer: UiComposer, _: Int ->
                Content(nextComposer, i or 1)
            }
        }
    }

}
