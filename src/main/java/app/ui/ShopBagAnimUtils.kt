/*
 * Decides which guidance bubble and pin Lottie animations apply to the current slot and makes sure
 * their files are in LottieFileCache. The slot type from SlotBoundsHelper picks bag, cart or new
 * bag variants, and config URLs from ShopBagIconGuidanceAnimConfigSettings feed both the download
 * and, when dynamic file names are on, the cache file name. The prepare methods return true only
 * when every needed file is already cached; with downloadIfMissing they also start saving missing
 * files, so a later call with it false can check readiness. preloadAnims runs both with downloads
 * on, plus one extra preload file.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.ShopBagIconGuidanceAnimConfigSettings
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.EcShopBagBubbleNoImageSetting
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService

import kotlin.Pair

/**
 * 购物袋动画相关通用工具
 */
object ShopBagAnimUtils {

    /**
     * 需要预加载的动画（first 为 URL，second 为文件名）
     */
    val preloadLottieLazy: Lazy<Pair<String, String>> = LazyFactory.createLazy {
        PreloadLottieSource.getUrlAndName()
    }

    /**
     * 准备引流气泡动画文件
     *
     * @param downloadIfMissing true-文件缺失时按URL缓存；false-只检查本地缓存
     * @return 文件是否都已就绪
     */
    fun prepareBubbleAnim(downloadIfMissing: Boolean): Boolean {
        val animationType = getAnimationType()
        // Type 0 means the guidance animation must not show, so no file is checked or fetched.
        if (animationType == 0) return false

        val withTitle = ServiceManager.get().getService(ILiveOuterService::class.java)
            .getRoomService().isShowProductTitle()

        val beforeImageName = buildBubbleAnimName(withTitle, true)
        val afterImageName = buildBubbleAnimName(withTitle, false)

        // Only type 2 needs a before file; any other non-zero type, such as 1, needs only the
        // after file.
        return prepareAnimFiles(
            downloadIfMissing = downloadIfMissing,
            needBeforeFile = animationType == 2,
            beforeFileName = beforeImageName,
            beforeUrlGetter = { getBubbleLottieUrl(withTitle, before = true) },
            afterFileName = afterImageName,
            afterUrlGetter = { getBubbleLottieUrl(withTitle, before = false) }
        )
    }

    /**
     * 准备Pin动画文件
     *
     * @param downloadIfMissing true-文件缺失时按URL缓存；false-只检查本地缓存
     * @return 文件是否都已就绪
     */
    fun preparePinAnim(downloadIfMissing: Boolean): Boolean {
        // The pin animation stays off unless this AB value is exactly 1; its default of 0 keeps it
        // off.
        if (AudienceAbService.getInstance().getIntValue(31744, 0, "ec_shop_bag_pin_connection_anim_enable", true) != 1) return false

        val slotType = SlotBoundsHelper.getSlotType()
        val isBag = slotType == 0
        val isCart = slotType == 1
        val isPromotionBag = slotType == 4

        // Slot types 2 and 3 stop here even though the pin name and URL builders handle them.
        if (!isBag && !isCart && !isPromotionBag) return false

        val beforeImageName = buildPinAnimName(true)
        val afterImageName = buildPinAnimName(false)

        return prepareAnimFiles(
            downloadIfMissing = downloadIfMissing,
            needBeforeFile = true,
            beforeFileName = beforeImageName,
            beforeUrlGetter = { getPinLottieUrl(true) },
            afterFileName = afterImageName,
            afterUrlGetter = { getPinLottieUrl(false) }
        )
    }

    /**
     * 通用动画文件准备方法（同时准备 before 和 after）
     *
     * @param downloadIfMissing 文件缺失时是否按URL缓存
     * @param needBeforeFile 是否需要 before 文件
     * @param beforeFileName before 文件名
     * @param beforeUrlGetter before URL 获取函数
     * @param afterFileName after 文件名
     * @param afterUrlGetter after URL 获取函数
     * @return 所有文件准备是否成功
     */
    private fun prepareAnimFiles(
        downloadIfMissing: Boolean,
        needBeforeFile: Boolean,
        beforeFileName: String,
        beforeUrlGetter: () -> String?,
        afterFileName: String,
        afterUrlGetter: () -> String?
    ): Boolean {
        // Both files are always attempted, so a missing before file does not stop the after file
        // from being saved in the same call; the result is false if either one is not ready.
        var result = true

        // 准备 before 文件（如果需要）
        if (needBeforeFile) {
            if (!prepareFile(downloadIfMissing, beforeFileName, beforeUrlGetter)) {
                result = false
            }
        }

        // 准备 after 文件
        if (!prepareFile(downloadIfMissing, afterFileName, afterUrlGetter)) {
            result = false
        }

        return result
    }

