package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.share.api.ShareMessageResponse

/**
 * shareMessage stays Uninitialized until a share result is set.
 */
internal data class TakoMultipleSelectState(
    // 进入多选模式事件
    val multipleSelectEvent: OneShot<Boolean> = OneShot(false),
    // 取消事件
    val cancelMultipleEvent: OneShot<Unit> = OneShot(null),
    // 弹窗关闭事件
    val dismissMultipleEvent: OneShot<Unit> = OneShot(null),
    val actionState: OneShot<Boolean> = OneShot(false),
    // 分享消息结果
    val shareMessage: LoadState<ShareMessageResponse> = Uninitialized
) : ViewState
