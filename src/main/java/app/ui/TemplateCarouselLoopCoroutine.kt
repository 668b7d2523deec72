/*
 * Rotates the view model's titles forever. Each cycle publishes an animating state from the
 * current title to the next, waits 800 ms, then publishes the settled next title and advances
 * currentIndex. The loop ends only through cancellation at one of its delays.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlinx.coroutines.delay

class TemplateCarouselLoopCoroutine(
    private val viewModel: TrendingSearchViewModel
) {
    suspend fun run() {
        delay(3000)
        while (true) {
            val titles = viewModel.titles
            // With zero or one title nothing rotates, and the loop just waits again.
            if (titles.size > 1) {
                // The modulo keeps the index in range if titles shrank; for example, currentIndex
                // 5 with 3 titles gives stable 2 and next 0.
                val stable = viewModel.currentIndex % titles.size
                val next = (stable + 1) % titles.size
                val stableText = ListProtector.get(titles, stable)
                val nextText = ListProtector.get(titles, next)

                viewModel.currentTitle = stableText
                viewModel.stateHolder.LIZJ()
                viewModel.stateHolder.LJII(
                    PlaceholderState(
                        words = titles,
                        stableIndex = stable,
                        stableWord = stableText,
                        nextWord = nextText,
                        isAnimating = true,
                        stableWordForClick = stableText,
                    )
                )
                delay(800L)
                // titles is read once per cycle, so the settled state uses the same list as the
                // animating one even if viewModel.titles changed meanwhile.
                viewModel.currentIndex = next
                viewModel.stateHolder.LIZJ()
                viewModel.stateHolder.LJII(
                    PlaceholderState(
                        words = titles,
                        stableIndex = next,
                        stableWord = nextText,
                        nextWord = null,
                        isAnimating = false,
                        stableWordForClick = nextText,
                    )
                )
            }
            // A full cycle lasts about 3800 ms when rotating and 3000 ms otherwise.
            delay(3000)
        }
    }
}
