/*
 * Turns a StickerResModel into an editor sticker model, chosen by which config is set, checked in
 * the order image, text, hashtag, effect. If none applies it throws ModelParseException. Positions
 * come from centerX/centerY, resolved against the VESize taken from the service container. Text
 * and hashtag stickers get pixel offsets from the canvas centre, while image and effect stickers
 * get ratio values shifted by 0.5. Image stickers are downloaded or decoded and saved as PNG, and
 * effect stickers are fetched by id, both by suspending on callback APIs; a missing bitmap, copy
 * or effect yields null.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.vesdk.VESize
import com.ss.ugc.aweme.creation.base.EffectStickerExtraModel
import com.ss.ugc.aweme.creation.base.ImageStickerExtraModel
import com.ss.ugc.aweme.creation.base.PointLengthInfo
import com.ss.ugc.aweme.creation.base.StickerResModel
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no state apart from the companion's id counter, which every instance shares.
 */
class StickerResModelParser : ConfigFactory3<StickerResModel, ParseResult<*>?> {

    override suspend fun parse(
        input: StickerResModel,
        services: ServiceContainerImpl
    ): ParseResult<*>? {
        // Branch order decides ties: an image config wins over any other config that is also set.
        // The effect branch needs a non-empty effectId, not merely a config.
        return when {
            input.imageStickerConfig != null -> parseImageSticker(input, requireNotNull(input.imageStickerConfig), services)
            input.textStickerConfig != null -> {
                val config = requireNotNull(input.textStickerConfig)
                val colorStr = config.colorHex ?: ""
                // Null or empty hex gives white, as do strings with neither a '#' nor a "0x"
                // prefix and any parse error. For example, "0x80FF0000" has length 10 and is used
                // as decoded, with its own alpha.
                val color = if (colorStr.isEmpty()) Color.WHITE else try {
                    if (colorStr[0] == '#') Color.parseColor(colorStr)
                    else if (colorStr.lowercase().startsWith("0x")) {
                        val value = java.lang.Long.decode(colorStr)
                        // "0xRRGGBB" carries no alpha, so it is made opaque
                        if (colorStr.length == 8) (value or 0xFF000000).toInt() else value.toInt()
                    } else Color.WHITE
                } catch (_: Exception) { Color.WHITE }

                // If no style data comes back, the font model's ids, name, tab and url fall back
                // to empty strings.
                val styleData = TextFontStyleManager.getLanguageManager().getStyleDataOrFirst("tangram")
                val size = services.get(VESize::class.java.name) as VESize
                // Resolved with a default of 0. Subtracting half the canvas turns a pixel position
                // into an offset from the centre: with width 720 and centerX resolving to 540,
                // offsetX is 180. An absent centre stays at offset 0.
                val positions = pixelPosition(arrayOf(input.centerX, input.centerY), size)
                val text = config.text ?: ""
                // The guide content is the same config text as the sticker text.
                val content = config.text ?: ""
                // Post-increment, so the first text sticker parsed in the process gets id 1 and
                // later ones count up from there.
                val id = nextStickerId++
                val baseModel = BaseStickerModel(
                    id = id, type = StickerType4.TEXT, rotation = input.angle?.toFloat() ?: 0f,
                    offsetX = if (input.centerX != null) positions[0] - size.width / 2.0f else 0f,
                    offsetY = if (input.centerY != null) positions[1] - size.height / 2.0f else 0f
                )
                val fontModel = TextFontModel(
                    effectId = styleData?.effect?.id ?: "",
                    resId = styleData?.effect?.resourceId ?: "",
                    zipPath = "",
                    resourceId = "trending",
                    name = styleData?.fontName ?: "",
                    type = "",
                    fontSize = 28,
                    gravity = 2,
                    tabName = styleData?.fileName ?: "",
                    url = styleData?.fontPath ?: "",
                    hasFont3D = true,
                    hasVideo = false,
                    hasImage = false,
                    selectedColor = -1
                )
                // textStyle 2 and 3 keep their value, 1 maps to 4, and anything else, including
                // null, maps to 1.
                val alignType = when (config.textStyle) {
                    2 -> 2
                    3 -> 3
                    1 -> 4
                    else -> 1
                }
                ParseResult(TextStickerModel(
                    baseModel = baseModel,
                    textContent = text,
                    guideContent = content,
                    textFontId = fontModel,
                    alignType = alignType,
                    textColor = color,
                    sourceType = SourceType.EDIT
                ))
            }
            input.hashtagStickerConfig != null -> {
                val config = requireNotNull(input.hashtagStickerConfig)
                val size = services.get(VESize::class.java.name) as VESize
                val positions = pixelPosition(arrayOf(input.centerX, input.centerY), size)
                // Same centre-offset arithmetic as the text branch, but written into x/y rather
                // than offsetX/offsetY, with no id or rotation.
                val baseModel = BaseStickerModel(
                    x = if (input.centerX != null) positions[0] - size.width / 2.0f else 0f,
                    y = if (input.centerY != null) positions[1] - size.height / 2.0f else 0f
                )
                ParseResult(HashTagStickerModel(
                    data = baseModel,
                    text = config.text ?: "",
                    fromEditor = false,
                    edited = true,
                    hideNewStyle = SettingsHolderD2.isEnabled()
                ))
            }
            StringParser.isNotEmpty(input.effectStickerConfig?.effectId) -> {
                parseEffectSticker(input, requireNotNull(input.effectStickerConfig), services)
            }
            else -> throw ModelParseException("StickerResModelParser Failed", null)
        }
    }

