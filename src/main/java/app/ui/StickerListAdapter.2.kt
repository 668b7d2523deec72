/*
 * Shows a list of LiveEffect sub-effects as icon cells and marks the cell whose effect equals
 * selectedEffect. It turns a selection into either a direct EffectApplier call or DataChannel
 * events, depending on panel. StickerPanelPresenter fills effects, calls notifyDataSetChanged,
 * then notifyBeforeSelected and selectEffect in that order, and only afterwards sets
 * selectedEffect and redraws. The DataChannel is held weakly, so once it is collected no events
 * are posted.
 */
package app.ui

import Y.ACListenerS104S0200000_3
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.dataChannel.BeforeStickerSelectedEvent
import com.bytedance.android.livesdk.dataChannel.StickerSelectedEvent
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

/**
 * Adapter for the list of album sticker effects shown in the sticker panel.
 */
class StickerListAdapter(panel: String) : RecyclerAdapter() {
    /**
     * Filled and cleared from outside this class; getItemCount reads its size directly, so every
     * change must be followed by notifyDataSetChanged before the list is redrawn.
     */
    val effects: MutableList<LiveEffect> = ArrayList()
    /**
     * Compared with == in onBindViewHolder, so the indicator follows LiveEffect equality, and when
     * it is null no cell shows the indicator.
     */
    var selectedEffect: LiveEffect? = null
    var pendingEffect: LiveEffect? = null
    /**
     * When this reference is null or already cleared, notifyBeforeSelected and selectEffect post
     * nothing.
     */
    var dataChannelRef: WeakReference<DataChannel>? = null
    var listProvider: ComposerManager2? = null
    /**
     * Decides the selection path: SPECIAL_PANEL applies the effect through EffectApplier, and any
     * other value posts events; the presenter rewrites it on every panel refresh.
     */
    var panel: String

    init {
        this.panel = panel
    }

    /**
     * Posts BeforeStickerSelectedEvent with the effect, the panel name, an empty string and the
     * broadcast-page flag; on SPECIAL_PANEL it does nothing.
     */
    fun notifyBeforeSelected(selectedValue: LiveEffect?) {
        if (this.panel != EffectConstants.SPECIAL_PANEL) {
            val channel = dataChannelRef?.get()
            if (channel != null) {
                channel.post(
                    BeforeStickerSelectedEvent::class.java,
                    StickerEvent2(selectedValue, this.panel, "", isBroadcastPage())
                )
            }
        }
    }

    /**
     * On SPECIAL_PANEL the effect is applied even when the weak channel has been collected, so
     * EffectApplier may receive a null channel; on other panels a StickerSelectedEvent is posted
     * only while the channel is alive.
     */
    fun selectEffect(effect: LiveEffect?) {
        if (this.panel == EffectConstants.SPECIAL_PANEL) {
            val viewModel = dataChannelRef?.get()
            EffectApplier.applyEffect(effect, viewModel, 0, false, null)
        } else {
            val channel = dataChannelRef?.get()
            if (channel != null) {
                channel.post(
                    StickerSelectedEvent::class.java,
                    StickerEvent2(effect, this.panel, "", isBroadcastPage())
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return this.effects.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stickerHolder = holder as StickerViewHolder
        // Position lookup goes through ListProtector.get rather than indexing the list directly.
        val effect = ListProtector.get(this.effects, position)
        // load icon
        ImageLoader2.newLoader()
            .withUrls(effect.getIcon()?.urlList)
            .into(stickerHolder.image)
        // selected indicator is only shown for the selected effect
        if (this.selectedEffect == effect) {
            setVisible(stickerHolder.selectedIndicator)
        } else {
            setGone(stickerHolder.selectedIndicator)
        }

        // A new listener is built on every bind from this adapter and the bound effect, so a
        // recycled cell's click refers to the effect it currently shows.
        ViewUtils5.setOnClick(
            ACListenerS104S0200000_3(this, effect, 14),
            stickerHolder.itemView
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Despite its name this holds the parent's Context, which is turned into a LayoutInflater
        // on the next line.
        val inflater = parent.context
        val layoutInflater = ViewUtils5.layoutInflater(inflater)
        val viewHolder: RecyclerView.ViewHolder = StickerViewHolder(
            ViewUtils5.inflate(
                layoutInflater,
                R.layout.live_sticker_item,
                parent,
                false
            )
        )

        // Any Throwable from tagging is swallowed, so a tagging failure never stops the holder
        // from being created.
        try {
            val itemView = viewHolder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.tag_view_holder_parent, ViewTagHelper.createTag(parent))
            }
        } catch (t: Throwable) {
            // ignore
        }

        // Tag the item view with the container's hashCode
        viewHolder.itemView.setTag(R.id.tag_view_holder_parent_hash, parent.hashCode())

        // Detach an item view that already has a parent before RecyclerView adds it
        try {
            // Detaching happens only while the setting catch_onCreateViewHolder_crash is true; it
            // defaults to true and stays true when reading the setting throws.
            if (viewHolder.itemView.parent != null) {
                var catchCrash = true
                try {
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // ignore
                }
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(StickerViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = viewHolder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeChild(viewHolder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while detaching are reported and logged instead of thrown, so the holder is
            // still returned.
            ExceptionReporter.report(e)
            CrashLogger.log(e)
        }
        // Records the last created holder class name after every creation, whichever path ran
        // above.
        CrashContext.holderName = StickerViewHolder::class.java.name

        return viewHolder
    }
}
