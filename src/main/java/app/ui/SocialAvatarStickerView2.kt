/*
 * Shows a social avatar sticker. Binding a struct adds a centered square image from its
 * mid-resolution URLs, and in interact mode it hands the view and struct to a lazily created
 * StickerTouchListener. The social avatar binding is applied once, at construction.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.socialavatar.SocialAvatarStickerModel

/**
 * SocialAvatarStickerView2 - 社交头像贴纸视图
 *
 * 继承 StickerView<SocialAvatarStickerModel>。
 */
class SocialAvatarStickerView2 @JvmOverloads constructor(
    context: Context,
    koc: StickerLayerConfig? = null
) : StickerView<SocialAvatarStickerModel>(0, context, null, koc) {

    var lifecycleOwner: LifecycleOwner? = null
    var isReady = false
    var textView: TuxTextView? = null

    /**
     * This is read once from koc, and a null koc gives false, so no touch listener is ever
     * attached.
     */
    val isInteractMode: Boolean = koc?.mode == EditMode5.INTERACT

    val hostContext: Context = context

    /**
     * 贴纸点击监听器 (懒加载)
     */
    val stickerClickListenerLazy: Lazy<StickerTouchListener?> = LazyFactory2.create { StickerTouchListener(koc) }

    init {
        ViewBinder9.bind(this, ComponentRegistry10.socialAvatarBinding.value)
    }

    /**
     * addImageView - 添加图片视图
     * 1. 创建 SmartImageView
     * 2. 根据图片地址加载图片到 SmartImageView
     * 3. LayoutParams(125dp, 125dp, 17)  — 居中 (17)
     * 4. addView(smartImageView, layoutParams)
     */
    fun addImageView(urls: List<String>) {
        val smartImageView = SmartImageView(hostContext)
        val imageUrlModel = ImageUrlModel2(urls)
        val requestBuilder = ImageRequestFactory4.load(imageUrlModel)
        // The request is built from the URL list, pointed at the new image view and then passed to
        // bindRequest.
        requestBuilder.targetView = smartImageView
        ViewUtils5.bindRequest(requestBuilder)
        // Width and height are both 125 dp converted and rounded to whole pixels. Gravity 17 is
        // Gravity.CENTER (1 horizontal plus 16 vertical).
        val layoutParams = FrameLayout.LayoutParams(
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(125)),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(125)),
            17
        )
        addView(smartImageView, layoutParams)
    }

    /**
     * bindStruct - 绑定贴纸数据
     * 1. 保存 struct
     * 2. 读取 SocialAvatarStickerStruct 的中等分辨率图片地址并添加图片视图
     * 3. 互动模式下通知 stickerClickListener
     */
    override fun bindStruct(
        struct: InteractStickerStruct,
        model: SocialAvatarStickerModel
    ) {
        // The struct is stored even when it has no social avatar data, and in that case no image
        // is added and nothing is attached.
        this.struct = struct

        val socialAvatarStickerStruct = struct.socialAvatarStickerStruct
        if (socialAvatarStickerStruct != null) {
            // getMidResolutionUrl
            val urls = socialAvatarStickerStruct.midResolutionUrl
            // A null URL list skips the image, but the interact-mode attachment below still runs.
            if (urls != null) {
                addImageView(urls)
            }

            // checkMode: if INTERACT, attach sticker for interaction
            if (isInteractMode) {
                val touchListener = stickerClickListener
                if (touchListener != null) {
                    touchListener.attachSticker(this, struct)
                }
            }
        }
    }

    /**
     * 获取贴纸点击监听器
     */
    val stickerClickListener: StickerTouchListener?
        get() = stickerClickListenerLazy.value

    override fun pause() {
        // isReady is set inside the callback passed to postWhenAttached, not here, so it can still
        // be false right after pause returns.
        ViewUtils5.postWhenAttached({ isReady = true }, this)
    }
}
