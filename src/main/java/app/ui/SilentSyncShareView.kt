/*
 * Builds the row of share channels on a publish page. With the share-sheet flag off, it shows one
 * radio button per channel. With the flag on, it shows a label and an icon for a single remembered
 * save channel. initChannelViews reads the saved int under "key_silent_share_save" and either
 * checks the matching button or fills savedSaveType and the label. updateSaveChannelView then
 * keeps the icon, its size and the label in step with savedSaveType. The visibility, save-state
 * and interceptor callbacks clear or rewrite both savedSaveType and the stored preference, and
 * getSaveUploadType reports the chosen channel. Feature flags are fetched through pluggableSpi on
 * every call, so a missing service reads as flag off.
 */
package app.ui

import Y.ACListenerS115S0200000_15
import Y.ACListenerS147S0100000_29
import Y.ARunnableS95S0200000_29
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ui.click.AkS51S0100000_29
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.services.publish.IPublishShareProvider
import com.ss.android.ugc.aweme.share.silent.ShareSelectorPanelFragment
import com.ss.android.ugc.tiktok.lite.R

/**
 * Channel row whose behaviour splits on the share-sheet flag; most overrides check that flag again
 * rather than caching it.
 */
class SilentSyncShareView(context: Context, publishProvider: IPublishShareProvider) : BaseSyncShareView(context, publishProvider) {
    @JvmField
    var divider: View? = null
    @JvmField
    var saveLabelView: TuxTextView? = null
    @JvmField
    var saveIconView: TuxIconView? = null
    /**
     * saveType of the channel picked in share-sheet mode, where null means none is picked;
     * updateSaveChannelView and getSaveUploadType derive their output from it.
     */
    @JvmField
    var savedSaveType: Int? = null
    /**
     * Handler bound to the main looper, with DialogDismissHandler.INSTANCE as its callback.
     */
    @JvmField
    val bpeaHandler = BPEAHandler(Looper.getMainLooper(), DialogDismissHandler.INSTANCE)
    /**
     * onSaveStateChanged passes each save-state change on to this panel whenever it is set.
     */
    @JvmField
    var sharePanelFragment: ShareSelectorPanelFragment? = null

    override fun getLayoutResId(): Int = R.layout.fc4

    /**
     * With the share sheet on, the row is never hidden; otherwise it hides only when getChannels
     * returns nothing.
     */
    override fun isSharePanelHidden(): Boolean {
        val uiService = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
        return if (uiService?.enableUseShareSheet() == true) {
            false
        } else {
            getChannels().isEmpty()
        }
    }

