/*
 * A LinearLayout that inflates its own content, picks a child container by layout mode, and fills
 * it with views CardFactory builds from CardDO models. setupContainer must run first: while
 * container is null, bindCards builds views but adds none. Lottie holders are kept so
 * refreshHolders can reach them later.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pipo.stellar.base.model.CardDO
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class StellarCardLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    companion object {
        const val LINE_TYPE = 0
    }

    var container: ViewGroup? = null
    /**
     * Holds weak references only, and refreshHolders skips holders that have already been
     * collected.
     */
    val cardHolders = mutableListOf<WeakReference<CardHolder>>()

    var cardContext: CardContext? = null

    init {
        val inflater = context.inflater
        inflateLayout(R.layout.d8b, inflater, this)
    }

    fun refreshHolders() {
        cardHolders.forEach { it.get()?.refresh() }
    }

    fun setupContainer(cardContext: CardContext, layoutMode: LayoutMode) {
        this.cardContext = cardContext
        container = when (layoutMode) {
            LayoutMode.LINE -> findViewById<ViewGroup>(R.id.t3v)
            LayoutMode.LINE_SCROLL -> {
                val scrollViewStub = findViewById<ViewStub>(R.id.td8)
                // After inflation the stub leaves the hierarchy, so a repeated call finds null
                // here and only looks up tdr again.
                scrollViewStub?.inflate()
                findViewById<ViewGroup>(R.id.tdr)
            }
        }
    }

    fun bindCards(fragment: Fragment?, cards: List<CardDO>) {
        // Any exception while building cards is swallowed, leaving whatever views were already
        // added.
        runCatching {
            container?.removeChildren()
            if (cards.size == 1 && cards[0].type == CardType.CARD_CAROUSEL.value) {
                // Without a parent the lone carousel is not added at all; otherwise it is built
                // with no fragment.
                if (parent != null) {
                    // A lone carousel card is added later through the view's handler
                    HandlerHook.viewPost(this) {
                        CardFactory.createCard(context, cardContext, cards[0], null)?.view?.let {
                            container?.addView(it)
                        }
                    }
                }
            } else {
                cards.forEach { card ->
                    CardFactory.createCard(context, cardContext, card, fragment)?.let { cardHolder ->
                        if (cardHolder is LottieCard) cardHolders.add(WeakReference(cardHolder))
                        cardHolder.view?.let {
                            container?.addView(it)
                        }
                    }
                }
            }
        }
    }
}
