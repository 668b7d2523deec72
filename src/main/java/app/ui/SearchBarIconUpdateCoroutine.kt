/*
 * Fetches a search keyword on the IO dispatcher and shows it, unless the component already has a
 * default hint, which is shown instead.
 */
package app.ui

import android.widget.TextView
import com.ss.android.ugc.aweme.feed.model.Aweme

class SearchBarIconUpdateCoroutine(
    private val view: TextView,
    private val iconGenerator: SearchIconComponent,
    private val aweme: Aweme
) {
    suspend operator fun invoke() {
        val result = CoroutinesTask.invoke(CoroutineDispatchers.ioDispatcher) {
            SearchKeywordCoroutine(view, iconGenerator, aweme).invoke()
        }
        if (iconGenerator.hasHint) {
            view.setText(iconGenerator.getDefaultHint())
        } else {
            view.setText(result)
        }
        // The fetched result is stored even when the default hint is shown.
        iconGenerator.hintWordPair = aweme to result
    }
}
