/*
 * Binds one contact (a user or a group conversation) into a share-panel row, and turns taps into
 * either sending the shared content or opening a chat. bind fills the avatar, the name and the
 * subtitle with search-keyword highlighting, an alphabet initial header, a status line for some
 * contact types, and the action button. The button's label and click target depend on whether the
 * view model's contactsLiveData already holds the contact. Both click paths report the row's event
 * params first and finish through the onShareDone or onItemClick callbacks. The online state is
 * fetched during bind and written back onto the contact, where isActive and updateActiveStatus
 * read it.
 */
package app.ui

import android.content.Context
import android.os.BaseBundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.model.MAFIMUser
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.viewmodel.ShareDialogViewModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class ShareContactViewHolder6(
    parent: ViewGroup,
    val viewModel: ShareDialogViewModel,
    val sharePackage: SharePackage,
    val onItemClick: () -> Unit,
    val onShareDone: () -> Unit,
    val callbacks: ShareChatSource,
) : BaseShareViewHolder<IMContact>(
    ViewUtils5.inflate(
        ViewUtils5.getInflater(parent.context),
        R.layout.cp8,
        parent,
        false,
    ),
) {

    /**
     * Avatar requests ask for 48 dp in both width and height.
     */
    val avatarSize = DimensionUtils2.toDimension(DpConverter2.dpToPx(48))
    /**
     * Set on each bind, and read later by isActive and by the active-status report.
     */
    var currentContact: IMContact? = null
    val actionContainer: View
    val statusText: TextView
    val followTag: TuxTextView
    val arrowIcon: ImageView
    val activeStatusView: ActiveIndicator
    val actionButton: ShareButton

    init {
        actionContainer = itemView.findViewById(R.id.xbt)
        statusText = itemView.findViewById(R.id.xdb)
        followTag = itemView.findViewById(R.id.i7q)
        arrowIcon = itemView.findViewById(R.id.k7r)
        activeStatusView = itemView.findViewById(R.id.xu)
        actionButton = itemView.findViewById(R.id.u2_)
    }

    val itemListener = ActiveStateCallback(this)

    override fun bind(
        item: IMContact,
        previousItem: IMContact?,
        position: Int,
        eventParams: ActivityStatusParams?
    ) {
        val contact = item
        val previousContact = previousItem
        currentContact = contact
        // Stored so that the click handlers, which run later, report with the params from the most
        // recent bind.
        this.eventParams = eventParams

        // This may be null, and then the avatar request gets a null uid and the verified badge is
        // cleared.
        val imUser = ContactConverter.toIMUser(contact)

        val request = AvatarImageUtils.loadAvatarRequest(
            avatarView,
            contact.displayAvatar.toImageUrlModel(),
            avatarSize,
            avatarSize
        )
        request.cacheStrategy = PhotoSizeMode.SMALL
        request.requestImageWithDefaults(
            tag = "RelationMemberMessageButtonVH",
            uid = imUser?.uid
        )

        // The verified badge is a 10 dp end icon, shown only when the user has a non-empty
        // customVerify. Otherwise it is cleared, so a recycled row does not keep the badge of an
        // earlier contact.
        if (nameText is AuthorTextView) {
            val author = nameText as AuthorTextView
            if (imUser != null && !imUser.customVerify.isNullOrEmpty()) {
                author.setEndIcon(
                    IconDrawableBuilder().apply {
                        iconRes = R.raw.icon_color_verified_badge
                        width = DimensionUtils2.toDimension(
                            DpConverter2.dpToPx(10)
                        )
                        height = DimensionUtils2.toDimension(
                            DpConverter2.dpToPx(10)
                        )
                    },
                )
            } else {
                author.setEndIcon(null)
            }
        }

        // The search text is used as the highlight keyword only while searching; otherwise an
        // empty keyword is passed.
        val query = if (viewModel.isSearching()) {
            viewModel.searchQuery.value.orEmpty()
        } else {
            ""
        }
        val context = nameText.context
        val basePackage: BaseSharePackage = viewModel.basePackage
        // The highlight colour attribute is zd when the package is land style, or when its extras
        // hold is_land_style_libra with the value true. It is c1 in every other case, including a
        // missing or unreadable extra; for example, an extra of false gives c1.
        val highlightAttr = if (!basePackage.isLandStyle()) {
            if (basePackage.extras.containsKey("is_land_style_libra")) {
                val extras: BaseBundle = basePackage.extras
                var landStyle: Any? = null
                try {
                    landStyle = extras.get("is_land_style_libra")
                } catch (e: Exception) {
                    // an unreadable value counts as not set
                } catch (e: OutOfMemoryError) {
                    // an unreadable value counts as not set
                }
                if (landStyle == true) R.attr.zd else R.attr.c1
            } else {
                R.attr.c1
            }
        } else {
            R.attr.zd
        }
        // An attribute that does not resolve falls back to colour 0.
        val highlightColor = ThemeAttrResolver2.resolveColor(highlightAttr, context) ?: 0
        nameText.highlightMatch(
            text = contact.displayName,
            keyword = query,
            highlightColor = highlightColor,
        )

        // The subtitle depends on the kind of contact: the recommend reason, the unique id, or a
        // member-count string. The follow tag shows only for a followed IMUser who is not the
        // current user.
        when (contact) {
            is MAFIMUser -> {
                subtitleText.highlightMatch(
                    text = contact.recommendReason,
                    keyword = query,
                    highlightColor = highlightColor,
                )
                ViewUtils5.setVisibility(subtitleText, 0)
                ViewUtils5.setViewVisibility(followTag, 8)
            }

            is IMUser -> {
                subtitleText.highlightMatch(
                    text = contact.uniqueId,
                    keyword = query,
                    highlightColor = highlightColor,
                )
                ViewUtils5.setVisibility(subtitleText, 0)
                ViewUtils5.setViewVisibility(
                    followTag,
                    if (IMUserConverter2.isFollowed(contact.followStatus) &&
                        IMUserConverter2.isCurrentUser(contact.uid).not()
                    ) 0 else 8,
                )
            }

            is IMConversation -> {
                // The member count is passed twice: once to choose the plural form and once as the
                // format argument.
                subtitleText.text = itemView.context.resources.getQuantityString(
                    R.plurals.ig,
                    contact.conversationMemberCount,
                    contact.conversationMemberCount,
                )
                ViewUtils5.setViewVisibility(followTag, 8)
            }
        }

        // Types 3 and 17 show the action container with their own status string and hide the
        // arrow; any other type hides the container.
        when (contact.type) {
            3 -> {
                ViewUtils5.setVisibilityFirst(0, actionContainer)
                ViewUtils5.setVisibilitySecond(8, arrowIcon)
                statusText.text = itemView.context.resources.getString(R.string.j2j)
            }

            17 -> {
                ViewUtils5.setVisibilityFirst(0, actionContainer)
                ViewUtils5.setVisibilitySecond(8, arrowIcon)
                statusText.text = itemView.context.resources.getString(R.string.gvh)
            }

            else -> ViewUtils5.setVisibilityFirst(8, actionContainer)
        }

        // The initial header shows only outside search, and only for converted users of type 3 or
        // 0 whose initial differs from the previous item's. For example, previous A and current A
        // hides it, previous A and current B shows B, and having no previous item shows it.
        val currentUser = ContactConverter.toIMUser(contact)
        val previousUser = previousContact?.let { ContactConverter.toIMUser(it) }
        if (currentUser == null) {
            ViewUtils5.setVisibility(initialText, 8)
        } else if (viewModel.isSearching() == true) {
            ViewUtils5.setVisibility(initialText, 8)
        } else if (currentUser.type == 3 || currentUser.type == 0) {
            val previousInitial = previousUser?.initialLetter
            if (previousUser == null || previousInitial != currentUser.initialLetter) {
                ViewUtils5.setVisibility(initialText, 0)
                val currentInitial = currentUser.initialLetter
                initialText.text = currentInitial
            } else {
                ViewUtils5.setVisibility(initialText, 8)
            }
        } else {
            ViewUtils5.setVisibility(initialText, 8)
        }

        // A contact already in contactsLiveData gets the kr9 label with variant 1, and its taps
        // open a chat. Otherwise the button is made visible with variant 0 and the krc label, and
        // its taps send the share. The divider view and the avatar take the same action as the
        // button.
        val selectedContacts = viewModel.contactsLiveData.value.orEmpty()
        if (selectedContacts.contains(contact)) {
            actionButton.setText(actionButton.context.getString(R.string.kr9))
            actionButton.setButtonVariant(1)
            ViewUtils5.setButtonClickListener(actionButton, View.OnClickListener {
                openChat(actionButton, actionButton.context, contact)
            })
            ViewUtils5.setClickListener(View.OnClickListener {
                openChat(it, itemView.context, contact)
            }, bottomDivider)
            ViewUtils5.setOnAvatarClick(avatarView, View.OnClickListener {
                openChat(it, itemView.context, contact)
            })
        } else {
            ViewUtils5.setVisibilityFirst(0, actionButton)
            actionButton.setButtonVariant(0)
            actionButton.setText(actionButton.context.getString(R.string.krc))
            ViewUtils5.setButtonClickListener(actionButton, View.OnClickListener {
                shareToContact(actionButton, contact)
            })
            ViewUtils5.setClickListener(View.OnClickListener {
                shareToContact(it, contact)
            }, bottomDivider)
            ViewUtils5.setOnAvatarClick(avatarView, View.OnClickListener {
                shareToContact(it, contact)
            })
        }

        // The indicator is drawn first from the isActive value the contact already carries, then
        // drawn again below once the fresh status has been written back.
        updateActiveStatus(contact)
        val producerHolder = ActiveStatusProducerHolder

        // 获取实例
        val producer = producerHolder.getProducer()
        val observer = producer?.getObserver(contact)
        // The online flag is written only onto IMUser and IMConversation, the two kinds that
        // isActive and updateActiveStatus read.
        val active = ShareManagerHolder.getManager().getActiveStatus(observer).isOnline()
        if (contact is IMUser) {
            contact.isActive = active
        } else if (contact is IMConversation) {
            contact.isActive = active
        }
        updateActiveStatus(contact)
    }

    /**
     * True when the bound contact is an IMUser or an IMConversation marked active. False for any
     * other kind, and before the first bind.
     */
    override fun isActive(): Boolean {
        return (currentContact as? IMUser)?.isActive == true ||
                (currentContact as? IMConversation)?.isActive == true
    }

    fun openChat(view: View, context: Context, contact: IMContact) {
        onItemAction?.invoke(2, bindingAdapterPosition, view)
        eventParams?.apply {
            // The reported position is one less than the adapter position; for example, adapter
            // position 5 reports 4.
            this.position = bindingAdapterPosition - 1
            this.isActive = this@ShareContactViewHolder6.isActive()
        }
        ContactEventReporter.reportEvent(
            eventParams,
        )
        // Asks the chat service to check permission for a quick chat with this contact, copying
        // enter_method and enter_from from the share extras when they are present.
        IMServiceProvider.getIMService2(false).imChatService.checkChatPermission(
            EnterChatParams(context, contact).apply {
                setQuickChat(true)
                sharePackage.extras.getString("enter_method")?.let { setEnterMethodForMob(it) }
                sharePackage.extras.getString("enter_from")?.let { setEnterFromForMob(it) }
            },
            null,
        )
        // Sets chatEntered to true before onShareDone runs.
        viewModel.chatEntered.setValue(1 == 1)
        onShareDone()
    }

    fun shareToContact(view: View, contact: IMContact) {
        onItemAction?.invoke(2, bindingAdapterPosition, view)
        eventParams?.apply {
            this.position = bindingAdapterPosition - 1
            this.isActive = this@ShareContactViewHolder6.isActive()
        }
        ContactEventReporter.reportEvent(eventParams)
        // A private_screenshot share is posted as a DM media publish event holding one media model
        // of type 1 that points at the screenshot_path file. Missing extras default enter_from to
        // other_page and enter_method to screenshot_share_panel. Any other item type goes through
        // sendToContacts with an empty completion callback.
        if (sharePackage.itemType == "private_screenshot") {
            val contactText = ContactMapper.toShareText(contact).orEmpty()
            val model = MediaModel("")
            model.setFilePath(sharePackage.extras.getString("screenshot_path"))
            model.type = 1
            EventBus2.post(
                IMMediaPublishEvent.DMAlbumMediaPublishEvent(
                    contactText,
                    Collections.singletonList(model),
                    mutableMapOf(
                        kotlin.Pair(
                            "enter_from",
                            sharePackage.extras.getString("enter_from") ?: "other_page"
                        ),
                        kotlin.Pair(
                            "enter_method",
                            sharePackage.extras.getString("enter_method")
                                ?: "screenshot_share_panel"
                        )
                    ),
                    null,
                    QuoteMode.None,
                    null,
                    null,
                ),
            )
        } else {
            ShareDispatcher2.sendToContacts(
                Collections.singletonList(contact),
                sharePackage,
            ) { }
        }
        // Runs right after the send is started, on either path, without waiting for a result.
        onItemClick()
    }

    fun updateActiveStatus(contact: IMContact) {
        // The indicator state on the row is cleared first, so a recycled row does not keep an
        // earlier contact's state.
        ActiveIndicatorHelper.reset(itemView)
        // For an active IMUser, the row's indicator is also marked active with its uid. An active
        // IMConversation only shows the status view.
        val shouldShowActive = ((contact as? IMUser)?.isActive == true).also { active ->
            if (active) {
                ActiveIndicatorHelper.setActiveState(itemView, (contact as IMUser).uid, true)
            }
        } || (contact as? IMConversation)?.isActive == true

        if (shouldShowActive) {
            activeStatusView.setActive(true)
            ViewUtils5.setVisibilityFourth(activeStatusView, 0)
            activeStatusView.setIndicatorColor(R.attr.bw)
            // Reports with currentContact and the stored eventParams, so it relies on bind having
            // set both before this call.
            ContactEventReporter.reportActiveStatus(this, currentContact, eventParams)
        } else {
            ViewUtils5.setVisibilityFourth(activeStatusView, 8)
        }
    }

}
