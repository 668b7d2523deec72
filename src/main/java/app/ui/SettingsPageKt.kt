/*
 * Maps settings-list entries to composables. Each render function takes one enum value for a
 * settings section (account, cache, content, support, general), a group banner, or a privacy item,
 * and a `when` on it picks the matching cell or a SectionHeader. Callers pass the
 * isFirstItem/isLastItem position flags, and every cell gets them unchanged; headers take a
 * string-resource title and a divider flag instead. Login has two paths: renderLoginState reads a
 * LoginGroupVM's state into renderLoginPrompt, while renderLoginGroup wraps LoginGroupBody in a
 * remembered LoginScope. Privacy rows first obtain a view-model through assemViewModel, then hand
 * it to renderCell.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.LoginScope
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.login.LoginGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.cell.BlockedAccountsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.cell.PrivacyItemVM
import com.ss.android.ugc.tiktok.lite.R

/**
 * Renders one account-settings row for [section]. The cells get the
 * `(isFirstItem, isLastItem)` flags of their place in the section; the
 * [SectionHeader] does not.
 */
@Composable
fun renderAccountSection(
    section: AccountSettingsSection,
    isFirstItem: Boolean,
    isLastItem: Boolean,
) {
    // The account header passes divider = false, unlike the cache, content and support headers,
    // which pass true.
    when (section) {
        AccountSettingsSection.SECTION_HEADER -> SectionHeader(
            title = stringResource(R.string.s90),
            divider = false,
        )

        AccountSettingsSection.ACCOUNT_ITEM -> AccountCell(isFirstItem, isLastItem)

        AccountSettingsSection.ANALYTICS -> AnalyticsCell(isFirstItem, isLastItem)

        // ORDERS renders through RenderPage, and SIGNUP below through DisplayAndCaptionSection,
        // with the same position flags as the cells.
        AccountSettingsSection.ORDERS -> RenderPage(isFirstItem, isLastItem)

        AccountSettingsSection.PRIVACY -> PrivacyCell(isFirstItem, isLastItem)

        AccountSettingsSection.QRCODE -> QrCodeCell(isFirstItem, isLastItem)

        AccountSettingsSection.REFERRAL_INVITE_FRIENDS -> ReferralCell(isFirstItem, isLastItem)

        AccountSettingsSection.SECURITY_AND_PERMISSIONS -> SecurityCell(isFirstItem, isLastItem)

        AccountSettingsSection.SHARE_PROFILE -> ShareProfileCell(isFirstItem, isLastItem)

        AccountSettingsSection.SIGNUP -> DisplayAndCaptionSection(isFirstItem, isLastItem)

        AccountSettingsSection.TIKTOK_PLUS -> TikTokPlusCell(isFirstItem, isLastItem)

        AccountSettingsSection.WALLET -> WalletCell(isFirstItem, isLastItem)
    }
}

@Composable
fun renderGroup(group: SettingsGroup) {
    // Banners take no position flags, so a group banner draws the same wherever it sits in the
    // list.
    when (group) {
        SettingsGroup.AGE_DOWN_BANNER -> AgeDownBanner()
        SettingsGroup.AGE_GRAD_BANNER -> AgeGradBanner()
        SettingsGroup.PAUSE_INTERACTIONS_BANNER -> BannerContent()
    }
}

@Composable
fun renderCacheSection(
    section: CacheSettingsSection,
    isFirstItem: Boolean,
    isLastItem: Boolean,
) {
    // Same dispatch as the account section, but this header asks for a divider.
    when (section) {
        CacheSettingsSection.SECTION_HEADER -> SectionHeader(
            title = stringResource(R.string.s92),
            divider = true,
        )

        CacheSettingsSection.CHECK_UPDATE -> CheckUpdateCell(isFirstItem, isLastItem)

        CacheSettingsSection.CLEAR_CACHE -> ClearCacheCell(isFirstItem, isLastItem)

        CacheSettingsSection.DATA_SAVER -> DataSaverCell(isFirstItem, isLastItem)

        CacheSettingsSection.LOCAL_LIVE_WALLPAPER -> LiveWallpaperCell(isFirstItem, isLastItem)

        CacheSettingsSection.OFFLINE_VIDEOS -> OfflineVideosCell(isFirstItem, isLastItem)

        CacheSettingsSection.LITE_MODE -> LiteModeCell(isFirstItem, isLastItem)
    }
}

