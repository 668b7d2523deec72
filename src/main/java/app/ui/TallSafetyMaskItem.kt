/*
 * Mask marker with safety text and a flag for showing a play icon.
 */
package app.ui

data class TallSafetyMaskItem(
	val text: TextSource,
	val isShowPlay: Boolean
) : CtaMarker {

	override fun toString(): String = "TallSafetyMask(text=$text, isShowPlay=$isShowPlay)"
}
