/*
 * Shows sound effect items in a RecyclerView list with a load-more footer, and is the list view a
 * presenter drives. Callers push data through appendData, replaceData or setLoadMoreData. They
 * push per-row status changes through updateItemStatus, which redraws only the touched row.
 * onBindBasicViewHolder draws each row from the item's status fields and the holder's bookmark
 * store, then reports the bound row to the listener.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class SoundEffectAdapter2(
  val listener: SoundEffectItemListener,
  val loadMoreCallback: LoadMoreCallback,
  val sourceType: Int
) :
  BaseListAdapter3<SoundEffectItem2>(false),
  SoundEffectListView {

  init {
    // The listener receives a boolean, and a page is requested from loadMoreCallback only when it
    // is false.
    setLoadMoreListener({
      if (!it) {
        loadMoreCallback.loadMore()
      }
    })
    showLoadMoreLoading()
  }

  override fun appendData(items: List<SoundEffectItem2>) {
    // Copying into a new ArrayList keeps later changes to the caller's list out of the adapter's
    // data.
    super.addData(ArrayList(items))
  }

  override fun replaceData(data: List<SoundEffectItem2>) {
    super.setData(ArrayList(data))
  }

  override fun hideFooter() {
    setShowFooter(false)
  }

  override fun updateItemStatus(index: Int, category: EffectCategory3, status: Int) {
    // An index outside the data is ignored, and then no row is redrawn.
    data?.getOrNull(index)?.let {
      when(category) {
        EffectCategory3.SELECT -> it.selectStatus = status
        EffectCategory3.PREVIEW -> it.previewStatus = status
        EffectCategory3.COLLECT -> it.collectStatus = status
        EffectCategory3.DOWNLOAD -> it.downloadStatus = status
      }
      notifyItemChanged(index)
    }
  }

  override fun bindRecyclerView(recyclerView: RecyclerView?) {
    (recyclerView ?: return).adapter = this
  }

  override fun setLoadMoreData(items: ArrayList<SoundEffectItem2>) {
    super.setDataAfterLoadMore(items)
  }

  override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(
      R.layout.re,
      parent,
      false,
    )
    return SoundEffectViewHolder2(sourceType, view, listener, bookmarkStore = bookmarkStoreLazy.value)
  }

  override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder !is SoundEffectViewHolder2) return

    val model = mmItems?.getOrNull(position) ?: return

    holder.also { vh ->
      vh.item = model
      val item = model.effect

      vh.nameView.text = item.musicName
      // Durations under one second are shown as one second: duration 0 gives 1000 ms, and duration
      // 5 gives 5000 ms.
      vh.durationView.text = TimeFormatter3.formatDuration(
        if (item.duration < 1) 1000 else item.duration * 1000
      )
      vh.durationView.contentDescription = TimeFormatter3.formatContentDescription(
        vh.durationView.resources,
        if (item.duration < 1) 1 else item.duration
      )

      vh.actionIcon.setTuxIcon(IconDrawableBuilder().apply {
        // A missing entry counts as not bookmarked, because only a true value picks the filled
        // icon.
        val isBookmarked = vh.bookmarkStore.bookmarks.get(item.id.toString())

        if (isBookmarked == true) {
          iconRes = R.raw.icon_bookmark_fill
        } else {
          iconRes = R.raw.icon_bookmark
        }
        tintAttr = R.attr.e5
      })

      // The download status below can override this, because any value other than 2, 3 or 4 hides
      // the button even when selectStatus is 0.
      vh.setSelectVisible(model.selectStatus == 0)

      when (model.downloadStatus) {
        2 -> {
          vh.selectButton.setLoading(true)
        }
        3 -> {
          vh.selectButton.setLoading(false)
          vh.selectButton.setText(vh.itemView.context.getString(R.string.i5c))
        }
        4 -> {
          vh.selectButton.setLoading(false)
          vh.selectButton.setText(vh.itemView.context.getString(R.string.rb2))
        }
        else -> {
          vh.setSelectVisible(false)
        }
      }


      // Both branches set visibility and animation, because a recycled holder may still carry the
      // state of a previous row.
      if (model.previewStatus == 3) {
        vh.waveAnimView.run {
          visibility = View.VISIBLE
          setAnimation("creation_audio_wave_anim_tux_lottie.json")
          repeatCount = -1
          playAnimation()
        }

        vh.musicIcon.visibility = View.INVISIBLE

      } else {
        vh.waveAnimView.pauseAnimation()
        vh.waveAnimView.setVisibility(View.INVISIBLE)
        vh.musicIcon.visibility = View.VISIBLE
      }

      // The position passed is the holder's current adapter position, paired with the source type
      // given at construction.
      vh.listener.onBound(vh.sourceType to vh.bindingAdapterPosition, model)
    }
  }

  val bookmarkStoreLazy: DeferredValue2<BookmarkStore> = LazyFactory2.createLazy { BookmarkStore() }

}