    /**
     * 准备单个文件
     *
     * @param downloadIfMissing 文件缺失时是否按URL缓存
     * @param fileName 文件名
     * @param urlGetter URL 获取函数
     * @return 文件是否已准备好
     */
    private fun prepareFile(
        downloadIfMissing: Boolean,
        fileName: String,
        urlGetter: () -> String?
    ): Boolean {
        // Being in the cache already is the only case that counts as ready.
        if (LottieFileCache.isDownloaded(fileName)) return true

        if (downloadIfMissing) {
            val url = urlGetter()
            if (url != null) {
                LottieFileCache.save(fileName, url)
            }
        }
        // Still returns false after a save is started, because the file is not cached yet; a null
        // URL saves nothing.
        return false
    }

    /**
     * 预加载文件
     */
    fun preloadAnims() {
        // Return values are ignored here; these calls only start downloads of files that are
        // missing.
        prepareBubbleAnim(downloadIfMissing = true)

        preparePinAnim(downloadIfMissing = true)

        val lottie = preloadLottieLazy.value
        if (!LottieFileCache.isDownloaded(lottie.second) && TextUtil.isNotEmpty(lottie.first) && TextUtil.isNotEmpty(lottie.second)) {
            LottieFileCache.save(lottie.second, lottie.first)
        }
    }



    /**
     * 获取商品个数角标文本
     *
     * @param count 商品数量
     * @return 格式化后的角标文本
     */
    fun getProductCountText(count: Int): String {
        // 检查开关是否开启（默认为开启）
        val showSwitch = AudienceAbService.getInstance().getIntValue(
            31744, 1, "ec_shop_bag_icon_product_num_visible", true
        )
        // The switch defaults to 1, so the badge shows unless the AB value is 0; a zero or
        // negative count gives an empty text.
        if (showSwitch == 0 || count <= 0) {
            return ""
        }

        return when {
            // For example 7 gives "7", 99 gives "99", and 100 or more gives "99+".
            count < 100 -> count.toString()
            else -> "99+"
        }
    }

    /**
     * 构建引流动画文件名
     *
     * @param withTitle 是否带商品名称
     * @param before 是否为播放前
     * @return 动画文件名
     */
    fun buildBubbleAnimName(
        withTitle: Boolean,
        before: Boolean
    ): String {
        // Slot types 1 and 3 use cart assets; every other type, including 2 and 4, uses bag
        // assets.
        val isCartType = when (SlotBoundsHelper.getSlotType()) {
            1, 3 -> true
            else -> false
        }

        val typePrefix = if (isCartType) "cart_" else "bag_"
        val titleSuffix = if (withTitle) "with_text_" else "no_text_"
        val position = if (before) "before" else "after"
        // For example, a bag slot with a title before playback gives
        // anim_bag_bubble_with_text_before.
        val fallbackName = "anim_${typePrefix}bubble_${titleSuffix}$position"

        // The dynamic setting defaults to true, so normally the name comes from the config URL,
        // and the built name is used only when that URL is null or cannot be parsed.
        return if (SettingsManager.getInstance().getBooleanValue("dynamic_lottie_file_name_setting", true)) {
            val lottieUrl = getBubbleLottieUrl(
                withTitle = withTitle,
                before = before
            )
            resolveLottieFileName(lottieUrl, fallbackName)
        } else {
            fallbackName
        }
    }

    /**
     * 获取引流动画URL
     *
     * @param withTitle 是否带商品名称
     * @param before 是否为播放前
     * @return 动画URL，如果配置无效则返回null
     */
    fun getBubbleLottieUrl(
        withTitle: Boolean,
        before: Boolean
    ): String? {
        val isCartType = when (SlotBoundsHelper.getSlotType()) {
            1, 3 -> true
            else -> false
        }

        val config = ShopBagIconGuidanceAnimConfigSettings.getConfig()
        // Missing URL config yields null, which makes the name builders use their fallback and
        // makes prepareFile skip the download.
        val lottieUrls = config.lottieUrls ?: return null

        return if (isCartType) {
            when {
                withTitle && before -> lottieUrls.animCartBubbleWithTextBefore
                withTitle && !before -> lottieUrls.animCartBubbleWithTextAfter
                !withTitle && before -> lottieUrls.animCartBubbleNoTextBefore
                else -> lottieUrls.animCartBubbleNoTextAfter
            }
        } else {
            when {
                withTitle && before -> lottieUrls.animBagBubbleWithTextBefore
                withTitle && !before -> lottieUrls.animBagBubbleWithTextAfter
                !withTitle && before -> lottieUrls.animBagBubbleNoTextBefore
                else -> lottieUrls.animBagBubbleNoTextAfter
            }
        }
    }

