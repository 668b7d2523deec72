/*
 * Keeps the list of sound effect items and feeds it to the adapter, which acts as the view.
 * setEffects replaces the list and appendEffects grows it page by page. clear resets the page
 * count and the view's data.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.creative.model.SoundEffect

open class SoundEffectListPresenter(adapter: SoundEffectAdapter2) : SoundEffectPresenter2 {

  open val view: SoundEffectListView = adapter
  var pageCount = 0
  val items = ArrayList<SoundEffectItem2>()
  var hasMore = true
  var shouldResetLoadMore = true


  open fun setEffects(data: ArrayList<SoundEffect>) {
    val models = data.map(SoundEffectItemMapper::map)
    items.clear()
    items.addAll(models)
    view.replaceData(models)
  }

  /**
   * True while hasMore is set or while pageCount is 0, so hasMore alone never blocks loading
   * before a page is counted.
   */
  fun canLoadMore() = hasMore || (pageCount == 0)

  open fun appendEffects(data: ArrayList<SoundEffect>) {
    val models = data.map(SoundEffectItemMapper::map)
    this.items.addAll(models)
    // The whole accumulated list is handed over, not only the page just mapped.
    view.setLoadMoreData(items)
    if (shouldResetLoadMore) {
      view.resetLoadMoreState()
    }
  }

  override fun release() {
  }

  override fun clear() {
    pageCount = 0
    view.clearData()
    view.notifyDataSetChanged()
  }

  override fun refresh() {
    view.notifyDataSetChanged()
  }

  open fun attachRecyclerView(recyclerView: RecyclerView) {
    view.bindRecyclerView(recyclerView)
  }

  val bookmarkStoreLazy: DeferredValue2<BookmarkStore> = LazyFactory2.createLazy { BookmarkStore() }
}
