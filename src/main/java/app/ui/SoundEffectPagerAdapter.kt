/*
 * Supplies one page per tab to a ViewPager and caches each page's SoundEffectTabViewHolder in
 * holders by tab index. Pages are built lazily in instantiateItem and reused on later calls.
 * destroyItem only detaches the view, so holders stay available for updateItemState and for
 * release by the owning fragment.
 */
package app.ui

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.gamora.editorpro.soundeffect.model.SoundEffectTabModel
import com.ss.android.ugc.tiktok.lite.R

class SoundEffectPagerAdapter(
  val activity: HostActivity,
  val editorSession: EditorSession,
  val listener: SoundEffectItemListener,
  val tabs: ArrayList<SoundEffectTabModel>
) : PagerAdapter() {

  val holders = SparseArray<SoundEffectTabViewHolder>()

  override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
    val view = item as? View ?: return
    ViewUtils2.removeFromParent(view, container)
  }

  override fun getCount(): Int {
    return tabs.size
  }

  override fun isViewFromObject(view: View, item: Any): Boolean {
    return view == item
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    // 已创建的页面按位置复用，不重复inflate
    val holder = holders.get(position) ?: SoundEffectTabViewHolder(
        activity, editorSession,
        ViewUtils2.inflateChild(ViewUtils2.inflater(container.getContext()),
            R.layout.c3u, container, false),
        listener, ListProtector.get(tabs, position), position,
    )
    // Putting back an existing holder is harmless, and the map keeps one holder per index.
    holders.put(position, holder)
    container.addView(holder.itemView)
    return holder.itemView
  }

  fun updateItemState(position: Pair<Int, Int>, type: EffectCategory3, status: Int) {
    // This throws if the page for position.first was never instantiated, and position.second
    // indexes the item within that page.
    val holder = holders.get(position.first)!!
    holder.adapter.itemAdapter().updateItemState(position.second, type, status)
  }
}
