/*
 * Declares the operations that share-panel code calls to build and drive the share UI: inflating
 * views, creating sheets, dialogs, panels and tip views, building channel and action lists,
 * loading and sending to contacts, and exposing config flows. The interface holds no state of its
 * own, so any order of calls or shared state comes from an implementation. loadContacts and
 * fetchRecentContacts suspend and so must be called from a coroutine. Several builders return a
 * Pair, giving the caller a view or adapter together with a controller type.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.SharePanelItemInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.data.loader.FetchShareSortedListRequest
import com.ss.android.ugc.aweme.internalshare.impl.fragment.DownloadAndShareFragment
import com.ss.android.ugc.aweme.internalshare.impl.manager.InternalShareExpHitRequest
import com.ss.android.ugc.aweme.internalshare.impl.ui.LongPressShareWidget
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.LiveEventSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlin.jvm.internal.AwS387S0200000_28
import kotlin.jvm.internal.AwS541S0100000_14

interface SharePanelService {

    fun inflateView(context: Context, layoutRes: Int, parent: ViewGroup): View

    fun shareLiveEvent(activity: Activity, sharePackage: LiveEventSharePackage, text: String, id: Long, pair: Pair<*, *>)

    /**
     * The parameters named by letters carry no meaning in the signature, so callers rely on
     * position; the call takes an input contact list and returns a list of IMContact.
     */
    suspend fun loadContacts(
        a: Int,
        b: Boolean,
        c: Boolean,
        d: Boolean,
        e: Int,
        f: Boolean,
        g: Boolean,
        contacts: List<IMContact>,
        h: Boolean
    ): List<IMContact>

    fun setPanelHost(host: SharePanelHost)

    fun createShareSheet(
        params: ShareSheetParams,
        sharePackage: SharePackage,
        callback: ShareSheetCallback,
        flag: Boolean
    ): ShareSheet

    /**
     * Returns the container FrameLayout and a PanelContainerController as one Pair, built from the
     * context, style, fragment and log context.
     */
    fun createPanelContainer(
        context: Context,
        style: PanelStyle,
        fragment: Fragment,
        logContext: ShareLogContext
    ): Pair<FrameLayout, PanelContainerController>

    /**
     * onSend receives a String, an Int, a Boolean and a string map and returns Unit; the call
     * itself returns a ShareInputController.
     */
    fun bindShareInput(
        editText: EditText,
        onSend: SendTextCallback<in String, in Int, in Boolean, in Map<String, String>, Unit>,
        container: ViewGroup,
        text: String
    ): ShareInputController

    fun getPanelConfigFlow(): ConfigFlow

    fun getPackageType(pkg: BaseSharePackage): Int

    fun createPanelPresenter(params: PanelPresenterParams): PanelPresenter

    /**
     * Takes thirteen parameters, four of them unnamed booleans, and returns a ChannelListAdapter
     * and a ChannelListController as a Pair.
     */
    fun createChannelList(
        sharePackage: SharePackage,
        viewModel: ShareChannelsViewModel,
        b1: Boolean,
        b2: Boolean,
        b3: Boolean,
        lifecycleOwner: LifecycleOwner,
        clickListener: ChannelClickListener,
        filter: ChannelFilter,
        b4: Boolean,
        logger: ChannelLogger,
        actionHandler: ShareActionHandler,
        itemProvider: ChannelItemProvider,
        sortStrategy: ChannelSortStrategy
    ): Pair<ChannelListAdapter, ChannelListController>

    fun canShareAweme(aweme: Aweme): Boolean

    fun showLongPressSharePanel(
        context: Context,
        location: IntArray,
        sharePackage: AwemeSharePackage,
        first: AwS541S0100000_14,
        second: AwS541S0100000_14,
        third: AwS387S0200000_28,
        fragment: Fragment
    )

    /**
     * Returns a Pair<*, *>, so callers must cast both elements before using them.
     */
    fun createActionList(
        sharePackage: SharePackage,
        viewModel: ShareChannelsViewModel,
        lifecycleOwner: LifecycleOwner,
        host: SharePanelHost,
        listener: ActionItemListener,
        config: ActionPanelConfig
    ): Pair<*, *>

    fun bindPanelHost(view: View, host: SharePanelHost)

    fun createShareSheetDialog(
        params: ShareSheetParams,
        sharePackage: SharePackage,
        callback: ShareSheetCallback,
        b1: Boolean,
        b2: Boolean
    ): ShareSheetDialog

    fun bindShareCover(imageView: RemoteImageView, iconView: TuxIconView, sharePackage: SharePackage): Boolean

    fun getSharePanelItems(scene: Int?): List<SharePanelItemInfo>

    /**
     * scene is nullable here as in getSharePanelItems, and tipModel is the same ShareLimitTipModel
     * type that ShareTipView.setTipText reads.
     */
    fun createTipView(
        context: Context,
        scene: Int?,
        text: String,
        tipModel: ShareLimitTipModel,
        b1: Boolean,
        b2: Boolean
    ): ShareTipView

    fun createChannelsViewModel(
        fragment: Fragment,
        sharePackage: SharePackage,
        dataSource: ChannelDataSource,
        logContext: ShareLogContext,
        controller: ChannelListController
    ): ShareChannelsViewModel

    fun canRepostAweme(aweme: Aweme): Boolean

    fun getShareContent(sharePackage: SharePackage): ShareContentModel

    fun getExpHitRequest(): InternalShareExpHitRequest

    fun loadShareInfo(id: String, type: Int, listener: ShareInfoListener)

    fun setCurrentAweme(aweme: Aweme)

    fun setPanelShowing(showing: Boolean)

    fun createDownloadFragment(sharePackage: SharePackage): DownloadAndShareFragment

    fun getMessageSender(): ShareTouchGuard

    fun canShareToContacts(aweme: Aweme): Boolean

    /**
     * Takes separate success and failure SendCallback arguments and returns nothing, so results
     * arrive only through those callbacks.
     */
    fun sendToContacts(
        context: Context,
        sharePackage: SharePackage,
        contacts: Array<IMContact>,
        text: String,
        onSuccess: SendCallback,
        onFailure: SendCallback
    )

    fun isSharePanelShowing(lifecycleOwner: LifecycleOwner): Boolean

    fun getContactsConfigFlow(): ConfigFlow

    fun bindPackage(host: SharePanelHost, pkg: BaseSharePackage)

    fun createShareDialog(activity: Activity, first: String, second: String): ShareDialog

    /**
     * shareChannel is nullable, so a null channel is a valid argument.
     */
    fun isTypeSupported(shareChannel: Int?): Boolean

    fun createLongPressWidget(host: LongPressHost, config: LongPressConfig): LongPressShareWidget

    /**
     * Both this and getMessageSender return ShareTouchGuard; which instance a caller gets depends
     * on the implementation.
     */
    fun getDefaultMessageSender(): ShareTouchGuard

    fun updateAwemeAt(position: Int, aweme: Aweme)

    /**
     * The Map is star-projected, so keys and values need casts.
     */
    fun getExtraParams(): Map<*, *>

    fun setRecentContacts(contacts: List<IMContact>)

    fun getRepostConfigFlow(): ConfigFlow

    fun isEmojiPanelEnabled(): Boolean

    fun createSortedListRequest(): FetchShareSortedListRequest

    fun getEmojiConfigFlow(): ConfigFlow

    fun getSessionModel(sessionInfo: SessionInfo): ChatSessionModel

    /**
     * Suspends, and unlike loadContacts it takes no arguments.
     */
    suspend fun fetchRecentContacts(): List<IMContact>

    fun createPanelPlugin(params: PanelPluginParams, host: PanelPluginHost): SharePanelPlugin

    fun attachPanelHost(view: View, host: SharePanelHost, text: String)

    fun isNewPanelEnabled(): Boolean

    /**
     * Takes fifteen parameters, seven of them unnamed booleans, with b5 the only nullable one, and
     * returns a ContactPanel.
     */
    fun showContactPanel(
        activity: Activity,
        sharePackage: SharePackage,
        contact: IMContact,
        selectedContacts: Set<IMContact>,
        b1: Boolean,
        listener: ContactPanelListener,
        b2: Boolean,
        tipModel: ShareLimitTipModel,
        b3: Boolean,
        b4: Boolean,
        b5: Boolean?,
        b6: Boolean,
        b7: Boolean,
        fragment: Fragment,
        logContext: ShareLogContext
    ): ContactPanel

    /**
     * targets is a List<*>, so its element type is not checked at compile time.
     */
    fun sendToTargets(sharePackage: SharePackage, targets: List<*>, text: String, logContext: ShareLogContext)
}
