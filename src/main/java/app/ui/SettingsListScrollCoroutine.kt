/*
 * After a short delay, scrolls the settings list to the item matching key, positions it near
 * mid-screen, and records the key as highlighted. It then resets the pending highlight request.
 */
package app.ui

internal class SettingsListScrollCoroutine(
    private val list: List<ItemTriple<SettingsItem2, Boolean, Boolean>>,
    private val stateHolder: ScrollState10,
    private val key: String,
    private val modelState: ModelState4,
    private val valueHolder: MutableValueHolder<String>,
): suspend () -> Unit {

  override suspend operator fun invoke(){
    TraceLogger.beginSection("SettingsPageKt@9408.SettingsList\$4\$1\$1")
      val index = list.indexOfFirst { it.first.key == key }
      // An index of 0 is already at the top, and -1 means the key was not found. Neither case
      // scrolls or highlights.
      if (index > 0) {
        DelayHelper2.delay(300)

        val itemSize = stateHolder.layoutInfo.visibleItems.firstOrNull {
          // Items outside the visible window fall back to an assumed size of 52.
          it.index == index
        }?.size ?: 52f.toInt()

        val offset = ViewHelper3.appContext.getStatusBarHeight() + 52f.toInt()

        // Places the item near the middle of the viewport, below the status bar.
        val itemOffset = stateHolder.layoutInfo.viewportSize.height / 2 - itemSize - offset

        // Example: viewport 2000, item size 52, status bar 80. That gives offset 132 and
        // itemOffset 1000-52-132=816, so the item starts 816 px below the top.
        stateHolder.scrollToIndex(index, -itemOffset)
        valueHolder.setValue(key)
      }

      // Sent even when nothing scrolled, clearing the request with a null key.
      modelState.onEvent(ScrollToAndHighlightItem())
    TraceLogger.endSection("SettingsPageKt@9408.SettingsList\$4\$1\$1")
  }
}
