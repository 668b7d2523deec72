/*
 * Builds the footer of a signup screen in Compose. SignupLayout stacks a social login list above a
 * column that holds the terms text and a phone/email switch. TermsSection picks a format string
 * through a chain of feature checks and fills it with three link labels, plus a region display
 * name when that is shown. It then finds each label in the lowercased result and gives that range
 * a link style and a click listener. The region name lives in remembered state that is re-read
 * whenever the region LiveData emits and is cleared when the section leaves composition.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.IUnifiedAccountSdkConfigService
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Full-width 60dp bar whose label and click both depend on forPhone; the click hands the current
 * mode to switchPhoneOrEmail, which also gets the context and the view model lambda.
 */
@Composable
fun PhoneOrEmailSwitch(forPhone: Boolean, viewModel: () -> SignupViewModel) {
    val density = LocalDensity.current.density
    val text = if (forPhone) {
        ComplianceHelper.annotatedStringRes(R.string.fax, R.string.fay)
    } else {
        ComplianceHelper.annotatedStringRes(R.string.f_t, R.string.f_u)
    }

    val context = LocalContext.current
    val textColor = ThemeProvider.colors().footerText
    val textStyle = ThemeProvider.typography().switchLabel
    // The background is set before wrapContentSize, so the whole 60dp bar is colored while the
    // text is centered inside it.
    val modifier = Modifier
        .fillMaxWidth(1.0f)
        .height(60.dp)
        .background(ThemeProvider.colors().footerBackground, RectangleShape)
        .densityScaled(density)
        .wrapContentSize()
    val indication = rememberRipple()
    // Keyed on all three captured values, so the same click lambda is reused across recompositions
    // until one of them changes.
    val onClick = remember(viewModel, forPhone, context) { { switchPhoneOrEmail(context, forPhone, viewModel) } }

    StyledText(
        text = text,
        modifier = modifier.clickable(
            interactionSource = null,
            indication = indication,
            enabled = true,
            onClickLabel = null,
            role = Role.Button,
            onClick = onClick
        ),
        color = textColor,
        style = textStyle,
        textAlign = TextAlign.Center
    )
}

/**
 * In a login dialog the column fills the height, so SpaceBetween pushes the terms and switch to
 * the bottom; otherwise the column only wraps its children.
 */
@Composable
fun SignupLayout(
    forPhone: Boolean,
    viewModel: () -> SignupViewModel,
    inLoginDialog: Boolean,
    defaultTitleId: Int,
    defaultSecondaryTitleId: Int
) {
    var modifier: Modifier = Modifier.fillMaxWidth(1.0f)
    if (inLoginDialog) {
        modifier = modifier.fillMaxHeight(1.0f)
    } else {
        modifier = modifier.wrapContentHeight()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Zero-size first child: with SpaceBetween and three children, it sits at the top and the
        // list lands between it and the footer.
        Spacer(Modifier)
        val scrollState = rememberScrollState()
        SocialLoginList(
            viewModel,
            forPhone,
            scrollState,
            inLoginDialog,
            defaultTitleId,
            defaultSecondaryTitleId
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TermsSection(forPhone, viewModel)
            PhoneOrEmailSwitch(forPhone, viewModel)
        }
    }
}

/**
 * Draws nothing in phone mode when phone terms are hidden; otherwise renders centered terms text
 * with up to four clickable ranges.
 */
