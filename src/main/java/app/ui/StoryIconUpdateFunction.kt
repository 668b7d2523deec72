/*
 * Runs when a non-null value arrives and the assem's icon is enabled, sending story toolbar
 * icon-show tracking events. It reads avatar data and flags from the view model state and updates
 * the per-tab maps showFirstTabs and shownIcons. It sends at most one camera-icon event and one
 * event for each non-empty extraMap group. It ends by telling the avatar's source about For You or
 * Following tab selection.
 */
package app.ui

import com.ss.android.ugc.aweme.story.homepage.StoryToolBarIconAssem

class StoryIconUpdateFunction(val assem: StoryToolBarIconAssem) : Function2<Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, value: Any?) {
        // The receiver is ignored; only whether value is null matters.
        if (value == null || !assem.iconEnabled) return

        val viewModel = assem.vm()
        val state = viewModel.state as StoryToolBarState

        // 从state中获取头像数据
        val avatar = state.avatarData

        // 判断是否强制显示icon
        val isShowFirst = avatar?.position == 2

        // 获取icon显示标志
        val flags = state.storyFlags?.value as StoryFlags?
        val isVisible = flags?.visible ?: false
        // A suppressed flag lets the camera event fire again even after the tab has been marked
        // shown.
        val suppressed = flags?.suppressed ?: false

        // 强制显示时，不受visible标志影响
        if (isShowFirst) {
            // Position 2 skips the visibility check and records the tab in showFirstTabs;
            // otherwise an invisible icon ends the call here.
            viewModel.showFirstTabs[(viewModel.state as StoryToolBarState).tabName] = true
        } else if (!isVisible) {
            return
        }

        // Set before any event is tracked, once the visibility check has passed.
        viewModel.hasPendingUpdate = true

        // 更新状态
        val isShown = viewModel.shownIcons[(viewModel.state as StoryToolBarState).tabName] == true
        // Example: a tab not yet shown gives true; a shown tab gives true only while suppressed.
        val needShow = !isShown || suppressed

        // 处理摄像头icon展示
        if (state.cameraIconState == 0 && needShow) {
            val params = EventParams().apply {
                // putInt takes the value first and the key second, the reverse of putString.
                putInt(1, "icon_type_camera")
                putString("enter_from", StoryEventHelper.getEnterFrom(state.tabName))
                putInt(
                    if (avatar?.displayConfig?.showBadge == true) 1 else 0,
                    "is_guest_connection"
                )
                putInt(
                    if (avatar?.displayConfig?.isFromRefresh == true) 1 else 0,
                    "is_from_refresh"
                )
            }
            EventTracker.trackEventAll("story_fixed_icon_show", params.params)
            // Marking the tab keeps later calls from repeating the camera event unless suppressed
            // is set.
            viewModel.shownIcons[(viewModel.state as StoryToolBarState).tabName] = true
        }

        // 按分组处理icon展示
        if (state.connectionState == 0
            && avatar?.extraMap != null
        ) {
            // Empty groups are dropped, so each group event has at least one author id.
            val validExtraMap = avatar.extraMap!!.filterValues { it.isNotEmpty() }
            validExtraMap.forEach { (elementId, elements) ->
                // 埋点参数
                val params = EventParams().apply {
                    putInt(
                        if (avatar.displayConfig.showBadge) 1 else 0,
                        "is_guest_connection"
                    )
                    putInt(
                        if (avatar.displayConfig.isFromRefresh) 1 else 0,
                        "is_from_refresh"
                    )
                    // The group's element count is stored under its own element id as the key.
                    putInt(elements.size, elementId)
                    putInt(0, "icon_type_camera")
                    putString("enter_from", StoryEventHelper.getEnterFrom(state.tabName))

                    // 最多记录两个元素ID
                    elements.forEachIndexed { index, id ->
                        when (index) {
                            0 -> putString("author_id1", id)
                            1 -> putString("author_id2", id)
                        }
                    }

                    // 关联ROOM_ID
                    val user = avatar.users?.firstOrNull { user ->
                        elements.contains(user.uid)
                    }
                    // room_id is added only for the first user in the group with a positive room
                    // id.
                    user?.takeIf { it.roomId > 0 }?.let {
                        putLong(it.roomId, "room_id")
                    }
                }

                EventTracker.trackEventAll("story_fixed_icon_show", params.params)
            }
        }

        // 当tab为For You或Following时通知外部tab选择事件
        if (state.tabName == "For You" ||
            state.tabName == "Following"
        ) {
            // Runs whenever the visibility check passed, whether or not any event was tracked.
            state.avatarData?.source?.onTabSelected(state.tabName)
        }
    }
}