@Composable
fun renderContentSection(
    section: ContentSettingsSection,
    isFirstItem: Boolean,
    isLastItem: Boolean,
    cellKey: String? = null,
) {
    // cellKey is read only by the SWITCH_INBOX_MODE branch; every other section ignores it.
    when (section) {
        ContentSettingsSection.SECTION_HEADER -> SectionHeader(
            title = stringResource(R.string.s93),
            divider = true,
        )

        ContentSettingsSection.ACCESSIBILITY -> AccessibilityCell(isFirstItem, isLastItem)

        ContentSettingsSection.ANALYTICS_CENTER -> AnalyticsCenterCell(isFirstItem, isLastItem)

        ContentSettingsSection.ADS_SETTINGS -> AdsSettingsCell(isFirstItem, isLastItem)

        ContentSettingsSection.AUDIENCE_CONTROL -> AudienceControlCell(isFirstItem, isLastItem)

        ContentSettingsSection.BACKGROUND_AUDIO -> BackgroundAudioCell(isFirstItem, isLastItem)

        ContentSettingsSection.COMMERCIAL_CONTENT -> CommercialContentCell(isFirstItem, isLastItem)

        ContentSettingsSection.CONTENT_PREFERENCE -> ContentPreferenceCell(isFirstItem, isLastItem)

        ContentSettingsSection.DISPLAY -> DisplayCell(isFirstItem, isLastItem)

        ContentSettingsSection.FAMILY_PAIRING -> FamilyPairingCell(isFirstItem, isLastItem)

        ContentSettingsSection.JOIN_AMPLIFY -> JoinAmplifyCell(isFirstItem, isLastItem)

        ContentSettingsSection.LANGUAGE -> LanguageCell(isFirstItem, isLastItem)

        ContentSettingsSection.LIVE_SETTINGS -> LiveSettingsCell(isFirstItem, isLastItem)

        ContentSettingsSection.FAVORITE_SETTINGS -> FavoriteSettingsCell(isFirstItem, isLastItem)

        ContentSettingsSection.MUSIC_SETTINGS -> MusicSettingsCell(isFirstItem, isLastItem)

        ContentSettingsSection.NOTIFICATION_SETTINGS -> NotificationSettingsCell(
            isFirstItem,
            isLastItem
        )

        ContentSettingsSection.PLAYBACK_SETTINGS -> PlaybackSettingsCell(isFirstItem, isLastItem)

        ContentSettingsSection.SCREEN_TIME -> ScreenTimeCell(isFirstItem, isLastItem)

        ContentSettingsSection.SHORTCUT -> ShortcutCell(isFirstItem, isLastItem)

        // simplifyEnabled is true only when the caller passes the SWITCH_INBOX_MODE key as
        // cellKey. With the default null cellKey it is false, as long as that key is not itself
        // null.
        ContentSettingsSection.SWITCH_INBOX_MODE -> SwitchInboxModeCell(isFirstItem, isLastItem, simplifyEnabled = cellKey == ContentSettingsSection.SWITCH_INBOX_MODE.key)

        ContentSettingsSection.CONTACTS_AND_LOCATION -> ContactsAndLocationCell(
            isFirstItem,
            isLastItem
        )
    }
}

/**
 * Renders the profile login group inside a remembered [LoginScope].
 */
@Composable
fun renderLoginGroup(vm: LoginGroupVM? = null, index: Int) {
    // remember has no keys, so the same LoginScope lives across recompositions at this call site,
    // even when index or vm change. A new one is made only after this call leaves the composition
    // and comes back.
    val scope = remember { LoginScope() }
    LoginContent(scope) {
        LoginGroupBody(index = index, vm = vm)
    }
}

/**
 * Renders the login section: a header, then the logged-out switch and/or the
 * age-graduation account banner. Nothing renders when neither applies.
 *
 * - The logged-out switch is the last cell only when no banner follows.
 * - The banner is the first cell only when no switch precedes it.
 */
@Composable
fun renderLoginPrompt(loginState: LoginState) {
    // Returning here means the section header is skipped too, so an empty login section takes no
    // space.
    if (!loginState.isLoggedOutPrompt && !loginState.isLoginRequired) return
    Column {
        SectionHeader(title = stringResource(R.string.s91), divider = true)
        // Worked cases. Prompt only gives the switch (first=true, last=true). Both flags give the
        // switch (true, false) and then the banner (false, true). Login-required only gives the
        // banner (true, true).
        if (loginState.isLoggedOutPrompt) {
            SwitchAccountContent(
                isFirstItem = true,
                isLastItem = !loginState.isLoginRequired,
            )
        }
        if (loginState.isLoginRequired) {
            AgeGradAccountBanner(
                isFirstItem = !loginState.isLoggedOutPrompt,
                isLastItem = true,
            )
        }
    }
}

/**
 * Collects the login group view-model's state and renders the whole group via
 * [renderLoginPrompt].
 */
@Composable
fun renderLoginState(vm: LoginGroupVM) {
    // The state is read here and passed down as a plain LoginState, so renderLoginPrompt needs no
    // view-model and can be called with any state.
    val loginState = LoginStateHolder.collect(vm).value
    renderLoginPrompt(loginState)
}

