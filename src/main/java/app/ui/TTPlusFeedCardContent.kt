/*
 * Composes the body of a feed card as a tree of layout nodes: an outer padded column holds a
 * subtitle line and an inner column. The inner column holds the description list, the lower-button
 * text with links, a row of two buttons and a footer icon. The visibility flags from the
 * ValueHolder2 fields are read on every pass and drive the animated alpha of individual sections.
 * The second button's flag goes in its own slot. Each startReusableNode must be matched by an
 * endNode in nesting order, or later siblings attach to the wrong parent. The click callbacks are
 * stored in the composer's slot table so they survive recomposition.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.c
import app.compose2.ComposeNode
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.feedcard.TTPlusCardData
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS550S0100000_23

/**
 * A composable lambda of arity 2 taking a composer and a change bitmask. The callbacks and the
 * card data are captured when the object is built, while the ValueHolder2 values are read during
 * each invoke.
 */
class TTPlusFeedCardContent(
    @JvmField val cardData: TTPlusCardData,
    @JvmField val subtitleState: ValueHolder2<Boolean>,
    @JvmField val descriptionState: ValueHolder2<Boolean>,
    @JvmField val context: Context,
    @JvmField val onLinkClick: () -> Unit,
    @JvmField val linkState: ValueHolder2<Boolean>,
    @JvmField val onFirstButtonClick: () -> Unit,
    @JvmField val secondButtonState: ValueHolder2<Boolean>,
    @JvmField val onSecondButtonClick: () -> Unit
) : LambdaBase(2), Function2<Composer, Int, Unit> {

    /**
     * Builds or updates the whole subtree in one pass, with each node created on insertion or
     * reused on recomposition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (!((changed and 3) == 2 && composer.isSkipping())) {
            // Modifier for the outer column: horizontal padding of 16f, then two chained calls on
            // c with 1f and 0.6f.
            val modifier = c.LIZIZ(
                c.LJ(PaddingHelper.padding(Modifier2.Companion, 16f, 0f, 2), 1f),
                0.6f
            )
            // This arrangement is reused for the buttons box further down.
            val arrangement = Arrangement.Both
            val horizontalAlignment = AlignmentValues.Horizontal
            // The outer column's measure policy; the same horizontalAlignment is reused by the two
            // nested columns.
            val columnMeasurePolicy = ColumnFactory.measurePolicy(arrangement, horizontalAlignment, composer, 6)
            val currentCompositeKeyHash = ApplierUtils.currentCompositeKeyHash(composer)
            val compositionLocalMap = composer.compositionLocalMap()
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
            val constructorLambda = ComposeNode.Constants.CONSTRUCTOR
            // The node can only be created when the applier is an ApplierNode, so any other
            // applier ends composition here before a node is started.
            if (composer.applier() !is ApplierNode<*>) {
                ApplierUtils.invalidApplier()
                throw null
            }
            // Opens the outer column; it is closed by the last endNode in this method.
            composer.startReusableNode()
            // On first composition a new node is built from the constructor lambda; on later
            // passes the existing node at this slot is reused.
            if (composer.isInserting()) {
                composer.createNode(constructorLambda)
            } else {
                composer.useNode()
            }
            
            val setMeasurePolicy = ComposeNode.Constants.SET_MEASURE_POLICY
            ComposerSetter.set(composer, columnMeasurePolicy, setMeasurePolicy)
            
            val setCompositionLocals = ComposeNode.Constants.SET_COMPOSITION_LOCAL_MAP
            ComposerSetter.set(composer, compositionLocalMap, setCompositionLocals)
            
            val setCompositeKeyHash = ComposeNode.Constants.SET_COMPOSITE_KEY_HASH
            // The key hash is pushed to the node only when the node is new or the remembered hash
            // differs, so unchanged recompositions skip the update.
            if (composer.isInserting() || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.applyUpdate(currentCompositeKeyHash, setCompositeKeyHash)
            }
            
            val setModifier = ComposeNode.Constants.SET_MODIFIER
            ComposerSetter.set(composer, materializedModifier, setModifier)
            
            // For example, subtitle "Only {price}/month" with title "4.99" gives "Only
            // 4.99/month". A null title is inserted as the text "null". With no page info or no
            // subtitle the line shows an empty string.
            val descText = cardData.feedCardPageInfo?.let { card ->
                card.subtitle?.replace("{price}", card.title.toString(), false)
            } ?: ""
            
            val subtitleColor = ThemeProvider2.colors(composer).contentColor()
            val subtitleStyle = ThemeProvider2.typography(composer).captionStyle
            val subtitleFontSize = ColorKt.sp(10)
            // Subtitle text offset 12f vertically, fading in and out with subtitleState, in the
            // caption style at 10 sp.
            TextComposable.text(descText, AlphaHelper.alpha(
                OffsetHelper.offset(c.LJ(Modifier2.Companion, 1f), 0f, 12f, 1),
                ColorForState.animatedAlpha(subtitleState.value, composer)
            ), subtitleColor, subtitleStyle, subtitleFontSize, 0, 0, false, 1, null, null, composer, 0x6006000, 0, 1760)
            
            val listArrangement = Arrangement.Vertical
            // Inner content column with vertical arrangement and no extra modifier; it stays open
            // until the second-to-last endNode.
            val contentLayoutPolicy = ColumnFactory.measurePolicy(listArrangement, horizontalAlignment, composer, 0)
            val contentCompositeHash = ApplierUtils.currentCompositeKeyHash(composer)
            val contentCompositionLocals = composer.compositionLocalMap()
            val contentFinalModifier = ComposedModifierKt.materializeModifier(composer, Modifier2.Companion)
            if (composer.applier() !is ApplierNode<*>) {
                ApplierUtils.invalidApplier()
                throw null
            }
            // Same node start and reuse sequence as the outer column, applied to the inner column.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(constructorLambda)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, contentLayoutPolicy, setMeasurePolicy)
            ComposerSetter.set(composer, contentCompositionLocals, setCompositionLocals)
            if (composer.isInserting() || composer.rememberedValue() != contentCompositeHash) {
                composer.updateRememberedValue(contentCompositeHash)
                composer.applyUpdate(contentCompositeHash, setCompositeKeyHash)
            }
            ComposerSetter.set(composer, contentFinalModifier, setModifier)
            
            // Alpha for the whole description column, animated from descriptionState so all items
            // fade together.
            val descriptionModifier = AlphaHelper.alpha(
                Modifier2.Companion,
                ColorForState.animatedAlpha(descriptionState.value, composer)
            )
            val descriptionLayoutPolicy = ColumnFactory.measurePolicy(listArrangement, horizontalAlignment, composer, 0)
            val descriptionCompositeHash = ApplierUtils.currentCompositeKeyHash(composer)
            val descriptionCompositionLocals = composer.compositionLocalMap()
            val descriptionFinalModifier = ComposedModifierKt.materializeModifier(composer, descriptionModifier)
            if (composer.applier() !is ApplierNode<*>) {
                ApplierUtils.invalidApplier()
                throw null
            }
            // Opens the description column, which is closed right after the item loop.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(constructorLambda)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, descriptionLayoutPolicy, setMeasurePolicy)
            ComposerSetter.set(composer, descriptionCompositionLocals, setCompositionLocals)
            // Same check as above: the hash is only re-applied on insert or when it changed.
            if (composer.isInserting() || composer.rememberedValue() != descriptionCompositeHash) {
                composer.updateRememberedValue(descriptionCompositeHash)
                composer.applyUpdate(descriptionCompositeHash, setCompositeKeyHash)
            }
            ComposerSetter.set(composer, descriptionFinalModifier, setModifier)
            
            // Description items
            val descriptions = cardData.feedCardPageInfo?.descriptions
            // The item count can differ between passes, so the loop runs inside its own replace
            // group to keep the slots around it stable.
            composer.startReplaceGroup(-1104697547)
            // Each item is followed by a 4f spacer, including the last one. A null or empty list
            // renders nothing and leaves the column empty.
            descriptions?.forEach { description ->
                ColorForState.descriptionItem(description, context, onLinkClick, composer, 0)
                Spacer.render(c.LJI(Modifier2.Companion, 4f), composer)
            }
            composer.endReplaceGroup()
            // Closes the description column; the next spacer belongs to the inner content column.
            composer.endNode()
            
            Spacer.render(c.LJI(Modifier2.Companion, 8f), composer)
            
            // Lower button description with hyperlinks
            val lowerButtonInfo = cardData.feedCardPageInfo
            // All three parts are nullable and passed to the builder as they are. A missing
            // lowerButtonDescription gives null for each of them.
            val description = lowerButtonInfo?.lowerButtonDescription?.description
            val hyperText = lowerButtonInfo?.lowerButtonDescription?.hyperText
            val hyperLink = lowerButtonInfo?.lowerButtonDescription?.hyperLinks
            
            val linkSpanStyle = ThemeProvider2.typography(composer).linkStyle.spanStyle
            val baseSpanStyle = ThemeProvider2.typography(composer).bodyStyle.spanStyle
            
            // The annotated string uses the link style for the hyper text and the body style for
            // the rest. Link taps go to the same onLinkClick used by the description items.
            val lowerButtonText = AnnotatedTextBuilder.build(context, description, hyperText, hyperLink, linkSpanStyle, baseSpanStyle, onLinkClick)
            
            val linkColor = ThemeProvider2.colors(composer).mutedContentColor()
            // Vertical padding of 8f with alpha animated from linkState.
            val linkModifier = AlphaHelper.alpha(
                PaddingHelper.padding(Modifier2.Companion, 0f, 8f, 1),
                ColorForState.animatedAlpha(linkState.value, composer)
            )
            
            TextComposable.annotatedText(
                lowerButtonText,
                linkModifier,
                linkColor,
                null,
                0L,
                0,
                0,
                false,
                0,
                null,
                null,
                composer,
                0,
                0,
                2040
            )
            
            Spacer.render(c.LJI(Modifier2.Companion, 16f), composer)
            
            // Buttons section
            val buttonsModifier = c.LJI(c.LJ(Modifier2.Companion, 1f), 48f)
            
            val buttonsAlignment = AlignmentValues.Vertical
            // The buttons sit in a box node sized by c calls with 1f and 48f, using the shared
            // arrangement and vertical alignment.
            val buttonsLayoutPolicy = BoxMeasurePolicyFactory.measurePolicy(arrangement, buttonsAlignment, composer, 6)
            val buttonsCompositeHash = ApplierUtils.currentCompositeKeyHash(composer)
            val buttonsCompositionLocals = composer.compositionLocalMap()
            val buttonsFinalModifier = ComposedModifierKt.materializeModifier(composer, buttonsModifier)
            
            val buttonConstructorLambda = ComposeNode.Constants.CONSTRUCTOR
            if (composer.applier() !is ApplierNode<*>) {
                ApplierUtils.invalidApplier()
                throw null
            }
            // Opens the buttons box; it is closed after the second button.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(buttonConstructorLambda)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, buttonsLayoutPolicy, setMeasurePolicy)
            ComposerSetter.set(composer, buttonsCompositionLocals, setCompositionLocals)
            
            if (composer.isInserting() || composer.rememberedValue() != buttonsCompositeHash) {
                composer.updateRememberedValue(buttonsCompositeHash)
                composer.applyUpdate(buttonsCompositeHash, setCompositeKeyHash)
            }
            ComposerSetter.set(composer, buttonsFinalModifier, setModifier)
            
            val buttonContent = BoxScopeInstance.INSTANCE
            // A missing page info or lower button text gives the label "null", because toString is
            // called on a nullable value.
            val buttonText1 = cardData.feedCardPageInfo?.lowerButtonText.toString()
            val buttonModifierInner = Modifier2.Companion
            // Both buttons get the same weight of 1f with fill set to true.
            val weightModifier = buttonContent.weight(buttonModifierInner, 1f, true)
            
            // Both buttons use the same content spec, padding 14f horizontal and 8f vertical.
            val buttonStyle1 = ButtonDefaults.contentSpec(
                PaddingValues(14f, 8f, 14f, 8f),
                0f,
                composer, 384, 11
            )
            
            val buttonFontSize1 = ColorKt.sp(12)
            // The first button uses default colors, while the second builds custom colors from
            // theme values.
            val buttonColors1 = TextFieldDefaults.defaultColors(0L, 0L, 0L, composer, 0, 31)
            
            // The click handlers are remembered until the callback changes
            composer.startReplaceGroup(5004770)
            val lambdaModifier1 = composer.changed(onFirstButtonClick)
            var clickHandler1 = composer.rememberedValue()
            // EMPTY marks a slot not yet written. A new wrapper is stored on first composition or
            // when the callback changed, and otherwise the remembered one is reused.
            if (lambdaModifier1 || clickHandler1 === ComposerEmpty.EMPTY) {
                clickHandler1 = AwS550S0100000_23(onFirstButtonClick, 463)
                composer.updateRememberedValue(clickHandler1)
            }
            // The remembered value is cast back to a no-arg function before it is passed to the
            // button.
            val firstClick = clickHandler1 as Function0<Unit>
            composer.endReplaceGroup()
            
            ButtonComposables.button(
                firstClick,
                buttonText1,
                weightModifier,
                false,
                buttonFontSize1,
                false,
                null,
                null,
                null,
                buttonStyle1,
                buttonColors1,
                null,
                false,
                composer,
                24576, 0, 6632
            )
            
            // Spacer of 8f between the two buttons.
            Spacer.render(c.LJIIL(Modifier2.Companion, 8f), composer)
            
            // Same null behaviour as the first label: missing data gives "null".
            val buttonText2 = cardData.feedCardPageInfo?.buttonText.toString()
            val weightModifier2 = buttonContent.weight(buttonModifierInner, 1f, true)
            
            val buttonStyle2 = ButtonDefaults.contentSpec(
                PaddingValues(14f, 8f, 14f, 8f),
                0f,
                composer, 384, 11
            )
            
            val buttonFontSize2 = ColorKt.sp(12)
            // The accent color comes from a theme attribute of the context. When the resolver
            // returns null, the fixed ARGB fallback is used instead.
            val accentColor = ColorUtils5.fromArgb(
                ThemeAttrResolver2.resolveColor(R.attr.db, context) ?: -14332
            )
            val buttonColor2 = ThemeProvider2.colors(composer).primaryColor()
            val buttonColors2 = TextFieldDefaults.customColors(buttonColor2, accentColor, 0f, 0L, composer, 0, 28)
            // Read once per pass and passed in the slot where the first button passes false.
            val isEnabled = secondButtonState.value
            
            // Same remember pattern as the first button, keyed on onSecondButtonClick.
            composer.startReplaceGroup(5004770)
            val lambdaModifier2 = composer.changed(onSecondButtonClick)
            var clickHandler2 = composer.rememberedValue()
            if (lambdaModifier2 || clickHandler2 === ComposerEmpty.EMPTY) {
                clickHandler2 = AwS550S0100000_23(onSecondButtonClick, 464)
                composer.updateRememberedValue(clickHandler2)
            }
            val secondClick = clickHandler2 as Function0<Unit>
            composer.endReplaceGroup()
            
            ButtonComposables.button(
                secondClick,
                buttonText2,
                weightModifier2,
                false,
                buttonFontSize2,
                false,
                null,
                null,
                null,
                buttonStyle2,
                buttonColors2,
                null,
                isEnabled,
                composer,
                24576, 0, 2536
            )
            // Closes the buttons box, so the spacer that follows is a child of the inner content
            // column.
            composer.endNode()
            
            Spacer.render(c.LJI(Modifier2.Companion, 24f), composer)
            
            val arrowModifier = c.LJ(Modifier2.Companion, 1f)
            val arrowAlignment = buttonsAlignment
            // Box for the footer icon with horizontal arrangement and the vertical alignment
            // reused from the buttons box.
            val arrowLayoutPolicy = BoxMeasurePolicyFactory.measurePolicy(Arrangement.Horizontal, arrowAlignment, composer, 6)
            val arrowCompositeHash = ApplierUtils.currentCompositeKeyHash(composer)
            val arrowCompositionLocals = composer.compositionLocalMap()
            val arrowFinalModifier = ComposedModifierKt.materializeModifier(composer, arrowModifier)
            
            if (composer.applier() !is ApplierNode<*>) {
                ApplierUtils.invalidApplier()
                throw null
            }
            // Opens the icon box, which is closed right after the icon.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(buttonConstructorLambda)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, arrowLayoutPolicy, setMeasurePolicy)
            ComposerSetter.set(composer, arrowCompositionLocals, setCompositionLocals)
            
            if (composer.isInserting() || composer.rememberedValue() != arrowCompositeHash) {
                composer.updateRememberedValue(arrowCompositeHash)
                composer.applyUpdate(arrowCompositeHash, setCompositeKeyHash)
            }
            ComposerSetter.set(composer, arrowFinalModifier, setModifier)
            
            val arrowIcon = IconSet2.FOOTER_ICON
            val arrowColor = ThemeProvider2.colors(composer).mutedContentColor()
            val arrowModifierInner = c.LJIIL(Modifier2.Companion, 20f)
            
            // The icon is drawn with a null content description in the muted content color.
            IconComposable.icon(arrowIcon, null, arrowModifierInner, arrowColor, 0f, 0f, false, composer, 0x1B0, 0x70)
            
            composer.endNode()
            
            Spacer.render(c.LJI(Modifier2.Companion, 16f), composer)
            
            // Closes the inner content column first and then the outer column; swapping or
            // dropping either call unbalances the node tree.
            composer.endNode()
            composer.endNode()
        } else {
            // When skipping, the composer jumps over this group and keeps the nodes from the
            // previous pass. For example, changed = 2 gives 2 and 3 = 2, which skips when the
            // composer allows it, while changed = 3 always recomposes.
            composer.skipToGroupEnd()
        }
    }
}