    private suspend fun parseImageSticker(
        input: StickerResModel,
        config: ImageStickerExtraModel,
        services: ServiceContainerImpl
    ): ParseResult<*>? {
        val creativeInfo = services.get(CreativeInfo::class.java.name) as CreativeInfo
        val size = services.get(VESize::class.java.name) as VESize
        // Image and effect stickers use ratio positions, not pixel offsets; createStickerItem adds
        // 0.5 to them.
        val positions = ratioPosition(arrayOf(input.centerX, input.centerY), size)
        // The file name is the custom-sticker directory path plus the current time in milliseconds
        // and ".png".
        val path = buildString {
            append(ServiceLocator30.get().services.pathService.getPath(creativeInfo, PathScene.CUSTOM_STICKER, "", true))
            append(System.currentTimeMillis())
            append(".png")
        }

        // A default of -1 makes a missing width or height non-positive, which sends a local file
        // down the copy path below instead of resizing.
        val targetW = PointLengthUtils.resolve(input.width, size.width, -1.0f).toInt()
        val targetH = PointLengthUtils.resolve(input.height, size.height, -1.0f).toInt()

        when {
            // A non-empty download URL takes priority over a local path.
            StringParser.isNotEmpty(config.downloadUrl) -> {
                // Suspends until BitmapCallback6 resumes with the loaded bitmap or null. A null
                // bitmap ends the parse with null before anything is saved.
                val bitmap = suspendCoroutine<Bitmap?> { cont ->
                    ImageRequestFactory4.create(config.downloadUrl).apply {
                        overrideWidth = targetW
                        overrideHeight = targetH
                        tag = "tangram_sticker_parser"
                    }.preloadAsyncWithListener(BitmapCallback6(cont, 3))
                } ?: return null
                BitmapSaver5.save(bitmap, path, Bitmap.CompressFormat.PNG, 100)
                // Normalised size comes from the bitmap as actually loaded, which may differ from
                // the requested target.
                return ParseResult(createStickerItem(path, size, intArrayOf(bitmap.width, bitmap.height), positions))
            }
            config.path?.isNotEmpty() == true -> {
                // When both targets are positive, the file is decoded at that size and re-saved as
                // PNG.
                if (targetW > 0 && targetH > 0) {
                    val bitmap = BitmapCodec.decode(config.path!!, intArrayOf(targetW, targetH), Bitmap.Config.ARGB_8888) ?: return null
                    BitmapSaver5.save(bitmap, path, Bitmap.CompressFormat.PNG, 100)
                    return ParseResult(createStickerItem(path, size, intArrayOf(bitmap.width, bitmap.height), positions))
                }
                // Otherwise the original file is copied unchanged, and a failed copy returns null.
                if (!UriUtils6.copyFile(config.path!!, path)) return null
                // inJustDecodeBounds reads only the image dimensions, without allocating pixels.
                val opts = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
                UriUtils6.decodeBounds(config.path!!, opts)
                return ParseResult(createStickerItem(path, size, intArrayOf(opts.outWidth, opts.outHeight), positions))
            }
            else -> return null
        }
    }

