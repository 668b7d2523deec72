/*
 * Applies a picked color to a text sticker. When templates are enabled it refreshes the template
 * slots, and when they are not it flags the color as edited. For a sticker with sub-templates, the
 * selected slot's style color is applied first if it differs from the current color. The picked
 * color is then applied and, when a state holder exists, its listener gets a style-change event
 * followed by a removal event for the updated state.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateInfo

class TemplateSlotClickListener(private val host: ColorPickerHost) : ColorChangeListener {

  override fun onColorChanged(color: Int) {
    if (host.textStickerHolder.state.textTemplateModel.enableTextTemplate) {
      TextTemplateUtils.refreshTemplateSlots(
        stickerModel = host.textStickerHolder.state
      )
    }

    // This condition is the complement of the one above, so exactly one of the slot refresh or the
    // editedColor flag happens.
    if (!host.textStickerHolder.state.textTemplateModel.enableTextTemplate) {
      host.textStickerHolder.state.textTemplateModel.editedColor = true
    }

    if (StickerUtils.hasSubTemplates(host.textStickerHolder.state)) {
      val subTemplates = host.textStickerHolder.state.compatModel.subTemplates
      // A null result skips the slot step, and the picked color is still applied below.
      val subTemplateInfo: SubTemplateInfo? = safeGet(
        host.textStickerHolder.state.compatModel.selectSlotIndex,
        subTemplates
      )
      if (subTemplateInfo != null) {
        val style = subTemplateInfo.style
        if (style != null) {
          val slotColor = style.color
          // Apply the selected slot's own color first when it differs.
          if (slotColor != host.textStickerHolder.state.color) {
            host.textStickerHolder.update({ it.copy(color = slotColor) }, true)
          }
        }
      }
    }

    // This update runs last, so the picked color always overrides any slot color set just above.
    host.textStickerHolder.update({ it.copy(color = color) }, true)
    // If stateHolder or its eventListener is null, neither event is sent.
    host.stateHolder?.eventListener?.onTextStyleChanged(
      host.textStickerHolder.state,
      ClickEvent2.CLICK.value
    )
    host.stateHolder?.eventListener?.onStickerRemoved(
      host.textStickerHolder.state
    )
  }
}