@Composable
fun TermsSection(
    forPhone: Boolean,
    viewModel: () -> SignupViewModel
) {
    if (forPhone && ClickableSpanHelper.isPhoneTermsHidden()) {
        return
    }
    val textStyle = if (CompactLayoutExperiment.isEnabled()) {
        ThemeProvider.typography().captionCompact
    } else {
        ThemeProvider.typography().caption
    }
    val horizontalPadding = if (CompactLayoutExperiment.isEnabled()) 24.0f else 32.0f
    // Shadows the parameter; the view model lambda is invoked on every composition of this
    // section.
    val viewModel = viewModel()
    val isNewUserJourneyEnabled = viewModel.isNewUserJourneyEnabled()
    var termsTextResId = 0
    // Zero means no override; it stays zero unless the gate is on and the unified config supplies
    // a resource id.
    if (FeatureGateUpsilon.isEnabled()) {
        termsTextResId = pluggableSpi(IUnifiedAccountSdkConfigService::class.java)
            ?.getUnifiedLoginPanelConfig(LocalContext.current)
            ?.termsTextConfig
            ?.textResId ?: 0
    }
    val isPhoneOnlyMode = viewModel.isPhoneOnlyMode()
    val arg1 = stringResource(R.string.fds)
    val arg2 = stringResource(
        if (ClickableSpanHelper.isNewTermsCopyEnabled()) {
            R.string.si1
        } else {
            R.string.fdr
        }
    )
    val arg3 = stringResource(R.string.fdq)

    // Unkeyed, so the service is read only on first composition; later values come from the
    // LaunchedEffect below.
    val regionName = remember {
        mutableStateOf(
            pluggableSpi(IPNSChangeRegionService::class.java)?.getRegionDisplayName() ?: ""
        )
    }
    // The emitted value is used only as the effect key; the display name itself is always re-read
    // from the service.
    val regionLiveData = pluggableSpi(IPNSChangeRegionService::class.java)?.getRegionLiveData()
    val regionState = regionLiveData?.observeAsState()
    val currentRegion = regionState?.value
    LaunchedEffect(currentRegion) {
        regionName.value = pluggableSpi(IPNSChangeRegionService::class.java)?.getRegionDisplayName() ?: ""
    }
    // The region listener gets this state object, not a copy of its text, so clearing it here
    // changes what that listener sees.
    DisposableEffect(Unit) {
        onDispose {
            regionName.value = ""
        }
    }

    // Reads as (region change enabled) or (not phone-only), so any non-phone-only screen gets the
    // default text; only a phone-only screen without region change falls through to the short or
    // long phone text.
    if (termsTextResId == 0) {
        termsTextResId = if (ClickableSpanHelper.isNewTermsCopyEnabled()) {
            R.string.y5l
        } else {
            val regionService = pluggableSpi(IPNSChangeRegionService::class.java)
            if (regionService != null && regionService.isChangeRegionEnabled() || !isPhoneOnlyMode) {
                ClickableSpanHelper.defaultTermsTextRes()
            } else if (ClickableSpanHelper.useShortTermsText()) {
                R.string.tsd
            } else {
                R.string.tse
            }
        }
    }

    val regionProvider = pluggableSpi(IPNSChangeRegionService::class.java)
    val showRegion = regionProvider != null && regionProvider.isChangeRegionEnabled() &&
        ClickableSpanHelper.isRegionInTermsEnabled() && !ClickableSpanHelper.isNewTermsCopyEnabled()
    // The chosen resource must have a matching placeholder count: four arguments with the region
    // first, or three without it.
    val text = if (showRegion) {
        stringResource(termsTextResId, regionName.value, arg1, arg2, arg3)
    } else {
        stringResource(termsTextResId, arg1, arg2, arg3)
    }

    // Both sides are lowercased so labels match regardless of case; indexOf gives the first match
    // or -1.
    val lowerText = text.lowercase(Locale.getDefault())
    val termsIndex = lowerText.indexOf(arg1.lowercase(Locale.getDefault()))
    val privacyIndex = lowerText.indexOf(arg2.lowercase(Locale.getDefault()))
    val cookieIndex = lowerText.indexOf(arg3.lowercase(Locale.getDefault()))
    // Position of the region placeholder, found in the text formatted with the raw placeholder
    val regionIndex = if (showRegion) {
        // The other three arguments are the same as in the real call, so the literal token's index
        // equals the region name's start; for "In %1$s see %2$s" the token is at index 3, where
        // the region name begins.
        stringResource(termsTextResId, "%1\$s", arg1, arg2, arg3)
            .lowercase(Locale.getDefault())
            .indexOf("%1\$s".lowercase(Locale.getDefault()))
    } else {
        -1
    }

    val eventPage = PageSource.ACCOUNT_SIGNUP_OR_LOGIN.value
    val linkStyle = textStyle.toSpanStyle().copy(color = ThemeProvider.colors().link)
    val currentContext = TuxDialogHelper.findActivity(LocalView.current.context)
    // The full text goes in first, and ranges are then styled and linked by index.
    val e = AnnotatedString.Builder()
    e.append(text)
    // A range is added only if the label was found and its end fits inside the text.
    if (termsIndex >= 0 && arg1.length + termsIndex <= text.length) {
        e.addStyle(linkStyle, termsIndex, arg1.length + termsIndex)
        val termsListener = remember(currentContext) { SupportLinkClickableSpan(currentContext) }
        e.addLink(LinkAnnotation.Clickable("termsOfUse", null, termsListener), termsIndex, arg1.length + termsIndex)
        // Called during composition, so it logs on every pass in which the label is found.
        ComplianceHelper.protectionPrivacyPolicyLogger(eventPage, "terms-of-service")
    }
    if (privacyIndex >= 0 && arg2.length + privacyIndex <= text.length) {
        e.addStyle(linkStyle, privacyIndex, arg2.length + privacyIndex)
        val privacyListener = remember(currentContext) { PrivacyPolicyClickListener(currentContext) }
        // All four links share the same tag; only the listener differs.
        e.addLink(LinkAnnotation.Clickable("termsOfUse", null, privacyListener), privacyIndex, arg2.length + privacyIndex)
        ComplianceHelper.protectionPrivacyPolicyLogger(eventPage, "privacy-policy")
    }
    if (cookieIndex >= 0 && arg3.length + cookieIndex <= text.length) {
        e.addStyle(linkStyle, cookieIndex, arg3.length + cookieIndex)
        val cookieListener = remember(currentContext) { CookiePolicyClickListener(currentContext) }
        e.addLink(LinkAnnotation.Clickable("termsOfUse", null, cookieListener), cookieIndex, arg3.length + cookieIndex)
        ComplianceHelper.protectionPrivacyPolicyLogger(eventPage, "cookie-policy")
    }
    // The range length comes from the current region name, which matches what was formatted into
    // text in this pass.
    if (regionIndex >= 0 && regionIndex + regionName.value.length <= text.length) {
        e.addStyle(linkStyle, regionIndex, regionIndex + regionName.value.length)
        val view = LocalView.current
        val regionListener = remember(view) { BrowserLinkClickListener(view, regionName) }
        e.addLink(
            LinkAnnotation.Clickable("termsOfUse", null, regionListener),
            regionIndex,
            regionName.value.length + regionIndex
        )
        // The launch sits in the composition body, so a report is sent on the IO dispatcher on
        // every pass in which the region link is present.
        val scope = rememberCoroutineScope()
        scope.launch(Dispatchers.IO) {
            reportRegionLinkShown()
        }
    }
    val annotatedText = e.toAnnotatedString()

    val textColor = ThemeProvider.colors().footerText
    val baseModifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
    val topPadding: Float
    val bottomPadding: Int
    // New journey: 20dp top and 8dp bottom. Otherwise the top equals the horizontal padding (24 or
    // 32) and the bottom is 24 unless phone-only, then 12.
    if (isNewUserJourneyEnabled) {
        topPadding = 20.0f
        bottomPadding = 8
    } else {
        topPadding = horizontalPadding
        bottomPadding = if (!viewModel.isPhoneOnlyMode()) 24 else 12
    }
    val paddedModifier = baseModifier.padding(
        start = horizontalPadding.dp,
        top = topPadding.dp,
        end = horizontalPadding.dp,
        bottom = bottomPadding.dp
    )
    val backgroundColor = if (!viewModel.useSecondaryBackground()) {
        ThemeProvider.colors().background
    } else {
        ThemeProvider.colors().backgroundSecondary
    }
    // Padding is applied before the background, so the padded margin stays uncolored and only the
    // inner area gets backgroundColor.
    StyledText(
        text = annotatedText,
        modifier = paddedModifier.background(backgroundColor, RectangleShape),
        color = textColor,
        style = textStyle,
        textAlign = TextAlign.Center
    )
}
