/*
 * Forwards item shown and action callbacks from the sound effect pages to the fragment's
 * presenter, tagged with the tab name. Shown callbacks run only for the selected tab and once per
 * effect key, tracked in the store's shownKeys.
 */
package app.ui

import kotlin.jvm.internal.AwS278S0300000_32

class SoundEffectItemListener(val fragment: SoundEffectFragment2) :
    SoundEffectItemListener2 {

  override fun onItemShown(position: Pair<Int, Int>, item: SoundEffectItem2) {
    // Items on other pages are ignored, e.g. position (2, 5) while selectedTab is 1.
    if (position.first != fragment.selectedTab) return
    val store = fragment.effectStore.value as SoundEffectStore
    val key = EffectKeyUtils.keyOf(item.effect)
    val onFirstShown = AwS278S0300000_32(position, item, fragment, 4)
    // 同一个key只执行一次
    if (!store.shownKeys.contains(key)) {
      store.shownKeys.add(key)
      onFirstShown.invoke()
    }
  }

  override fun onItemAction(
      position: Pair<Int, Int>, action: SoundEffectAction, item: SoundEffectItem2?
  ) {
    val effectItem = item ?: return
    val currentTab = fragment.tabList.getOrNull(position.first)
    // An out-of-range tab index yields an empty tab id.
    val tabId = currentTab?.name ?: ""
    when (action) {
      SoundEffectAction.USE -> {
        fragment.presenter().onUse(position, effectItem, tabId)
      }

      SoundEffectAction.PREVIEW -> {
        // The last preview position is passed before being overwritten below, so the first preview
        // gets null.
        fragment.presenter()
            .onPreview(fragment.previousPair, position, effectItem, tabId)
        fragment.previousPair = position
      }

      SoundEffectAction.COLLECT -> {
        fragment.presenter().onCollect(position, effectItem, tabId)
      }

      SoundEffectAction.REFRESH_DOWNLOAD -> {
        fragment.presenter().onRefreshDownload(position, effectItem)
      }
    }
  }
}