/** Renders one privacy row; cells get a [PrivacyItemVM] for their item. */
@Composable
fun renderPrivacyItem(
    item: PrivacyItem,
    isFirstItem: Boolean,
    isLastItem: Boolean,
) {
    // The subject is a PrivacyItem matched against constants of two different enums,
    // PrivacySettingsSection and InteractionsSettingsSection. Any item not named falls to the else
    // branch.
    when (item) {
        PrivacySettingsSection.VISIBILITY_SECTION_HEADER -> SectionHeader(
            title = stringResource(R.string.s78),
            divider = false,
        )

        InteractionsSettingsSection.INTERACTIONS_SECTION_HEADER -> SectionHeader(
            title = stringResource(R.string.r5e),
            divider = false,
        )

        PrivacySettingsSection.BLOCKED_ACCOUNT -> {
            // Blocked accounts use assemViewModel with no factory arguments, unlike the other
            // privacy rows, which build a PrivacyItemVM for their item.
            val blockedAccountVm = assemViewModel<BlockedAccountsVM>()
            renderCell(isFirstItem, isLastItem, blockedAccountVm)
        }

        else -> {
            // Both producers are remembered per item, so each item gets its own view-model.
            val vmFactory = remember(item) { { PrivacyItemVM(item) } }
            val factoryProducer = remember(item) { { PrivacyItemVM.factory(item) } }
            // Both the instance producer and the factory producer are passed, so the view-model is
            // tied to this item.
            val itemVm = assemViewModel<PrivacyItemVM>(vmFactory, factoryProducer)
            renderCell(isFirstItem, isLastItem, itemVm)
        }
    }
}


@Composable
fun renderSupportSection(
    section: SupportSettingsSection,
    isFirstItem: Boolean,
    isLastItem: Boolean,
) {
    when (section) {
        // Each support section value maps to one cell, and each cell gets the position flags
        // unchanged.
        SupportSettingsSection.SECTION_HEADER -> SectionHeader(
            title = stringResource(R.string.s8z),
            divider = true,
        )

        SupportSettingsSection.BASE_SETTINGS -> BaseSettingsCell(isFirstItem, isLastItem)

        SupportSettingsSection.FEEDBACK -> FeedbackCell(isFirstItem, isLastItem)

        SupportSettingsSection.SUPPORT -> SupportCell(isFirstItem, isLastItem)

        SupportSettingsSection.ACCOUNT_DELETION -> AccountDeletionCell(isFirstItem, isLastItem)

        SupportSettingsSection.PRIVACY_CENTER -> PrivacyCenterCell(isFirstItem, isLastItem)

        SupportSettingsSection.PRIVACY_CHECKUP -> PrivacyCheckupCell(isFirstItem, isLastItem)

        SupportSettingsSection.ABOUT -> AboutCell(isFirstItem, isLastItem)

        SupportSettingsSection.OPEN_DEBUG -> OpenDebugCell(isFirstItem, isLastItem)

        SupportSettingsSection.WHATS_NEW -> WhatsNewCell(isFirstItem, isLastItem)
    }
}


@Composable
fun renderGeneralSection(
    section: GeneralSettingsSection,
    isFirstItem: Boolean,
    isLastItem: Boolean,
) {
    // The gate is read on every call, for every section, though only the header branch uses it.
    val toggle = ToggleGate.isEnabled()
    when (section) {
        GeneralSettingsSection.SECTION_HEADER -> {
            // divider and last are the inverse of the toggle. Toggle on gives the titled header
            // with divider = false and last = false. Toggle off gives an empty title with divider
            // = true and last = true.
            SectionHeader(
                // The title shows only when the group-level toggle is on.
                title = if (toggle) {
                    stringResource(R.string.s76)
                } else {
                    ""
                },
                divider = !toggle,
                last = !toggle,
            )
        }

        // These general rows reuse the same cell composables as the matching content-section
        // entries, so a change to one of those cells shows in both sections.
        GeneralSettingsSection.ANALYTICS_CENTER -> AnalyticsCenterCell(
            isFirstItem,
            isLastItem
        )

        GeneralSettingsSection.MANAGE_POSTS -> ManagePostsCell(isFirstItem, isLastItem)

        GeneralSettingsSection.CONTENT_PREFERENCE -> ContentPreferenceCell(isFirstItem, isLastItem)

        GeneralSettingsSection.LIVE_SETTINGS -> LiveSettingsCell(isFirstItem, isLastItem)

        GeneralSettingsSection.NOTIFICATION_SETTINGS -> NotificationSettingsCell(
            isFirstItem,
            isLastItem
        )

        GeneralSettingsSection.SCREEN_TIME -> ScreenTimeCell(isFirstItem, isLastItem)

        GeneralSettingsSection.FAMILY_PAIRING -> FamilyPairingCell(isFirstItem, isLastItem)
    }
}
