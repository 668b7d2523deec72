/*
 * Binds one contact row in a share panel: it loads the avatar, highlights the name, handles
 * clicks, dims the row and does share tracking. bindData stores the IMContact, which
 * isContactActive reads later. It also computes a list position without header rows, which it
 * passes to the tracker, stores on the contact and reports with. When fuzzy search is on, the name
 * comes from createHighlightedName; otherwise the display name is highlighted against the story
 * source title. updateItemAlpha then dims rows that are outside a limited contact list or that
 * carry certain disabled reason codes.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.internalshare.impl.experiment.SocialShareSearchDebuggingConfig
import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMoreViewModel
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID
import kotlin.jvm.internal.AwS149S0101000_14
import kotlin.jvm.internal.AwS541S0100000_14

class ShareContactViewHolder5(
    val group: ViewGroup,
    val shareModel: ShareMoreViewModel,
    val sharePackage: SharePackage,
    val enabled: Boolean,
    val chatSource: ShareChatSource,
    val selectCallback: ShareCallback7?,
    val nameMap: Map<String?, String?>,
    val idMap: Map<String?, String?>,
    positionOffsetProvider: AwS541S0100000_14?
) : BaseContactViewHolder(
    ViewUtils5.inflate(
        ViewUtils5.from(group.context),
        R.layout.ciw,
        group,
        false
    )
) {
    /**
     * Set by each bindData call; while null, isContactActive returns false.
     */
    var contact: IMContact? = null
    /**
     * Returns the number of rows above the contacts; when null, bindData subtracts nothing.
     */
    val positionOffsetProvider: Function0<Int>? = positionOffsetProvider
    /**
     * Square avatar edge in pixels from 48 dp, used for both sides of the avatar request.
     */
    val avatarSize: Int = DimensionUtils2.toPx(DpConverter2.toDp(48))
    val shareService: IShareTracker = InternalShareApiHolder.get().shareAction().createShareTracker()
    val activeStateUpdater: ContactActiveStateUpdater = ContactActiveStateUpdater(this)

    init {
        (shareService as? ViewBindable)?.let { service ->
            ViewClickHelper2.bindTo(itemView, service)
        }
        val debuggingConfig: SocialShareSearchDebuggingConfig? = SettingsManager.getInstance().getValue(
            "social_share_search_debugging",
            SocialShareSearchDebuggingConfig::class.java,
            SocialShareSearchDebuggingSettings.DEFAULT
        )
        if ((debuggingConfig ?: SocialShareSearchDebuggingSettings.DEFAULT).rankingLabels) {
            val contactDebugInfo: View? = itemView.findViewById(R.id.fi2)
            val lastMessageDebugInfo2: View? = itemView.findViewById(R.id.sf5)
            val contactRolesDebugInfo: View? = itemView.findViewById(R.id.nim)
        }
    }

    override fun bindData(data: Any, extra: Any?, position: Int, statusParams: ActivityStatusParams?) {
        val contact2: IMContact = data as IMContact
        this.contact = contact2
        val headerCount: Int = positionOffsetProvider?.invoke() ?: 0
        // Example: bindingAdapterPosition 5 with a provider returning 2 gives 3.
        val adjustedPosition: Int = bindingAdapterPosition - headerCount
        shareService.onContactAction(
            contact2,
            "MORE_PANEL",
            AwS149S0101000_14(this, adjustedPosition, 3)
        )
        // The same adjusted position is later passed to reportShareResult.
        contact2.displayPosition = adjustedPosition
        this.event = statusParams
        val contact: IMContact = contact2
        val baseContact2: BaseContact? = ContactConverter.convert(contact)
        val avatarUrl: ImageUrlModel? = UrlModelUtil.toImageUrlModel(contact.displayAvatar)
        ImageRequestHelper3.requestImageWithDefaults(
            ImageLoaderHelper.buildSizedAvatarRequest(avatarView, avatarUrl, avatarSize, avatarSize).apply {
                this.cacheStrategy = PhotoSizeMode.SMALL
            },
            "EffectShareContactViewHolder",
            baseContact2?.uid
        )
        // Outside a story share, the text matched against the name is empty.
        val str: String = if (shareModel.isFromStory()) shareModel.sourceTitle() else ""
        val context: Context = nameView.context
        var landStyle: Boolean = false
        // Portrait defaults to attr c1. Landscape, or portrait with the is_land_style_libra extra
        // set to true, switches to attr zd.
        var themeAttrRes: Int = R.attr.c1
        if (!shareModel.basePackage.isLandscape()) {
            // Check for "is_land_style_libra" key in the extras and its value
            landStyle = shareModel.basePackage.extras.let { extras ->
                if (extras.containsKey("is_land_style_libra")) {
                    // A non-Boolean value or any error thrown while reading leaves landStyle
                    // false.
                    try {
                        extras.get("is_land_style_libra") as? Boolean ?: false
                    } catch (e: Exception) {
                        false
                    } catch (e: OutOfMemoryError) {
                        false
                    }
                } else {
                    false
                }
            }
            if (landStyle) {
                themeAttrRes = R.attr.zd
            }
        } else {
            themeAttrRes = R.attr.zd
        }
        val themeAttr: Int = ThemeAttrResolver2.resolve(themeAttrRes, context) ?: 0
        var spannableName: SpannableString? = null
        // Fuzzy names are tried only when fuzzy search or a threshold is enabled.
        if (FuzzySearchControlHolder.isFuzzyEnabled() || FuzzySearchConfigs.hasThreshold()) {
            when (contact) {
                is IMUser -> {
                    if (FuzzySearchControlHolder.isFuzzyEnabledForUser() || GateViolet.isEnabled()) {
                        // Match type 0 is tried first, and type 1 only if type 0 yields null.
                        // Conversations use type 3, and other contact types get no spannable.
                        spannableName = createHighlightedName(0, contact) ?: createHighlightedName(1, contact)
                    } else {
                        spannableName = createHighlightedName(1, contact)
                    }
                }
                is IMConversation -> {
                    spannableName = createHighlightedName(3, contact)
                }
            }
            if (spannableName != null) {
                nameView.text = spannableName
            } else {
                // When no fuzzy match was found, a non-empty alias replaces a user's display name
                // under the same user-level switch.
                var displayName: String? = contact.displayName
                if ((FuzzySearchControlHolder.isFuzzyEnabledForUser() || GateViolet.isEnabled()) && contact is IMUser) {
                    val alias: String? = (contact as IMUser).alias
                    if (alias != null && StringParser.isNotEmpty(alias)) {
                        displayName = alias
                    }
                }
                TextHighlighter2.highlightMatch(nameView, displayName, str, themeAttr)
            }
        } else {
            TextHighlighter2.highlightMatch(nameView, contact.displayName, str, themeAttr)
        }
        // A fresh id is made on every bind, so rebinding one contact gives its click listener a
        // different id.
        val uuidString: String = UUID.randomUUID().toString()
        selectCallback?.let { callback: ShareCallback7 ->
            ViewUtils5.setClickListener(
                clickTarget,
                IMContactShareClickListener(contact, this, uuidString, callback)
            )
        }
        updateItemAlpha(contact)
        // Reported only for story shares with the flag on; a missing enter_from extra is sent as
        // an empty string.
        if (shareModel.isFromStory() && FeatureFlags38.isEnabled()) {
            val shareStoryFrom: String = sharePackage.extras.getString("enter_from").orEmpty()
            val shareService2: BaseShareAction = InternalShareApiHolder.get().shareAction()
            shareService2.reportShareResult(
                contact,
                adjustedPosition,
                shareModel.panelType,
                shareModel.panelSource,
                shareModel.sourceTitle(),
                shareStoryFrom
            )
        }
    }

    /**
     * Builds the contact's match text with each highlight range coloured by attr zd, whatever
     * theme bindData chose. Returns null when computeMatch finds nothing, so bindData can try
     * another type or fall back to plain text.
     */
    fun createHighlightedName(matchType: Int, contact: IMContact): SpannableString? {
        val themeAttr: Int = AttrColorResolver.resolveColor(R.attr.zd, nameView.context)
        val matchResult = MapUtils4.computeMatch(contact.allMatchMetaCopy, matchType, null)
        return if (matchResult != null) {
            val spannableString = SpannableString(matchResult.text)
            for (range: FuzzyRange in matchResult.highlight.ranges) {
                val foregroundColorSpan = ForegroundColorSpan(themeAttr)
                try {
                    // Range ends are inclusive, so one is added; for example, start 2 and end 4
                    // colour characters 2 through 4.
                    spannableString.setSpan(
                        foregroundColorSpan,
                        range.start,
                        range.end + 1,
                        17
                    )
                } catch (e: Throwable) {
                    // A range that does not fit the text is skipped
                }
            }
            spannableString
        } else {
            null
        }
    }

    /**
     * Opacity is 0.34 when the model is limited and its contact list lacks this contact, or when a
     * user's disabled reason code is 1, 2 or 3. Otherwise it is 1.0. In limited mode a null list
     * counts as empty, so every row is dimmed.
     */
    fun updateItemAlpha(contact: IMContact) {
        val contactContainer: View? = itemView.findViewById(R.id.eir)
        val currentList: kotlin.collections.List<IMContact> = shareModel.contacts.value ?: emptyList()
        if (shareModel.isLimited() && !currentList.contains(contact)) {
            ViewUtils5.setViewAlpha(contactContainer, 0.34f)
            return
        }
        if (contact is IMUser && contactContainer != null) {
            when ((contact as IMUser).disabledOnSharePanelReasonCode) {
                1, 2, 3 -> ViewUtils5.setViewAlpha(contactContainer, 0.34f)
                else -> ViewUtils5.setViewAlpha(contactContainer, 1.0f)
            }
        } else {
            ViewUtils5.setViewAlpha(contactContainer, 1.0f)
        }
    }

    /**
     * True only for an IMUser or IMConversation whose isActive is set.
     */
    override fun isContactActive(): Boolean {
        val contact = this.contact
        if (contact is IMUser && (contact as IMUser).isActive) {
            return true
        }
        val contact2 = this.contact
        return contact2 is IMConversation && (contact2 as IMConversation).isActive
    }
}
