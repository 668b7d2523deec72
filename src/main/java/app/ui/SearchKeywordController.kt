/*
 * Resets the presenter's keyword state to blank when released.
 */
package app.ui

class SearchKeywordController(
    private val presenter: TemplateSearchPresenter,
) : LastTextHolder() {


    override fun release() {
        presenter.dispatch { copy(keyword = "") }
    }


}
