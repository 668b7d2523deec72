/*
 * Event logger scene named ls_shaped_card, with an AB integer for shaped_card_enabled that
 * defaults to 0.
 */
package app.ui

object ShapedCardScene : EventLogger29() {

    const val SCENE_NAME = "ls_shaped_card"

    override fun getSceneName() = SCENE_NAME

    val cardLazy = LazyFactory2.of { ABManager.getInstance().getIntValue(true, "shaped_card_enabled", 0) }
}
