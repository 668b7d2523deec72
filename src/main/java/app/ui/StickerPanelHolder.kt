/*
 * Base holder for a sticker panel's inputs and views. It keeps the constructor's owner, container,
 * popup listener, sticker set type and listener. The panel's content, list, icon, status and
 * loading views are looked up through LazyFactory values that search findContainer. In the base
 * class findContainer throws, so those lookups need a subclass that supplies the container.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.tiktok.lite.R

open class StickerPanelHolder(
    ownerIn: LifecycleOwner,
    containerIn: ViewGroup,
    popupListenerIn: PopupVisibilityListener,
    stickerSetTypeIn: StickerSetType?,
    gridParamsIn: GridPageParams,
    polaroidIn: Int,
    listenerIn: StickerPanelListener?
) {
    var       stateHolder: EmojiGridAdapter<MixedStickerItem>? = null

    val owner         = ownerIn
    val container     = containerIn
    val popupListener = popupListenerIn
    val stickerSetType: StickerItem4? = stickerSetTypeIn
    val listener      = listenerIn

    val       itemSource: ItemSource? = null
    val       selectedIds: List<Int>? = null

    /**
     * Each lookup block reads findContainer, so what it finds depends on the subclass override of
     * that property.
     */
    val contentViewValue: LazyValue<View> =
        LazyFactory.create { findContainer.findViewById<View>(R.id.sticker_panel_content) }
    val recyclerAdapterViewValue: LazyValue<RecyclerAdapterView> =
        LazyFactory.create { findContainer.findViewById<RecyclerAdapterView>(R.id.sticker_panel_list) }
    val iconViewValue: LazyValue<ImageView> =
        LazyFactory.create { findContainer.findViewById<ImageView>(R.id.sticker_panel_icon) }
    val editTextValue: LazyValue<StatusView4> =
        LazyFactory.create { findContainer.findViewById<StatusView4>(R.id.sticker_panel_status) }
    val toolbarValue: LazyValue<LoadingDotsView> =
        LazyFactory.create { findContainer.findViewById<LoadingDotsView>(R.id.sticker_panel_loading) }

    init {
        StickerPanelSession()
    }

    // Subclasses provide the container the panel views live in.
    open val findContainer: ViewGroup         get() = throw NullPointerException()
    /**
     * Each getter reads the value of the matching LazyValue field, which runs its lookup against
     * findContainer; in the base class that throws NullPointerException.
     */
    val findContentView: View                 get() = contentViewValue.value
    val findIconView: ImageView               get() = iconViewValue.value
    val findToolbar: LoadingDotsView          get() = toolbarValue.value
    val recyclerAdapterView: RecyclerAdapterView get() = recyclerAdapterViewValue.value
    val editText: StatusView4                 get() = editTextValue.value
}
