package app.ui

import kotlin.jvm.internal.AFwS184S0000000_10

object StickerPanelStore {
	val store = LazyFactory.createState(AFwS184S0000000_10.`get$arr$`(611))
}
