/*
 * setSingleCard replaces the list contents with one playable. It then dispatches an event carrying
 * the same backing list.
 */
package app.ui

open class SingleCardSearchList : SearchListBase<VideoPlayable>() {

    val cardsLazy = lazy { ArrayList<VideoPlayable>() }
    val cards: ArrayList<VideoPlayable>
        get() = cardsLazy.value

    open fun setSingleCard(card: VideoPlayable) {
        cards.clear()
        cards.add(card)
        dispatchEvent(ProviderEvent(cards))
    }
}