    /**
     * 构建关联动画文件名（Pin动画）
     *
     * 根据槽位类型和播放时机生成动画文件名，用于Lottie动画资源加载
     *
     * @param before 是否为播放前（true=播放前，false=播放后）
     * @return 动画文件名，格式："anim_" + (bag_/cart_/new_bag_) + "for_pin_" + (before/after)
     */
    fun buildPinAnimName(before: Boolean): String {
        val sb = StringBuilder("anim_")
        // Slot types other than 0 to 4 add no prefix, which gives names such as
        // anim_for_pin_before.
        when (SlotBoundsHelper.getSlotType()) {
            0 -> {
                sb.append("bag_")
            }
            1 -> {
                sb.append("cart_")
            }
            3 -> {
                sb.append("cart_")
            }
            2 -> {
                sb.append("bag_")
            }
            4 -> {
                sb.append("new_bag_")
            }
        }
        sb.append("for_pin_")
        if (before) {
            sb.append("before")
        } else {
            sb.append("after")
        }
        // For example, slot 4 after playback gives anim_new_bag_for_pin_after.
        val fallbackName = sb.toString()

        return if (SettingsManager.getInstance().getBooleanValue("dynamic_lottie_file_name_setting", true)) {
            val lottieUrl = getPinLottieUrl(
                before = before
            )
            resolveLottieFileName(lottieUrl, fallbackName)
        } else {
            fallbackName
        }
    }

    /**
     * 获取Pin动画URL
     *
     * @param before 是否为播放前
     * @return 动画URL，如果配置无效则返回null
     */
    fun getPinLottieUrl(
        before: Boolean
    ): String? {
        val config = ShopBagIconGuidanceAnimConfigSettings.getConfig()
        val lottieUrls = config.lottieUrls ?: return null

        // Unknown slot types return null, so the pin name falls back to the built one.
        return when (SlotBoundsHelper.getSlotType()) {
            0, 2 -> {
                if (before) lottieUrls.animBagPinBefore
                else lottieUrls.animBagPinAfter
            }
            1, 3 -> {
                if (before) lottieUrls.animCartPinBefore
                else lottieUrls.animCartPinAfter
            }
            4 -> {
                if (before) lottieUrls.animNewBagPinBefore
                else lottieUrls.animNewBagPinAfter
            }
            else -> null
        }
    }

    /**
     * 解析Lottie动画URL，提取文件标识
     *
     * 取URL路径中第一个'/'之后、其后第一个'.'之前的部分，用于生成本地文件标识符
     *
     * @param lottieUrl Lottie动画的完整URL
     * @param fallbackName 当URL无效或解析失败时使用的默认名称
     * @return 解析出的文件标识，解析失败时返回fallbackName
     */
    fun resolveLottieFileName(lottieUrl: String?, fallbackName: String): String {
        if (lottieUrl == null) return fallbackName

        val uri = UriProtector.parse(lottieUrl)
        val path = uri.path ?: return fallbackName
        val firstSlash = path.indexOf('/', startIndex = 0)
        // A path with no slash, one that ends right after its first slash, or one with no dot
        // after it falls back to the given name.
        if (firstSlash == -1) return fallbackName
        if (path.length <= firstSlash + 1) return fallbackName
        if (!firstSlash.isValid()) return fallbackName
        // For a URL whose path is /anim_v2.json, the first slash is at 0 and the result is
        // anim_v2; /a/b.json gives a/b, and /v1.2/x.json gives v1.
        val segment = path.substring(firstSlash + 1)
        val dot = segment.indexOf('.', startIndex = 0)
        if (dot == -1) return fallbackName

        return segment.substring(0, dot) ?: fallbackName
    }

    /**
     * 检查索引是否有效（非负）
     */
    private fun Int.isValid(): Boolean = this > -1

    /**
     * 获取引导动画类型，不满足展示条件时返回0
     */
    fun getAnimationType(): Int {
        // Each check below returns 0 to block the animation; the type is read from the experiment
        // only when all of them pass.
        if (!EcLiveCardShowManagerFeature.isEnabled()) {
            return 0
        }
        // Slot types 2 and 3 never get the guidance animation.
        val needShowGuidanceAnim = (SlotBoundsHelper.getSlotType() == 1
                || SlotBoundsHelper.getSlotType() == 0
                || SlotBoundsHelper.getSlotType() == 4)

        if (!needShowGuidanceAnim) {
            return 0
        }
        // Any timing type other than 0 turns this animation path off.
        if (AudienceAbService.getInstance().getIntValue(31744, 0, "ec_live_room_animation_timing_type", true) != 0) {
            return 0
        }
        if (PromotionManager.instance.isPromotionEnabled()) {
            return 0
        }

        // New users are excluded while the no-image bubble setting is enabled.
        if (!PromotionManager.instance.isPromotionEnabled() &&
            NewUserBubbleWidget.isNewUser && EcShopBagBubbleNoImageSetting.getConfig().enable) {
            return 0
        }

        // The type defaults to 0, which keeps the animation off unless the experiment sets a type.
        return AudienceAbService.getInstance().getIntValue(31744, 0, "ec_shop_bag_icon_guidance_animation_type", true)
    }
}
