/*
 * A save-option panel that lets the user pick one save channel among LINE, Messenger and
 * save-to-device when the publish UI service enables the share sheet. The choice is kept in
 * selectedSaveType. onBindView captures the channel label and icon views, restores a stored choice
 * and passes it to the selector fragment. refreshSaveChannelView redraws the icon, its size and
 * the label from that choice. setSaveLocalChecked, addItemListener and onSaveStatusChanged clear,
 * check or persist the choice, and getSaveUploadType reports it. With the share sheet off, the
 * overridden calls fall back to the base view. The label and icon fields stay null until
 * onBindView runs with the share sheet on, so earlier refreshes change no views.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.listener.ShareChannelArrowClickListener
import app.ui.click.AlbumClickListener
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.share.silent.ShareSelectorPanelFragment
import com.ss.android.ugc.tiktok.lite.R

class SilentSharePanel(context: Context?) : SaveOptionView(context!!) {
   @JvmField
   val optionListeners: HashMap<Int, MutableList<SaveOptionEntry>> = HashMap()
   @JvmField
   var selectorFragment: ShareSelectorPanelFragment? = null
   @JvmField
   var selectedSaveType: Int? = null
   @JvmField
   var saveChannelLayout: View? = null
   @JvmField
   var channelLabel: TuxTextView? = null
   @JvmField
   var channelIcon: TuxIconView? = null
   @JvmField
   val dismissHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper(), SheetDismissHandler.INSTANCE)

   companion object {
      @JvmStatic
      fun isShareSheetEnabled(): Boolean {
         val service = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
         return service != null && service.enableUseShareSheet()
      }
   }

   override fun getSaveUploadType(): Int {
      if (isShareSheetEnabled()) {
         val saveChannels: List<ShareChannel2> = getChannels()
         val selected = this.selectedSaveType

         // A choice only counts while its channel is still offered, e.g. a chosen LINE with LINE
         // unavailable yields 0, as does no choice at all.
         return saveChannels.firstOrNull { it.getSaveType() == selected }?.getSaveType() ?: 0
      }
      return super.getSaveUploadType()
   }

   override fun setSilentShareChannelDrawable(context: Context?) {
      // The sizes are set before the base call so that call runs with the panel's values.
      this.iconSize = 36
      this.innerIconSize = 22
      super.setSilentShareChannelDrawable(context)
   }

   override fun onSaveStatusChanged(v: Int) {
      super.onSaveStatusChanged(v)
      // Status 1 hides the channel label unless save local is chosen; any other status persists a
      // chosen, offered channel under the save key and shows its label.
      if (v == 1) {
         val selected = this.selectedSaveType
         if (selected == null || selected != ShareChannel2.SAVE_LOCAL.saveType) {
            val label: TuxTextView? = this.channelLabel
            if (label != null) {
               ViewUtils5.setLabelVisibility(label, 8)
            }
         }
      } else {
         val tuxTextView: TuxTextView?
         if (this.selectedSaveType != null) {
            val channels: List<ShareChannel2> = getChannels()
            val selected = this.selectedSaveType

            val shareChannel = channels.firstOrNull { it.getSaveType() == selected }

            if (shareChannel != null) {
               SharePrefStore.instance().put("key_silent_share_save", shareChannel.getSaveType())
               tuxTextView = this.channelLabel
               if (tuxTextView != null) {
                  ViewUtils5.setLabelVisibility(tuxTextView, 0)
               }
            }

            // The icon becomes a small cross when the chosen type is an offered channel, and a
            // chevron when it is not; with no choice, nothing here changes.
            val icon: TuxIconView? = this.channelIcon
            if (icon != null) {
               val drawableBuilder = IconDrawableBuilder()
               drawableBuilder.iconRes =
                  if (shareChannel != null) R.raw.icon_x_mark_small else R.raw.icon_chevron_right_slim_thin_ltr
               drawableBuilder.tintColor = ThemeAttrResolver2.resolve(R.attr.a0u, this.context)
               icon.setTuxIcon(drawableBuilder)
            }
         }
      }
   }

   override fun onBindTitleView(view: View) {
      val tvTitle = view.findViewById<TextView>(R.id.ue3)
      // Keeps the title to a single line.
      tvTitle?.setMaxLines(1)
   }

   override fun onBindView(view: View) {
      val iconView = view.findViewById<TuxIconView>(R.id.ubu)
      if (iconView != null) {
         val service = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
         if (service != null) {
            // The 18dp icon size applies only with the refactored publish UI; otherwise the
            // layout's own size stays.
            if (service.enableRefactorPublishUI()) {
               iconView.setIconWidth(DimensionUtils2.toPx(DpConverter2.dp(18)))
               iconView.setIconHeight(DimensionUtils2.toPx(DpConverter2.dp(18)))
            }
         }
      }

      if (isShareSheetEnabled()) {
         val layoutView = view.findViewById<View>(R.id.ubu)
         if (layoutView != null) {
            val endPadding = DimensionUtils2.toPx(DpConverter2.dp(8))
            val topPadding = DimensionUtils2.toPx(DpConverter2.dp(2))
            val bottomPadding = DimensionUtils2.toPx(DpConverter2.dp(2))
            // End padding is 8dp and top and bottom are 2dp, on the same view that was resized
            // above.
            RtlUtils4.setPaddingCompat(layoutView, null, topPadding, endPadding, bottomPadding, false, 17)
         }

         // These views are captured only in this branch; refreshSaveChannelView and the status
         // handlers rely on them.
         this.saveChannelLayout = view.findViewById<View>(R.id.lwu)
         this.channelLabel = view.findViewById<TuxTextView>(R.id.tzi)
         this.channelIcon = view.findViewById<TuxIconView>(R.id.tz6)
         val divider = this.saveChannelLayout
         if (divider != null) {
            ViewUtils5.setVisibility(0, divider)
         }
         val arrowIcon = this.channelIcon
         if (arrowIcon != null) {
            ViewUtils5.setClick(arrowIcon, ShareChannelArrowClickListener(this, 82))
         }

         // The s0s view is hidden here, while the branch without the share sheet shows it.
         val hiddenView = view.findViewById<View?>(R.id.s0s)
         if (hiddenView != null) {
            ViewUtils5.setVisibility(8, hiddenView)
         }

         ViewUtils5.setOnClick(AlbumClickListener(this, 5), view)
         // A stored choice is restored only when both save-upload and save-at-post are enabled.
         if (this.isSaveUploadVideoEnabled() && this.isSaveAtPostEnabled()) {
            // Restore the stored save channel: 1 = save local, 11 = LINE, 7 = Messenger
            val settings = SaveSettings.dataSaverCache
            val savedType = settings.store().value as Int?
            if (savedType != null) {
               // A stored save-local choice is used unless the service turns it off by default,
               // and that turn-off happens once. With turnOff true and the Keva flag false, the
               // flag becomes true, the store resets to 0 and nothing is chosen. A later stored 1
               // is then chosen normally.
               if (savedType == 1) {
                  val externalService = pluggableSpi(IExternalService::class.java)
                  val turnOffSaveLocal: Boolean
                  if (externalService != null) {
                     val publishService = externalService.publishService()
                     if (publishService != null) {
                        turnOffSaveLocal = publishService.turnOffSaveLocalOptionByDefault()
                     } else {
                        turnOffSaveLocal = false
                     }
                  } else {
                     turnOffSaveLocal = false
                  }

                  val kevaLazy = SaveLocalPrefs.keva
                  val keva = kevaLazy.value as Keva
                  val keyLazy = SaveLocalPrefs.turnOffAppliedKey
                  val applied = keva.getBoolean(keyLazy.value as String, false)
                  if (turnOffSaveLocal && !applied) {
                     (kevaLazy.value as Keva).storeBoolean(keyLazy.value as String, true)
                     settings.store().set(0)
                  } else {
                     this.selectedSaveType = ShareChannel2.SAVE_LOCAL.saveType
                  }
               } else if (savedType == 11) {
                  // A stored channel that is no longer available is reset to 0 rather than chosen;
                  // values other than 1, 11 and 7 leave selectedSaveType as it was.
                  if (!this.isLineAvailable()) {
                     settings.store().set(0)
                  } else {
                     this.selectedSaveType = ShareChannel2.LINE.saveType
                  }
               } else if (savedType == 7) {
                  if (!this.isMessengerAvailable()) {
                     settings.store().set(0)
                  } else {
                     this.selectedSaveType = ShareChannel2.MESSENGER.saveType
                  }
               }
            }

            // The fragment may not be set yet; then only this panel reflects the restored choice.
            if (this.selectedSaveType != null) {
               val fragment: ShareSelectorPanelFragment? = this.selectorFragment
               if (fragment != null) {
                  val selected = this.selectedSaveType
                  fragment.setSelectedChannel(getChannels().firstOrNull { it.getSaveType() == selected })
               }
            }

            // Redraws the icon and label from whatever choice the restore left.
            this.refreshSaveChannelView()
         }
      } else {
         val divider = view.findViewById<View>(R.id.s0s)
         if (divider != null) {
            ViewUtils5.setVisibility(0, divider)
         }
      }
   }

   override fun updateTitleText(type: Int) {
      val tvTitle = this.rootView.findViewById<TuxTextView>(R.id.ubc)
      if (tvTitle != null) {
         val label: String =
            if (type == saveLocalOption.id) {
               tvTitle.context.getString(R.string.sik)
            } else if (type == lineOption.id) {
               "Line"
            } else if (type == messengerOption.id) {
               "Messenger"
            } else {
               tvTitle.context.getString(R.string.sij)
            }
         tvTitle.setText(label)
         // The text is updated, but the title is passed visibility 8 for every type.
         ViewUtils5.setLabelVisibility(tvTitle, 8)
      }
   }

   override fun setSaveLocalChecked(isSelected: Boolean) {
      if (isShareSheetEnabled()) {
         if (!isSelected) {
            val selected = this.selectedSaveType
            // Unchecking save local clears the choice only when save local (type 1) is the choice;
            // any other chosen channel stays.
            if (selected != null && selected == 1) {
               val label: TuxTextView? = this.channelLabel
               if (label != null) {
                  ViewUtils5.setLabelVisibility(label, 8)
               }

               this.selectedSaveType = null
            }
         }

         // The refresh runs after any clearing so the icon and label match the new state before
         // the fragment is told.
         this.refreshSaveChannelView()
         val fragment: ShareSelectorPanelFragment? = this.selectorFragment
         if (fragment != null) {
            fragment.setSaveLocalSelected(isSelected)
         }
      } else {
         super.setSaveLocalChecked(isSelected)
      }
   }

   /**
    * With a choice, the icon is a 16 by 16dp cross and the label is shown; with none, the icon is
    * an 8dp-wide, 16dp-high chevron and the label is hidden.
    */
   fun refreshSaveChannelView() {
      val channel = this.channelIcon
      if (channel != null) {
         val drawableBuilder = IconDrawableBuilder()
         drawableBuilder.iconRes =
            if (this.selectedSaveType != null) R.raw.icon_x_mark else R.raw.icon_chevron_right_slim_thin_ltr
         drawableBuilder.tintColor = ThemeAttrResolver2.resolve(R.attr.a0u, this.context)
         channel.setTuxIcon(drawableBuilder)
      }

      if (this.selectedSaveType != null) {
         val widthIcon = this.channelIcon
         val widthParams: ViewGroup.LayoutParams? =
            if (widthIcon != null) widthIcon.getLayoutParams() else null
         if (widthParams != null) {
            widthParams.width = DimensionUtils2.toPx(DpConverter2.dp(16))
         }

         val heightIcon: TuxIconView? = this.channelIcon
         val heightParams: ViewGroup.LayoutParams? =
            if (heightIcon != null) heightIcon.getLayoutParams() else null
         if (heightParams != null) {
            heightParams.height = DimensionUtils2.toPx(DpConverter2.dp(16))
         }

         val label: TuxTextView? = this.channelLabel
         if (label != null) {
            ViewUtils5.setLabelVisibility(label, 0)
         }
      } else {
         val widthIcon: TuxIconView? = this.channelIcon
         val widthParams: ViewGroup.LayoutParams? =
            if (widthIcon != null) widthIcon.getLayoutParams() else null
         if (widthParams != null) {
            widthParams.width = DimensionUtils2.toPx(DpConverter2.dp(8))
         }

         val heightIcon: TuxIconView? = this.channelIcon
         val heightParams: ViewGroup.LayoutParams? =
            if (heightIcon != null) heightIcon.getLayoutParams() else null
         if (heightParams != null) {
            heightParams.height = DimensionUtils2.toPx(DpConverter2.dp(16))
         }

         val label: TuxTextView? = this.channelLabel
         if (label != null) {
            ViewUtils5.setLabelVisibility(label, 8)
         }
      }

      val icon: TuxIconView? = this.channelIcon
      if (icon != null) {
         // The layout params were changed in place, which does not trigger a new layout pass by
         // itself, so one is requested here.
         icon.requestLayout()
      }

      // The label text comes from the offered channel whose save type equals the current choice.
      val channels = getChannels()
      if (channels.isNotEmpty()) {
         for (shareChannel in channels) {
            val saveType: Int = shareChannel.getSaveType()
            val selected: Int? = this.selectedSaveType
            if (selected != null && saveType == selected) {
               val textLabel: TuxTextView? = this.channelLabel
               if (textLabel != null) {
                  textLabel.setText(shareChannel.getLabel())
               }

               val shownLabel: TuxTextView? = this.channelLabel
               if (shownLabel != null) {
                  ViewUtils5.setLabelVisibility(shownLabel, 0)
               }
            }
         }
      } else {
         val label = this.channelLabel
         if (label != null) {
            ViewUtils5.setLabelVisibility(label, 8)
         }
      }
   }

   fun getChannels(): List<ShareChannel2> {
      // The order is LINE, Messenger, then save local, which is always added and always last.
      val list = ArrayList<ShareChannel2>()
      if (this.isLineAvailable()) {
         list.add(ShareChannel2.LINE)
      }

      if (this.isMessengerAvailable()) {
         list.add(ShareChannel2.MESSENGER)
      }

      val channel = ShareChannel2.SAVE_LOCAL
      // The label is written onto the shared SAVE_LOCAL instance on each call, so it follows the
      // current context's string.
      channel.label = this.context.getString(R.string.fsd)
      list.add(channel)
      return list
   }

   fun getSharePanelDismissDuration(): Long {
      val service = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
      // Returns zero when the service is absent.
      return if (service != null) service.sharePanelDismissDuration else 0L
   }

   override fun addItemListener(type: Int, accept: SaveOptionCondition) {
      super.addItemListener(type, accept)
      if (isShareSheetEnabled()) {
         val listeners = this.optionListeners
         // A condition list for each type is created on first use.
         var list: MutableList<SaveOptionEntry>? = listeners[type]
         if (list == null) {
            list = ArrayList()
            listeners.put(type, list)
         }

         // the list is filled with conditions through an unchecked cast
         @Suppress("UNCHECKED_CAST")
         val entries = list as MutableList<Any>
         entries.add(accept)
         val selected = this.selectedSaveType
         // If the chosen type gets a condition that the options container fails, the choice is
         // dropped and its label hidden.
         if (selected != null && selected == type) {
            val container = optionsContainer
            if (container != null && !accept.matches(container)) {
               val label: TuxTextView? = this.channelLabel
               if (label != null) {
                  ViewUtils5.setLabelVisibility(label, 8)
               }

               this.selectedSaveType = null
            }
         }
      }
   }

   override fun getLayoutResId(): Int {
      // Layout resource handed to the base view.
      return R.layout.fc3
   }
}
