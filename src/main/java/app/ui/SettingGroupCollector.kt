/*
 * Rebuilds the host settings sheet's footer each time a list of setting groups is emitted. Per
 * group it reuses or creates a vertical container cached in the sheet's itemLayouts, then
 * reattaches each item's view, taken from the itemViews cache or built through a new item
 * controller. Show trackers kept in itemControllers are replaced per item and, after all groups,
 * released for tags that no longer appear.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.android.livesdk.broadcast.settingpage.LiveHostSettingFragmentSheet
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AwS133S0201000_6
import kotlin.jvm.internal.AwS96S0201000_6

class SettingGroupCollector<T>(
    val sheet: LiveHostSettingFragmentSheet
) : ValueCollector<T> {

    override suspend fun emit(value: T) {
        val groups = value as List<GroupUiModel>
        // Without a context or footer the emission is dropped and nothing is cleared.
        val ctx = sheet.context ?: return
        val footer = sheet.footerLayout ?: return
        // All tags are gathered before any view work so the cleanup pass at the end can tell which
        // trackers belong to vanished items.
        val presentTags = mutableSetOf<Int>()
        // The footer is emptied so groups are re-added in the emitted order.
        ViewUtils.clearChildren(footer)
        groups.forEach { group ->
            group.items.forEach { item ->
                presentTags.add(item.tag)
            }
        }
        groups.forEach { group ->
            var groupContainer = sheet.itemLayouts[group.group]
            if (groupContainer == null) {
                // A container is built only the first time a group id is seen, at full width and
                // wrapped height, and cached for later emissions.
                groupContainer = LinearLayout(ctx).apply {
                    orientation = LinearLayout.VERTICAL
                    setId(group.group)
                    setBackgroundResource(R.drawable.dzc)
                    ViewUtils.setLayoutParams(this, LinearLayout.LayoutParams(-1, -2))
                    addOnLayoutChangeListener(GroupLayoutChangeListener(sheet, this, 5))
                    sheet.itemLayouts[group.group] = this
                }
            }
            // The cast holds for containers built here, since LinearLayout.LayoutParams extends
            // MarginLayoutParams.
            val layoutParams = groupContainer.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = (sheet.topMarginLazy.value as Number).toInt()
            ViewUtils.setLayoutParams(groupContainer, layoutParams)
            footer.addView(groupContainer)
            val items = group.items
            groupContainer.context
            val exposureContainer = sheet.exposureContainer
            ViewUtils.clearChildren(groupContainer)
            for (item in items) {
                val tag = item.tag
                // The holder lets the listener and tracker objects built below read the controller
                // created for this item.
                val controllerRef = ValueHolder<SettingItemController>()
                var view: View? = sheet.itemViews[tag]
                if (view == null) {
                    val controller = sheet.createItemController(item, groupContainer)
                    controllerRef.element = controller
                    val clickViews = ListUtils.listOf(
                        controller?.itemViews()?.mainView,
                        controllerRef.element?.itemViews()?.actionView,
                    )
                    // Main and action views share one listener; the info view gets a second one
                    // built with 1 instead of 0.
                    controllerRef.element?.bindListener(clickViews, AwS96S0201000_6(tag, sheet, controllerRef, 0))
                    val element = controllerRef.element
                    if (element != null) {
                        val itemViews = element.itemViews()
                        element.bindListener(
                            Collections.singletonList(itemViews?.infoView),
                            AwS96S0201000_6(tag, sheet, controllerRef, 1),
                        )
                    }
                    // A cached view skips controller creation, so no listeners are rebound for it.
                    view = controllerRef.element?.rootView()
                }
                // Items whose view could not be produced are logged with tag and item name, then
                // skipped.
                if (view == null) {
                    val builder = StringBuilderPool.acquire()
                        .append("updateGroupItems itemView failed. tag: ")
                        .append(tag)
                        .append(", name: ")
                    val itemType = HostSettingItem.fromTag(tag)
                    LiveLogger.e(
                        "LiveHostSettingFragmentSheet",
                        StringBuilderPool.release(builder.append(itemType?.name)),
                    )
                    continue
                }
                sheet.itemViews[tag] = view
                // Any earlier tracker under this tag is released and dropped before a new one may
                // be stored.
                sheet.itemControllers.remove(tag)?.release()
                val parent = view.parent
                // A view can have only one parent, so it is detached first; addView would
                // otherwise throw.
                if (parent is ViewGroup) {
                    ViewUtils.removeFromParent(view, parent)
                }
                // runCatching keeps one failing add from aborting the whole rebuild.
                val result = runCatching { groupContainer.addView(view) }
                // A tracker is attached only for views added successfully whose tag is not in
                // exposedTags, and only with an exposure container; check runs once right away.
                if (result.isSuccess && !sheet.exposedTags.contains(tag) && exposureContainer != null) {
                    val tracker = ItemShowTracker(exposureContainer, view, AwS133S0201000_6(tag, sheet, controllerRef, 0))
                    sheet.itemControllers[tag] = tracker
                    tracker.attach()
                    tracker.check()
                }
                if (result.exceptionOrNull() != null) {
                    val builder = StringBuilderPool.acquire()
                        .append("updateGroupItems generate itemView failed. tag: ")
                        .append(tag)
                        .append(", name: ")
                    val itemType = HostSettingItem.fromTag(tag)
                    LiveLogger.e(
                        "LiveHostSettingFragmentSheet",
                        StringBuilderPool.release(builder.append(itemType?.name)),
                    )
                    val reportParams: Map<String, Any> = ReportParams.params
                }
            }
            sheet.updateTopMargin(groupContainer)
        }
        // Trackers for tags missing from this emission are released and removed.
        val iterator = sheet.itemControllers.iterator()
        while (iterator.hasNext()) {
            val itemController = iterator.next()
            val tag = itemController.key
            val controller = itemController.value
            if (!presentTags.contains(tag)) {
                controller.release()
                iterator.remove()
            }
        }
        // Layout is requested once, after every group is rebuilt.
        footer.requestLayout()
    }
}
