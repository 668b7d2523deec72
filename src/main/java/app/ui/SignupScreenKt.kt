package app.ui

import android.content.Context

import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel

import com.ss.android.ugc.aweme.account.experiment.AccountGSMAPhase2Experiment
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.login.auth.ui.login.SmsInputViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AwS135S1100000_27
import kotlin.jvm.internal.AwS15S0202000_23
import kotlin.jvm.internal.AwS27S2200000_27
import kotlin.jvm.internal.AwS550S0100000_23
import kotlin.jvm.internal.AwS66S0001000_23

import uinode.UiNodeOps

fun DisclaimerText(composer: ComposerSurface, changed: Int) {
    val composerImpl = composer.startRestartGroup(-1354348383)
    if (changed == 0 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val context = composerImpl.consume(LocalContext) as Context
        val linkText = StringBuilderPool.release(StringBuilderPool.acquire().append(' ')
            .append(StringResources.text(R.string.mki, composerImpl)).append(' '))
        composerImpl.startReplaceGroup(-153697418)
        val builder = AnnotatedTextBuilder()
        val prefix: String
        if (AccountGSMAPhase2Experiment.isEnabled()) {
            composerImpl.startReplaceGroup(-1756201850)
            prefix = StringResources.format(R.string.byu, arrayOf<Any>(""), composerImpl)
        } else {
            composerImpl.startReplaceGroup(-1756198946)
            prefix = StringResources.text(R.string.m1o, composerImpl)
        }
        composerImpl.end(false)
        builder.append(prefix)
        builder.append(linkText)
        val bodyStyle = ThemeTokens.typography(composerImpl).bodyStyle
        builder.addStyle(
            TextStyleSpec.copyDefault(0, 0, 16777214, ThemeTokens.colors(composerImpl).linkColor(), 0L, 0L, null, bodyStyle, null, null).spanStyle,
            builder.length() - linkText.length, builder.length()
        )
        composerImpl.startReplaceGroup(5004770)
        val contextChanged = composerImpl.changedInstance(context)
        var rememberedValue = composerImpl.rememberedValue()
        if (contextChanged || rememberedValue === ComposerCompanion.EMPTY) {
            rememberedValue = DisclaimerLinkListener(context)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val clickHandler = rememberedValue as LinkListener
        composerImpl.end(false)
        builder.addLink(ClickableLink("disclaimer", null, clickHandler), builder.length() - linkText.length, builder.length())
        builder.append(" ")
        val annotatedString = builder.build()
        composerImpl.end(false)
        val color = ThemeTokens.colors(composerImpl).secondaryTextColor()
        val textStyle = ThemeTokens.typography(composerImpl).bodyStyle
        TextViews.annotatedText(
            annotatedString, PaddingModifiers.padding(c.LJIJJ(UiModifier.EMPTY), 0.0f, 24.0f, 0.0f, 0.0f, 13), color, textStyle,
            0L, 0, 0, false, 0, null, null, composerImpl, 48, 0, 2032
        )
    }
    // Lets the runtime restart this group on recomposition
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = AwS66S0001000_23(changed, 9)
    }
}

