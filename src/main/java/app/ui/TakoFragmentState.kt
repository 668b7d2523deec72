package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel

/**
 * 聊天弹层相关状态
 */
data class TakoFragmentState(
    val keyboardState: ResultHolder<Boolean> = ResultHolder(false),//键盘
    val keyboardingState: ResultHolder<Boolean> = ResultHolder(false),
    val backPressedEvent: ResultHolder<Unit> = ResultHolder(null),
    val feedbackSheetState: ResultHolder<Boolean> = ResultHolder(null),
    val firstTimeShowKeyboardState: ResultHolder<Boolean> = ResultHolder(null),
    val updateWaitingForFirstSugEvent: ResultHolder<Boolean> = ResultHolder(null),
    val stickyHeaderEvent: ResultHolder<Boolean> = ResultHolder(false),
    val keyboardPositionEvent: ResultHolder<Boolean> = ResultHolder(false),

    val floatingChangeEvent: ResultHolder<Int> = ResultHolder(1),

    val floatingSugInfo: FloatingSugInfo? = null,
    val bottomDisclaimerShow: ResultHolder<Boolean> = ResultHolder(null),

    val luckySendEvent: ResultHolder<Boolean> = ResultHolder(null),//是否监听点击发送
    val photoPickerPanelShow: ResultHolder<Boolean> = ResultHolder(null),//是否显示图片选择面板

    val menuWindowShow: ResultHolder<Boolean> = ResultHolder(null),//更多弹窗是否显示
    val referenceSheetShow: ResultHolder<Boolean> = ResultHolder(null),//引用信息bottomsheet是否显示

    val onShot: ResultHolder<Boolean> = ResultHolder(false),
    val immersionBarColorRes: Int = -1,
    val onAdditionalIconClick:ResultHolder<Int> = ResultHolder(-1),
    val onPicSelectBegin:ResultHolder<Int> = ResultHolder(-1),

    val onPicSelectFinishedCommonMode: ResultHolder<List<TikTokMediaModel>> = ResultHolder(null),
    val onPicSelectFinishedByUri:ResultHolder<List<Uri>> = ResultHolder(null),
    val onGalleryClose:ResultHolder<Boolean> = ResultHolder(false),
    val onPicDisplayItemCountChanged:ResultHolder<Int> = ResultHolder(0),
    ):ViewState2
