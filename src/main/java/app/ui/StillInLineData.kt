package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.GuestApplyStillInLineResponse

/**
 * 仍在排队列表项的数据类
 *
 * 通过 type 字段区分申请或邀请，
 * 根据 type 选择性地使用相应的数据对象（guestApplyItem 或 guestInvitedItem）。
 *
 * @param type 列表项类型，用于区分申请或邀请
 * @param guestApplyItem 申请项，当 type 为 APPLY 时使用
 * @param guestInvitedItem 邀请项，当 type 为 INVITED 时使用
 * @param applyListFilterCurRoom 过滤当前房间后的申请列表，用于日志上报
 * @param beInvitedListFilterCurRoom 过滤当前房间后的邀请列表，用于日志上报
 * @param applyingGuestCnt 正在申请连麦的人数
 * @param needHighlight 是否需要高亮显示
 */
data class StillInLineData(
    val type: StillInLineType,
    val guestApplyItem: GuestApplyStillInLineResponse.GuestApplyItem? = null,
    val guestInvitedItem: GuestApplyStillInLineResponse.GuestInvitedItem? = null,
    val applyListFilterCurRoom: List<GuestApplyStillInLineResponse.GuestApplyItem>? = null,
    val beInvitedListFilterCurRoom: List<GuestApplyStillInLineResponse.GuestInvitedItem>? = null,
    val applyingGuestCnt: Int = 0,
    val needHighlight: Boolean = false
)