fun SignupScreen(
    signupViewModel: SignupViewModel,
    smsInputViewModel: SmsInputViewModel,
    composer: ComposerSurface,
    changed: Int,
    defaults: Int
) {
    var model = smsInputViewModel
    val composerImpl = composer.startRestartGroup(1971725932)
    val dirty: Int = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(signupViewModel)) 4 else 2) or changed
    } else {
        changed
    }
    val dirtyAll = if ((changed and 0x30) == 0) {
        dirty or (if ((defaults and 2) == 0 && composerImpl.changedInstance(smsInputViewModel)) 32 else 16)
    } else {
        dirty
    }
    if ((dirtyAll and 0x13) == 18 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
        } else if ((defaults and 2) != 0) {
            // Default view model taken from the current ViewModelStoreOwner
            composerImpl.startReplaceableGroup(1729797275)
            val owner = checkNotNull(ViewModelOwners.current(composerImpl)) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val extras: ViewModelExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                EmptyViewModelExtras.INSTANCE
            }
            val created: ViewModel = ViewModelLookup.get(SmsInputViewModel::class.java, owner, null, extras, composerImpl)
            composerImpl.end(false)
            model = created as SmsInputViewModel
        }
        composerImpl.endDefaults()
        val state = FlowStateCollector.collect(model.uiState, composerImpl, 0)
        val enterFrom = signupViewModel.enterFrom
        val enterMethod = signupViewModel.enterMethod
        val source = signupViewModel.getSignupSource()
        val headerString = StringResources.text(R.string.m0l, composerImpl)
        val phoneHint = StringResources.text(R.string.fb5, composerImpl)
        val nextContent = StringResources.text(R.string.fb5, composerImpl)
        val nextPhase = StringResources.text(R.string.jaf, composerImpl)
        val modifierCompanion = UiModifier.EMPTY
        val columnModifier = c.LJIJ(c.LJ(modifierCompanion, 1.0f), null, 3)
        val columnPolicy = ColumnMeasure.policy(LayoutArrangements.columnVertical, LayoutAlignments.columnHorizontal, composerImpl, 48)
        val columnKeyHash = CompositionHelpers.compositeKeyHash(composerImpl)
        val columnLocalMap = composerImpl.currentCompositionLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
        val createNode = UiNodeOps.Setters.create
        if (composerImpl.applier !is NodeApplier) {
            CompositionHelpers.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = UiNodeOps.Setters.setMeasurePolicy
        NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = UiNodeOps.Setters.setLocalMap
        NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
        val setCompositeKeyHash = UiNodeOps.Setters.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            composerImpl.updateRememberedValue(columnKeyHash)
            composerImpl.applyToNode(columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = UiNodeOps.Setters.setModifier
        NodeUpdater.set(composerImpl, columnMaterialized, setModifier)

        composerImpl.startReplaceGroup(-1224400529)
        val actionChanged = composerImpl.changed(enterFrom) or composerImpl.changedInstance(model) or
            composerImpl.changed(state) or composerImpl.changed(enterMethod)
        var actionValue = composerImpl.rememberedValue()
        if (actionChanged || actionValue === ComposerCompanion.EMPTY) {
            actionValue = AwS27S2200000_27(enterFrom, model, enterMethod, state, 1)
            composerImpl.updateRememberedValue(actionValue)
        }
        @Suppress("UNCHECKED_CAST")
        val function = actionValue as (Any?) -> Unit
        composerImpl.end(false)
        val chromeModifier = c.LJIJ(c.LJ(modifierCompanion, 1.0f), null, 3)
        composerImpl.startReplaceGroup(-1633490746)
        val fieldChanged = composerImpl.changed(state) or composerImpl.changed(phoneHint)
        var fieldValue = composerImpl.rememberedValue()
        if (fieldChanged || fieldValue === ComposerCompanion.EMPTY) {
            fieldValue = AwS135S1100000_27(state, phoneHint, 11)
            composerImpl.updateRememberedValue(fieldValue)
        }
        @Suppress("UNCHECKED_CAST")
        val function2 = fieldValue as (Any?) -> Unit
        composerImpl.end(false)
        SignupChromeKt.SignupChrome(function, chromeModifier, function2, composerImpl, 48, 0)

        composerImpl.startReplaceGroup(76056147)
        if (currentState(state).isPhone) {
            val rowBase = c.LJ(PaddingModifiers.padding(modifierCompanion, 0.0f, 12.0f, 0.0f, 0.0f, 13), 1.0f)
            composerImpl.startReplaceGroup(5004770)
            val rowClickChanged = composerImpl.changedInstance(model)
            var rowClickValue = composerImpl.rememberedValue()
            if (rowClickChanged || rowClickValue === ComposerCompanion.EMPTY) {
                rowClickValue = AwS550S0100000_23(model, 354)
                composerImpl.updateRememberedValue(rowClickValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onRowClick = rowClickValue as () -> Unit
            composerImpl.end(false)
            val rowModifier = ClickableModifiers.clickable(rowBase, false, null, onRowClick, 7)
            val rowPolicy = RowMeasure.policy(LayoutArrangements.rowHorizontal, LayoutAlignments.rowVertical, composerImpl, 0)
            val rowKeyHash = CompositionHelpers.compositeKeyHash(composerImpl)
            val rowLocalMap = composerImpl.currentCompositionLocalMap()
            val rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
            if (composerImpl.applier !is NodeApplier) {
                CompositionHelpers.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, rowLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                composerImpl.updateRememberedValue(rowKeyHash)
                composerImpl.applyToNode(rowKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composerImpl, rowMaterialized, setModifier)
            val checked = (state.value as SmsInputState).isChecked
            val variant = CheckboxVariant.PRIMARY
            val size = CheckboxSize.MEDIUM
            composerImpl.startReplaceGroup(1849434622)
            var checkValue = composerImpl.rememberedValue()
            if (checkValue === ComposerCompanion.EMPTY) {
                checkValue = AFwS201S0000000_23.`get$arr$`(175)
                composerImpl.updateRememberedValue(checkValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onCheckedChange = checkValue as () -> Unit
            composerImpl.end(false)
            CheckboxViews.checkbox(checked, onCheckedChange, null, false, variant, size, false, null, null, composerImpl, 48, 460)
            TextViews.text(
                StringResources.text(R.string.qti, composerImpl), PaddingModifiers.padding(modifierCompanion, 8.0f, 0.0f, 0.0f, 0.0f, 14),
                ThemeTokens.colors(composerImpl).primaryTextColor(), ThemeTokens.typography(composerImpl).labelStyle, 0L, 0, 0, false, 0,
                null, null, composerImpl, 48, 0, 2032
            )
            composerImpl.end(true)
        }
        composerImpl.end(false)

        val footerString = StringResources.text(
            if (AccountGSMAPhase2Experiment.isEnabled() && (state.value as SmsInputState).isPhone) R.string.bz1 else R.string.l87,
            composerImpl
        )
        val buttonSize = ButtonSizes.defaults(null, 0.0f, composerImpl, 0, 15)
        val buttonColors = ButtonPalettes.filled(0L, 0L, 0.0f, 0L, composerImpl, 0, 31)
        val buttonModifier = PaddingModifiers.padding(c.LJ(modifierCompanion, 1.0f), 0.0f, 24.0f, 0.0f, 0.0f, 13)
        val loading = (state.value as SmsInputState).isLoading
        composerImpl.startReplaceGroup(-1224400529)
        val nextChanged = composerImpl.changedInstance(model) or composerImpl.changed(state) or composerImpl.changed(headerString) or
            composerImpl.changed(enterMethod) or composerImpl.changed(enterFrom) or composerImpl.changed(source) or
            composerImpl.changed(phoneHint) or composerImpl.changedInstance(signupViewModel) or composerImpl.changed(nextContent) or
            composerImpl.changed(nextPhase)
        var nextValue = composerImpl.rememberedValue()
        if (nextChanged || nextValue === ComposerCompanion.EMPTY) {
            nextValue = ContinueClickAction(model, headerString, enterMethod, enterFrom, source, phoneHint, signupViewModel, state, nextContent, nextPhase)
            composerImpl.updateRememberedValue(nextValue)
        }
        @Suppress("UNCHECKED_CAST")
        val onNext = nextValue as () -> Unit
        composerImpl.end(false)
        ButtonViews.SignupSubmitButton(
            onNext, footerString, buttonModifier, false, 0L, false, null, null, null, buttonSize, buttonColors, null, loading,
            composerImpl, 384, 0, 2552
        )

        composerImpl.startReplaceGroup(76286477)
        if ((state.value as SmsInputState).isPhone && AccountGSMAPhase2Experiment.isSecondaryButtonEnabled()) {
            val optOutString = StringResources.text(R.string.byx, composerImpl)
            val optOutSize = ButtonSizes.defaults(null, 0.0f, composerImpl, 0, 15)
            val optOutColors = ButtonPalettes.outlined(0L, ThemeTokens.colors(composerImpl).emphasisColor(), 0L, composerImpl, 0, 29)
            val optOutModifier = c.LJ(modifierCompanion, 1.0f)
            val optOutLoading = (state.value as SmsInputState).isLoading
            composerImpl.startReplaceGroup(-1224400529)
            val optOutChanged = composerImpl.changedInstance(model) or composerImpl.changed(state) or composerImpl.changed(headerString) or
                composerImpl.changed(enterFrom) or composerImpl.changed(enterMethod) or composerImpl.changed(phoneHint) or
                composerImpl.changedInstance(signupViewModel) or composerImpl.changed(nextContent)
            var optOutValue = composerImpl.rememberedValue()
            if (optOutChanged || optOutValue === ComposerCompanion.EMPTY) {
                optOutValue = AlternateClickAction(model, headerString, enterFrom, enterMethod, phoneHint, signupViewModel, state, nextContent)
                composerImpl.updateRememberedValue(optOutValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onOptOut = optOutValue as () -> Unit
            composerImpl.end(false)
            ButtonViews.SignupSubmitButton(
                onOptOut, optOutString, optOutModifier, false, 0L, false, null, null, null, optOutSize, optOutColors, null, optOutLoading,
                composerImpl, 384, 0, 2552
            )
        }
        composerImpl.end(false)
        composerImpl.startReplaceGroup(76352683)
        if ((state.value as SmsInputState).isPhone) {
            DisclaimerText(composerImpl, 0)
        }
        composerImpl.end(false)
        composerImpl.end(true)
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = AwS15S0202000_23(signupViewModel, model, changed, defaults, 11)
    }
}

fun currentState(state: ValueState<SmsInputState>): SmsInputState {
    return state.value
}