    /**
     * Styles the header icon and text, then builds either radio buttons (flag off) or the
     * label-and-icon save control (flag on), restoring the stored selection in both cases.
     */
    override fun initChannelViews() {
        layoutRoot?.findViewById<TuxIconView>(R.id.ubu)?.let { iconView ->
            iconView.setTintColorRes(R.attr.a0r)
            val uiService = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
            if (uiService?.enableRefactorPublishUI() == true) {
                iconView.iconWidth = DpConverter.toPx(18).toPixels()
                iconView.iconHeight = DpConverter.toPx(18).toPixels()
            }
        }
        layoutRoot?.findViewById<TuxTextView>(R.id.ue3)?.let {
            it.setTuxFont(42)
            it.setTextColorRes(R.attr.a0r)
            if (isOverseas()) {
                it.setText(R.string.ft1)
            }
        }
        // Same id as the TuxTextView above, looked up again as a plain TextView to cap it at one
        // line.
        layoutRoot?.findViewById<TextView>(R.id.ue3)?.maxLines = 1
        // These sizes feed RadioDrawableFactory.create for every button built below, so they must
        // be set before the loop.
        defaultIconSize = 36
        defaultTextSize = 22
        val sharePrimaryEnabled = sharePrimary
        val useShareSheet = pluggableSpi(IAVPublishPageUIRefactorService::class.java)?.enableUseShareSheet() == true
        // Buttons are built only without the share sheet and only when an activity can be resolved
        // from the context.
        if (!useShareSheet && resolveActivity(context) != null) {
            val showChannels = ShareChannel.shareChannelsFor(requireNotNull(resolveActivity(context)))
            if (showChannels.isEmpty()) {
                onChannelsEmpty()
            } else {
                val newChannels = ArrayList<ShareChannel>()
                for (showChannel in showChannels) {
                    // Spark is dropped unless sparkHelper allows it, so a hidden Spark never takes
                    // one of the five slots.
                    if (ShareChannel.SPARK.key == showChannel.key) {
                        if (!sparkHelper.canSparkShow()) {
                            continue
                        }
                    }
                    newChannels.add(showChannel)
                }
                // At most five buttons are built; for example, seven channels with Spark hidden
                // leave six, and only the first five get buttons.
                for (channel in take(newChannels, 5)) {
                    val btnAny = inflateLayoutCompat(context, R.layout.fc5, radioGroup, false, "BaseSyncShareViewV2#share_layout_radio_button")
                    // An inflated view that is not a GroupCheckBox gets no button and no entry in
                    // channelPairs.
                    if (btnAny is GroupCheckBox) {
                        val newBtn = btnAny as GroupCheckBox
                        newBtn.tag = channel
                        newBtn.contentDescription = channel.key
                        newBtn.setBackground(RadioDrawableFactory.create(context, channel.uncheckedIconRes, channel.checkedIconRes, defaultIconSize, defaultTextSize))
                        // A fresh id lets the radio group and lastCheckedId tell the buttons
                        // apart.
                        newBtn.id = View.generateViewId()
                        applyButtonSpacing(newBtn)
                        setClickListener(newBtn, ACListenerS115S0200000_15(newBtn, this, 30))
                        radioGroup.addView(newBtn)
                        (channelPairs as ArrayList<Pair<ShareChannel, GroupCheckBox>>).add(Pair(channel, newBtn))
                    }
                }
                // Falls back to 0 when nothing has been stored yet.
                val defaultSaveType = SharePrefStore.instance().getInt(0, "key_silent_share_save")
                // 20 is the save type that selects Spark
                val saveType =  if (sparkHelper.needDefaultSelectSpark()) {
                    20
                } else {
                    defaultSaveType
                }
                // Checks every button whose saveType matches and writes that value back; if no
                // button matches, nothing is checked and the preference is left as it was.
                for (channelPair in channelPairs as ArrayList<Pair<ShareChannel, GroupCheckBox>>) {
                    if (channelPair.first.saveType == saveType) {
                        channelPair.second.isChecked = true
                        lastCheckedId = channelPair.second.id
                        SharePrefStore.instance().putInt("key_silent_share_save", channelPair.first.saveType)
                        if (saveType == 20) {
                            sparkHelper.onSparkSelectChanged(true)
                            if (sparkHelper.needShowSparkTips()) {
                                // The Spark tip is posted 300 ms later, not shown during this
                                // setup pass.
                                HandlerHook.viewPostDelay(this, ARunnableS95S0200000_29(channelPair, this, 37), 300L)
                            }
                        }
                    }
                }
                // The listener is attached after the initial checks above, so those programmatic
                // checks happen before it exists.
                refreshButtonState()
                setCheckedChangeListener(radioGroup, ChannelCheckedListener(this))
            }
        }
        setSyncIconSize(dpToPx(36.0f, context).toInt())
        // The settings-item option shrinks the header icon to 16 dp and tightens the margins
        // around it.
        if (publishProvider.enableSettingItemOpt()) {
            layoutRoot?.findViewById<TuxIconView>(R.id.ubu)?.apply {
                layoutParams.height = DpConverter.toPx(16).toPixels()
                layoutParams.width = DpConverter.toPx(16).toPixels()
                iconWidth = DpConverter.toPx(16).toPixels()
                iconHeight = DpConverter.toPx(16).toPixels()
                setMargins(right = DpConverter.toPx(6).toPixels(), top = DpConverter.toPx(2).toPixels(), bottom = DpConverter.toPx(2).toPixels())
            }
            layoutRoot?.findViewById<View>(R.id.vb6)?.setMargins(top = DpConverter.toPx(14).toPixels(), bottom = DpConverter.toPx(14).toPixels())
            layoutRoot?.findViewById<View>(R.id.lpj)?.setMargins(top = DpConverter.toPx(6).toPixels(), bottom = DpConverter.toPx(6).toPixels())
        }
        if (pluggableSpi(IAVPublishPageUIRefactorService::class.java)?.enableUseShareSheet() == true) {
            layoutRoot?.findViewById<View>(R.id.ubu)?.setMargins(right = DpConverter.toPx(8).toPixels(), top = DpConverter.toPx(2).toPixels(), bottom = DpConverter.toPx(2).toPixels())
            divider = layoutRoot?.findViewById<View>(R.id.lwu)
            saveLabelView = layoutRoot?.findViewById<TuxTextView>(R.id.tzi)
            saveIconView = layoutRoot?.findViewById<TuxIconView>(R.id.tz6)
            divider?.setVisibility(View.VISIBLE)
            // Touching the save icon is routed to this view through the listener wrapper.
            saveIconView?.setTouchListener(ACListenerS147S0100000_29(this, 83))
            layoutRoot?.findViewById<View>(R.id.lpj)?.setVisibility(View.GONE)
            layoutRoot?.let { addLayoutListener(AkS51S0100000_29(this, 6), it) }
            val layoutRoot = layoutRoot
            val saveType = SharePrefStore.instance().getInt(0, "key_silent_share_save")
            val channels = getChannels()
            // The last channel whose saveType equals the stored value sets savedSaveType and the
            // label; if none matches, savedSaveType stays null and updateSaveChannelView shows the
            // chevron.
            if (channels.isNotEmpty()) {
                for (channel2 in channels) {
                    if (channel2.saveType == saveType) {
                        savedSaveType = channel2.saveType
                        saveLabelView?.text = channel2.label
                        saveLabelView?.setVisibility(View.VISIBLE)
                    }
                }
                updateSaveChannelView()
            }
        } else {
            layoutRoot?.findViewById<View>(R.id.lpj)?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Picks the Spark string, the current channel's label, or a fallback string as the text, yet
     * always leaves the view GONE.
     */
    override fun refreshButtonState() {
        val layoutRoot = layoutRoot
        val textView = layoutRoot?.findViewById<TuxTextView?>(R.id.ubc)
        if (textView != null) {
            textView.text = if (currentChannelPair?.first?.key == ShareChannel.SPARK.key) {
                textView.context.getString(R.string.mnr)
            } else {
                currentChannelPair?.first?.label ?: textView.context.getString(R.string.sij)
            }
            textView.setVisibility(View.GONE)
        }
    }

    /**
     * Shows an x-mark at 16x16 dp when a channel is saved, or a chevron at 8x16 dp when none is.
     * The label is then hidden if there are no channels; otherwise it is filled from the channel
     * matching savedSaveType.
     */
    fun updateSaveChannelView() {
        saveIconView?.let { iconView ->
            val iconSpec = IconSpec()
            iconSpec.iconRes = if (this.savedSaveType != null) {
                R.raw.icon_x_mark
            } else {
                R.raw.icon_chevron_right_slim_thin_ltr
            }
            iconSpec.tintColor = resolveAttr(R.attr.a0u, context)
            iconView.setTuxIcon(iconSpec)
        }
        if (this.savedSaveType != null) {
            saveIconView?.layoutParams?.width = DpConverter.toPx(16).toPixels()
            saveIconView?.layoutParams?.height = DpConverter.toPx(16).toPixels()
            saveLabelView?.setVisibility(View.VISIBLE)
        } else {
            saveIconView?.layoutParams?.width = DpConverter.toPx(8).toPixels()
            saveIconView?.layoutParams?.height = DpConverter.toPx(16).toPixels()
            saveLabelView?.setVisibility(View.GONE)
        }
        // Needed because the size was changed by editing layoutParams directly.
        saveIconView?.requestLayout()
        val channels = getChannels()
        if (channels.size <= 0) {
            saveLabelView?.setVisibility(View.GONE)
            return
        }
        for (channel in channels) {
            if (channel.saveType == this.savedSaveType) {
                this.saveLabelView?.text = channel.label
                this.saveLabelView?.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Removes Spark from shareChannels and keeps the first five in their original order.
     */
    fun getChannels(): List<ShareChannel> {
        val channels = shareChannels
        return take(channels.filter { ShareChannel.SPARK.key != it.key }, 5)
    }

    /**
     * In share-sheet mode with channels, returns savedSaveType only if a listed channel still has
     * it. For example, a null savedSaveType or a type no longer listed returns 0.
     */
    override fun getSaveUploadType(): Int {
        val uiService = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
        return if (uiService?.enableUseShareSheet() == true) {
            val channels = getChannels()
            if (channels.isEmpty()) {
                super.getSaveUploadType()
            } else {
                channels.firstOrNull { it.saveType == this.savedSaveType }?.saveType ?: 0
            }
        } else {
            super.getSaveUploadType()
        }
    }

    /**
     * Returns 0 when the UI service is unavailable.
     */
    fun getSharePanelDismissDuration(): Long {
        return pluggableSpi(IAVPublishPageUIRefactorService::class.java)?.sharePanelDismissDuration ?: 0L
    }

    /**
     * State 1 hides the label and, unless the account is private, resets the stored save type to
     * 0. Any other state re-stores savedSaveType if a listed channel still has it. Every path ends
     * by refreshing the save control.
     */
    override fun onVisibilityChanged(state: Int) {
        super.onVisibilityChanged(state)
        if (state == 1) {
            saveLabelView?.setVisibility(View.GONE)
            // The stored value is assumed to be a Boolean; the cast fails on any other value.
            if (!(SharePrefCache.inst().isAwemePrivate.get() as Boolean)) {
                SharePrefStore.instance().putInt("key_silent_share_save", 0)
            }
        } else if (this.savedSaveType != null) {
            val saveType = getChannels().firstOrNull { it.saveType == this.savedSaveType }
            if (saveType != null) {
                SharePrefStore.instance(). putInt("key_silent_share_save", saveType.saveType)
                saveLabelView?.setVisibility(View.VISIBLE)
            }
        }
        updateSaveChannelView()
    }

    /**
     * Only acts in share-sheet mode. Turning save off while savedSaveType is 1 drops the
     * selection, and the new state is then passed on to the open panel.
     */
    override fun onSaveStateChanged(isSave: Boolean) {
        val uiService = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
        if (uiService?.enableUseShareSheet() == true) {
            if (!isSave && this.savedSaveType == 1) {
                saveLabelView?.setVisibility(View.GONE)
                this.savedSaveType = null
            }
            sharePanelFragment?.updateSaveState(isSave)
        }
    }

    /**
     * After the base registers the interceptor, a predicate that rejects layoutRoot for the
     * currently saved type clears that selection.
     */
    override fun addInterceptor(saveType: Int, predicate: ViewPredicateAdapter) {
        super.addInterceptor(saveType, predicate)
        val uiService = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
        if (uiService?.enableUseShareSheet() == true && savedSaveType == saveType && !predicate.accept(layoutRoot)) {
            saveLabelView?.setVisibility(View.GONE)
            this.savedSaveType = null
        }
    }

    companion object {
        @JvmStatic
        @JvmName("applyButtonSpacing")
        fun applyButtonSpacing(button: GroupCheckBox) = button.setMargins(left = DpConverter.toPx(12).toPixels(), right = 0)
    }
}