    private suspend fun parseEffectSticker(
        input: StickerResModel,
        config: EffectStickerExtraModel,
        services: ServiceContainerImpl
    ): ParseResult<*>? {
        // The branch guard already checked effectId for emptiness, so this throw only covers a
        // null value.
        val effectId = config.effectId ?: throw IllegalArgumentException("Required value was null.")
        // Suspends until the listener adapter resumes with a pair whose first element is the
        // fetched effect. A null effect returns null.
        val effect = suspendCoroutine<Pair<Effect?, *>> { cont ->
            EventFactory4.create(ServiceLocator30.instance, null)
                .fetchEffectsByIds(listOf(effectId), true, null, EffectListListenerAdapter(cont, 1))
        }.first ?: return null

        // Looks up the size by class here, whereas the other branches look it up by class name.
        val size = services.getByClass(VESize::class.java) as VESize
        val positions = ratioPosition(arrayOf(input.centerX, input.centerY), size)
        val item = StickerItemModel()
        item.path = effect.unzipPath
        item.stickerId = effect.effectId
        item.type = effect.effectType
        item.startTime = 0
        // Effect stickers set endTime to -1, while image stickers from createStickerItem use -2.
        item.endTime = -1
        // The ratio position plus 0.5 gives the offset; unlike image stickers, no normalised size
        // is set.
        item.currentOffsetX = positions[0] + 0.5f
        item.currentOffsetY = positions[1] + 0.5f
        return ParseResult(item)
    }

    companion object {
        private var nextStickerId = 1

        /**
         * Missing coordinates resolve to 0 pixels, which callers turn into an offset of minus half
         * the canvas only when the centre is present.
         */
        private fun pixelPosition(positions: Array<PointLengthInfo?>, size: VESize): FloatArray {
            return floatArrayOf(
                PointLengthUtils.resolve(ArrayUtils.getItem(0, positions), size.width, 0.0f),
                PointLengthUtils.resolve(ArrayUtils.getItem(1, positions), size.height, 0.0f)
            )
        }

        private fun ratioPosition(positions: Array<PointLengthInfo?>, size: VESize): FloatArray {
            return floatArrayOf(
                PointLengthUtils.ratio(ArrayUtils.getItem(0, positions), size.width),
                PointLengthUtils.ratio(ArrayUtils.getItem(1, positions), size.height)
            )
        }

        /**
         * Normalised size is pixels divided by canvas size: a 360-pixel-wide bitmap on a 720-wide
         * canvas gives 0.5.
         */
        private fun createStickerItem(path: String, size: VESize, dims: IntArray, positions: FloatArray): StickerItemModel {
            val item = StickerItemModel()
            item.type = 11
            item.path = path
            item.startTime = 0
            item.endTime = -2
            item.normalizedWidth = dims[0] / size.width.toFloat()
            item.normalizedHeight = dims[1] / size.height.toFloat()
            item.currentOffsetX = positions[0] + 0.5f
            item.currentOffsetY = positions[1] + 0.5f
            return item
        }
    }
}
