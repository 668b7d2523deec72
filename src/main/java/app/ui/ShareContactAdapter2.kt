/*
 * Feeds a share panel RecyclerView from a list of IMContact items, wrapping the caller's contacts
 * with optional leading stub rows and a trailing icon row. submitContacts builds that list and
 * hands it, with the previous one, to ShareContactLoader, then replaces data. getItemViewType maps
 * each item class to an integer view type, and onCreateViewHolder turns that integer into a holder
 * from the matching factory. onBindViewHolder then binds by holder class. Every holder shares one
 * SharePanelViewModel, which bindViewModel can swap. markChanged records positions that later
 * binds read, and partial binds with payloads update only checked state or bound position.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.MAFIMUser
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

/**
 * tipModel decides whether a tip row leads the list. isCompact and chatSource reach only the
 * holders built in onCreateViewHolder, and callbacks go to the head, user and card holders.
 */
class ShareContactAdapter2(
    var viewModel: SharePanelViewModel,
    val tipModel: ShareLimitTipModel?,
    val callbacks: ShareCallback7,
    val chatSource: ShareChatSource,
    val isCompact: Boolean,
) : ShareContactAdapter3(), ShareListController {
    /**
     * Set on every submitContacts call, including when contacts is null or empty, and null before
     * the first call.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * markChanged fills this list and changedPositions together, in matching order, and nothing
     * here removes entries. Marking the same contact twice stores it, and its position, twice.
     */
    val changedContacts = mutableListOf<IMContact>()
    val changedPositions = mutableListOf<Int>()
    /**
     * Read only when binding a ContactCheckViewHolder, to decide hasFlag for that position.
     */
    val flaggedPositions = mutableListOf<Int>()
    /**
     * Every access to data calls dataLazy.getValue(). The factory lambda supplies an empty mutable
     * list, so data is never null.
     */
    val dataLazy = LazyFactory2.lazyOf { mutableListOf<IMContact>() }
    val data: MutableList<IMContact>
        get() = dataLazy.getValue()

    /**
     * Does nothing; both arguments are ignored.
     */
    override fun bindList(list: RecyclerView, adapterList: List<*>) {}

    override fun bindViewModel(viewModel: SharePanelViewModel) {
        this.viewModel = viewModel
    }

    /**
     * There are three cases. A null list clears data and notifies a full refresh. An empty list
     * leaves data and its rows untouched. A non-empty list is wrapped with extra rows and loaded.
     * Example: with tipModel set, the repost button allowed and three contacts, data ends with six
     * items: stub H, stub N, the three contacts and a ShareIconContact.
     */
    override fun submitContacts(lifecycleOwner: LifecycleOwner, contacts: List<IMContact>?) {
        this.lifecycleOwner = lifecycleOwner

        if (contacts == null) {
            data.clear()
            notifyDataSetChanged()
        } else if (contacts.isNotEmpty()) {
            // Insertion order here becomes display order, so the tip stub always precedes the
            // repost stub and both precede the contacts.
            val contactsToLoad = ArrayList<IMContact>()
            if (tipModel != null) {
                contactsToLoad.add(ShareContactStubH())
            }

            if (viewModel.canShowRepostButton()) {
                contactsToLoad.add(ShareContactStubN())
            }

            contactsToLoad.addAll(contacts)
            // Whatever contacts arrive, the icon row is always the last item.
            contactsToLoad.add(ShareIconContact(iconStyle = ContactIconStyle.NORMAL))

            // Every item, stubs included, starts with its share success cleared, so rows reused
            // from an earlier submit do not show as already sent.
            for (contact in contactsToLoad) {
                contact.setShareSuccess(false)
            }

            // The loader receives data while it still holds the previous list, because data is
            // replaced only after this call. This branch itself calls no notify method.
            ShareContactLoader.loadContacts(
                oldList = data,
                loadList = contactsToLoad,
                controller = this,
                loadHead = false,
                mafSendId = null,
                excludeList = emptyList()
            )

            // data stays the same list instance, cleared and refilled. Callers holding the list
            // from getContacts see the new items.
            data.clear()
            data.addAll(contactsToLoad)
        }

        // Logs the incoming size, which prints as null for a null list, next to the resulting item
        // count.
        StringBuilderUtils.log(
            StringBuilderUtils.obtain().append("setData: ").append(contacts?.size).append(", ").append(data.size)
        )
    }

    /**
     * Does nothing; channel items are not shown by this adapter.
     */
    override fun submitItems(data: List<ShareChannel3>) {}

    override fun getContacts(): List<IMContact> = data

    override fun getItemCount(): Int = data.size

    /**
     * Branches are checked in order, so an item matching several gets the first. MAFIMUser and any
     * unlisted class both yield 1, and ContactListContact yields 11. Neither value has its own
     * branch in onCreateViewHolder, so those rows get a share card.
     */
    override fun getItemViewType(position: Int): Int = when (
        val item = ListProtector.get(data, position)
    ) {
        is ShareContactStubH -> 6
        is ShareIconContact -> 2
        is BatchContact -> 3
        is MAFIMUser -> 1
        is ShareContactStubN -> 5
        is ShareContactStubJ -> 8
        is ShareContactStubI -> 7
        is TakoContact -> 9
        is FakeCreateGroupChatContact -> 10
        is ContactListContact -> 11
        else -> 1
    }

    /**
     * After the holder is built, every path attaches a click listener holder, tags the item view
     * and checks that the view has no parent yet.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            2 -> ContactHolderFactory.create(
                parent,
                viewModel,
                shareWindowMode = true,
                isCompact = isCompact,
            )

            3 -> ShareHeadFactory.createHeadHolder(
                parent,
                viewModel,
                shareWindowMode = true,
                callbacks = callbacks,
            )

            4 -> UserHolderFactory.create(
                parent,
                viewModel,
                callbacks,
                shareWindowMode = true,
            )

            5 -> ShareSheetItemFactory.createItemHolder(
                parent,
                viewModel,
                true,
                enableRepostFallback = true
            )
            6 -> {
                // Inflates the tip row without attaching it to the parent, as RecyclerView
                // expects.
                val view = ViewCallProxy.inflate(
                    ViewCallProxy.getLayoutInflater(parent.context),
                    R.layout.cv1,
                    parent,
                    false,
                )
                StringBuilderUtils.log(StringBuilderUtils.obtain().append("create(): itemView = ").append(view))
                ShareRootViewHolder(view)
            }
            7 -> ShareItemFactory.createItemHolder(parent, shareWindowMode = true, null)
            8 -> ShareTitleFactory.createTitleItem(0, 1, 0, parent, viewModel, false, true)

            9 -> {
                val model = viewModel
                val inflater: LayoutInflater = ViewCallProxy.getLayoutInflater(parent.context)
                val view = ViewCallProxy.inflate(inflater, R.layout.fc9, parent, false)
                // Adds 12dp of start and end padding, converted to pixels and rounded. The name
                // view also gets a 12dp end margin, but only when its layout params are
                // ItemLayoutParams.
                PaddingUtils.updatePaddingRelative(
                    view,
                    RoundUtils.round(DensityUtils.dpToPx(12)),
                    0,
                    RoundUtils.round(DensityUtils.dpToPx(12)),
                    0,
                )
                val nameView = view.findViewById<TuxTextView>(R.id.ofg)
                val layoutParams = nameView.layoutParams
                if (layoutParams is ItemLayoutParams) {
                    layoutParams.marginEnd = RoundUtils.round(DensityUtils.dpToPx(12))
                    ViewCallProxy.setTextViewLayoutParams(nameView, layoutParams)
                }
                ButtonBinding(view, model)
            }

            10 -> {
                // A full-width row of zero height, so this item takes no vertical space.
                val view = View(parent.context)
                ViewCallProxy.setViewLayoutParams(
                    view,
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                )
                ViewUtils.setupBlank(view)
                ShareBlankViewHolder(view)
            }
            else -> ShareCardFactory.createShareCard(
                parent,
                viewModel,
                callbacks,
                shareWindowMode = true,
                null,
                chatSource = chatSource,
            )
        }
        // Attaches a ClickListenerHolder built from this holder and this adapter to the item view.
        ViewAttachHelper.attach(
            holder.itemView,
            ClickListenerHolder(holder, this, 7)
        )
        // Tagging with the owning fragment is best effort
        try {
            val itemView: View? = holder.itemView
            itemView?.setTag(R.id.ec2, FragmentFinder.find(parent))
        } catch (_: Throwable) {
        }
        // Records the creating parent's hashCode on the item view under R.id.xrv.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // RecyclerView throws when a newly created holder's itemView is already attached to a
            // parent. Such a view is therefore reported and detached here before it is returned.
            if (holder.itemView.parent != null) {
                // The check defaults to on and stays on if the settings lookup throws. Only a
                // false value for catch_onCreateViewHolder_crash turns it off.
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                }
                if (catchCrash) {
                    ErrorReporter19.report(buildString {
                        append("onCreateViewHolder getParent() != null crash hook, holder ")
                        append(holder::class.java.name)
                        append(" parent ")
                        append(parent::class.java.name)
                        append(" viewType ")
                        append(viewType)
                    })
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewCallProxy.removeViewFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the parent check goes to both reporters, and the holder is still
            // returned.
            ExceptionMonitor.report(e)
            ErrorLogger3.report(e)
        }
        // Keeps the class name of the most recently created holder.
        CrashContext.lastHolderClass = holder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, not by view type. A holder matching no branch binds
        // nothing.
        when (holder) {
            is ShareSearchViewHolder -> holder.bind(position, ListProtector.get(data, position), viewModel)
            is GroupViewHolder2 -> holder.bind(
                ListProtector.get(data, position) as BatchContact,
                viewModel,
                position,
            )

            is ContactCheckViewHolder -> {
                // The result is the item's index in the view model's shown contacts, or -1 if
                // absent. It can differ from position because data also holds stub and icon rows.
                val index = viewModel.getShownContacts().indexOf(ListProtector.get(data, position))
                // hasChanged is true when markChanged recorded this adapter position.
                holder.bind(
                    ListProtector.get(data, position),
                    position,
                    hasChanged = position in changedPositions,
                    hasFlag = position in flaggedPositions,
                    viewModel = viewModel,
                    panelScope = viewModel.panelScope,
                    statusFlow = ShareStatusRegistry.getStatusFlow(
                        ListProtector.get(data, position),
                        viewModel.sessionKey,
                    ),
                    index = index
                )
            }

            is UserViewHolder3 -> holder.bind(ListProtector.get(data, position) as MAFIMUser, viewModel)
            is SharePanelViewHolder -> holder.bind(ListProtector.get(data, position), viewModel)
            is StoryAvatarViewHolder -> holder.bind(ListProtector.get(data, position), viewModel)
            is ShareRootViewHolder -> {
                val tip = this.tipModel
                if (tip != null) {
                    val tipView = holder.contentView.findViewById<ShareTipView>(R.id.ude)
                    // The tip view is collapsed before the tip is bound, so a reused row does not
                    // keep an earlier expanded state.
                    tipView.setExpanded(false)
                    tipView.bindTip(tip)
                }
            }

            is ButtonBinding -> {
                val contact = ListProtector.get(data, position)
                val model = viewModel
                val panelScope = model.panelScope
                val statusFlow = ShareStatusRegistry.getStatusFlow(
                    ListProtector.get(data, position),
                    model.sessionKey,
                )
                // Only a TakoContact with non-null takoInfo is bound. Any other item leaves the
                // holder as it was.
                if (contact is TakoContact) {
                    val takoInfo = contact.takoInfo
                    if (takoInfo != null) {
                        holder.nameView.text = takoInfo.name
                        // The icon is loaded at 40dp by 40dp, converted to pixels and rounded.
                        takoInfo.iconLoader.invoke(
                            holder.avatarView,
                            RoundUtils.round(DensityUtils.dpToPx(40)),
                            RoundUtils.round(DensityUtils.dpToPx(40)),
                        )
                        holder.actionBinder.bind(contact, "SHARE_PANEL") { holder.reportShow(contact) }
                        holder.viewModel = model
                        holder.boundPosition = position
                        val clickListener = View.OnClickListener { holder.onContactClicked(contact) }
                        ViewCallProxy.setLayoutClickListener(holder.contentLayout, clickListener)
                        ViewCallProxy.setButtonClickListener(holder.shareButton, clickListener)
                        // Any job from an earlier bind is cancelled before a new one starts, so a
                        // reused holder stops collecting the previous contact's status. With a
                        // null panelScope, statusJob becomes null.
                        holder.statusJob?.cancel(null)
                        holder.statusJob = panelScope?.launch { holder.collectStatus(statusFlow) }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        list: MutableList<Any?>
    ) {
        // With no payloads, the base adapter runs the full two-argument bind.
        if (list.isEmpty()) {
            super.onBindViewHolder(holder, position, list)
        } else {
            // Only the last payload counts. A Boolean, such as the true sent by markChanged, sets
            // checked state, and a ContactChangePayload from ShareDiffCallback only updates
            // boundPosition. Holders other than ContactCheckViewHolder ignore payloads.
            val last = list.lastOrNull()
            val isSelected = last as? Boolean
            if (holder is ContactCheckViewHolder) {
                if (isSelected != null) {
                    holder.applyChecked(isSelected)
                }
                if (list.lastOrNull() is ContactChangePayload) {
                    holder.boundPosition = position
                }
            }
        }
    }

    /**
     * Forwards attach events to holders that implement WindowAttachListener2.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? WindowAttachListener2)?.onAttachedToWindow()
    }

    /**
     * Forwards detach events the same way as attach, to WindowAttachListener2 holders only.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? WindowAttachListener2)?.onDetachedFromWindow()
    }

    override fun refresh() {
        // No payload is passed, so every row goes through the full bind.
        notifyItemRangeChanged(0, data.size)
    }

    /**
     * Matches by equality and marks only the first match; an absent contact changes nothing.
     * Example: a contact equal to the item at index 3 adds 3 to changedPositions and notifies
     * position 3 with payload true. The payload bind turns that into applyChecked(true).
     */
    fun markChanged(contact: IMContact) {
        val index = data.indexOfFirst { it == contact }
        if (index != -1) {
            changedContacts += contact
            changedPositions += index
            notifyItemChanged(index, true)
        }
    }
}
