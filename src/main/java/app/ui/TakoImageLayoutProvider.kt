/*
 * Turns picture placeholders into one of eight layout-type strings, measures the space each type
 * takes in rendered text, and builds TakoMixImageItem bind data that carries the per-image size.
 * resolveLayoutType picks the type from the picture count and, for a single picture, from its type
 * code or its width-to-height ratio. measureSize later reads that string back through
 * getDataType(), so both must use the same names. createBindData repeats the same count and
 * picture-kind split on its own to choose a cell size, and its single-picture sizes match the
 * heights measureSize reserves. All sizes are pixels converted from dp through DimenUtils3 and
 * DpConverter.
 */
package app.ui

import android.text.Spanned
import android.util.Size
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

class TakoImageLayoutProvider : PlaceholderRenderer2 {

    /**
     * Every string resolveLayoutType can return appears here, and measureSize has a branch for
     * each of them, so a new type has to be added in all three places.
     */
    private val layoutTypes: Set<String> = setOf(
        "image-three",
        "image-groups",
        "image-one-square",
        "image-one-rectangle-horizontal",
        "image-one-rectangle-vertical",
        "image-one-brand",
        "image-one-pull",
        "image-two"
    )

    /**
     * No layout types are reported as empty.
     */
    private val emptyTypes: Set<String> = emptySet()

    override fun createAssemFactory(
        data: BindData
    ): () -> ReusedUIAssem<*> {
        // The data argument is not used; each call of the returned lambda builds a new
        // TakoMixPicListAssem.
        return {
            TakoMixPicListAssem()
        }
    }

    override fun getImageLayoutTypes(): Set<String> = layoutTypes

    override fun getEmptyLayoutTypes(): Set<String> = emptyTypes

    /**
     * Returns null unless the source type is 3 and the picture list has at least one entry; a null
     * source fails both checks.
     */
    override fun resolveLayoutType(textElement: TakoPlaceholderSource?): String? {
        // 图片类型
        val isPicType = textElement?.sourceType == 3
        val notEmpty = !textElement?.picList.isNullOrEmpty()
        if (isPicType && notEmpty) {
            val margin = LayoutUtils2.MARGIN_PX
            val list = textElement?.picList ?: emptyList()
            // Two pictures give image-two, three give image-three, and four or more give
            // image-groups; only a single picture is split further.
            val type = when (list.size) {
                1 -> {
                    // Type 4 is tested before type 5, and both skip the image dimensions entirely.
                    if (list[0].type == 4) {
                        "image-one-brand"
                    } else if (list[0].type == 5) {
                        "image-one-pull"
                    } else {
                        // When PicItemUtils gives no image, the size falls back to 0x0, and its
                        // equal sides send it to image-one-square.
                        val image = list.firstOrNull()?.let { PicItemUtils.getImage(it) }

                        val size = image?.let {
                            Size(it.width, it.height)
                        } ?: Size(0, 0)
                        // Example: a 400x300 image gives image-one-rectangle-horizontal and a
                        // 300x400 image gives image-one-rectangle-vertical.
                        val picType = when {
                            size.width == size.height -> "image-one-square" // 宽高相同：正方形
                            size.width > size.height -> "image-one-rectangle-horizontal" // 宽大于高：横向矩形
                            else -> "image-one-rectangle-vertical"  // 宽小于高：纵向矩形
                        }

                        picType
                    }
                }
                2 -> "image-two"
                3 -> "image-three"
                else -> "image-groups"
            }
            return type
        }
        return null
    }

    override fun measureSize(
        renderable: MarkdownSpanRenderable,
        view: View?,
        text: Spanned,
        simulate: Boolean
    ): Size? {
        // Every branch except the fallback adds a fixed 8dp to its height. Each width is the full
        // available width that LayoutUtils2 reports for the span index found at the renderable's
        // start.
        val spans = SpanUtils3.findSpanIndex(text, text.getSpanStart(renderable))
        var height = DimenUtils3.px(DpConverter.dp(8))
        when (renderable.getDataType()) {
            "image-groups" -> {
                val itemWidth = LayoutUtils2.calcAvailableWidth(spans, view)
                // Two rows of third-width cells plus one margin; multiplying by 2 before dividing
                // by 3 means integer rounding happens once. Example: width 900 and margin 30 give
                // (840*2)/3 = 560, plus 30 is 590, plus 8dp.
                height += (itemWidth - LayoutUtils2.MARGIN_PX * 2) * 2 / 3 + LayoutUtils2.MARGIN_PX
                return Size(itemWidth, height)
            }
            "image-three" -> {
                val itemWidth = LayoutUtils2.calcAvailableWidth(spans, view)
                // One row of third-width cells plus one margin: width 900 and margin 30 give 840/3
                // = 280, plus 30, plus 8dp.
                height += (itemWidth - LayoutUtils2.MARGIN_PX * 2) / 3 + LayoutUtils2.MARGIN_PX
                return Size(itemWidth, height)
            }
            "image-one-square" -> {
                // Single-picture heights are fixed dp values that match the cell heights
                // createBindData picks for the same type.
                return Size(
                    LayoutUtils2.calcAvailableWidth(spans, view),
                    DimenUtils3.px(DpConverter.dp(152)) + height
                )
            }

            "image-one-brand" -> {
                return Size(
                    LayoutUtils2.calcAvailableWidth(spans, view),
                    DimenUtils3.px(DpConverter.dp(294)) + height
                )
            }

            "image-one-rectangle-horizontal" -> {
                return Size(
                    LayoutUtils2.calcAvailableWidth(spans, view),
                    DimenUtils3.px(DpConverter.dp(152)) + height
                )
            }

            "image-one-pull" -> {
                // 260dp is the type-5 picture height that createBindData uses.
                return Size(
                    LayoutUtils2.calcAvailableWidth(spans, view),
                    DimenUtils3.px(DpConverter.dp(260)) + height,
                )
            }

            "image-one-rectangle-vertical" -> {
                // 203dp is the tall side of the vertical single-picture cell in createBindData.
                return Size(
                    LayoutUtils2.calcAvailableWidth(spans, view),
                    DimenUtils3.px(DpConverter.dp(203)) + height
                )
            }
            "image-two" -> {
                val imageGroupsWidth = LayoutUtils2.calcAvailableWidth(spans, view)
                // Half-width cells, capped at 152dp, set the row height: width 900 and margin 30
                // give 420 before the cap.
                var width = (imageGroupsWidth - LayoutUtils2.MARGIN_PX * 2) / 2
                val max = (DimenUtils3.px(DpConverter.dp(152)))
                width = if (width > max) max else width
                return Size(imageGroupsWidth, width + height)
            }

            else -> return null
        }
    }

    /**
     * Returns null only when the source or its picture list is null. Unlike resolveLayoutType, it
     * does not check the source type, and an empty list falls into the multi-picture branch.
     */
    override fun createBindData(
        textElement: TakoPlaceholderSource?,
        parseFrom: String?,
        view: View?,
        ability: TakoCardAbility?,
        spans: Int
    ): BindData? {
        val imageList = textElement?.picList ?: return null
        val imageCount = imageList.size
        val architectureReuseKey = LayoutUtils2.MARGIN_PX
        val imageSize: Size = when (imageCount) {
            1 -> {
                // Type 4 gets a fixed 152x294dp cell and type 5 a fixed 195x260dp cell, whatever
                // the image's own size.
                val image =
                    if (imageList[0].type == 4) Size(
                        DimenUtils3.px(DpConverter.dp(152)),
                        DimenUtils3.px(DpConverter.dp(294))
                    ) else if (imageList[0].type == 5) Size(
                        DimenUtils3.px(DpConverter.dp(195)),
                        DimenUtils3.px(DpConverter.dp(260))
                    ) else {
                        val tmpImage = imageList.firstOrNull()?.let { PicItemUtils.getImage(it) }
                        // A missing image defaults to a 152dp square, so it takes the square
                        // branch below, just as resolveLayoutType's 0x0 fallback does.
                        val tmpSize = tmpImage?.let {
                            Size(it.width, it.height)
                        } ?: Size(
                            DimenUtils3.px(DpConverter.dp(152)),
                            DimenUtils3.px(DpConverter.dp(152))
                        )
                        // Only the shape of the source image matters; the cell is always one of
                        // three fixed sizes: 152x152, 203x152 or 152x203 dp.
                        when {
                            tmpSize.width == tmpSize.height -> {
                                Size(
                                    DimenUtils3.px(DpConverter.dp(152)),
                                    DimenUtils3.px(DpConverter.dp(152))
                                ) // 宽高相同：正方形
                            }

                            tmpSize.width > tmpSize.height -> {
                                Size(
                                    DimenUtils3.px(DpConverter.dp(203)),
                                    DimenUtils3.px(DpConverter.dp(152))
                                ) // 宽大于高：横向矩形
                            }

                            else -> {
                                Size(
                                    DimenUtils3.px(DpConverter.dp(152)),
                                    DimenUtils3.px(DpConverter.dp(203))
                                ) // 宽小于高：纵向矩形
                            }
                        }
                    }
                image
            }
            2 -> {
                // With a view, the cell is half the available width less two margins, capped at
                // 152dp, the same value measureSize uses. Without a view it is a 152dp square.
                val size = if (view != null) {
                    var singleSize =
                        (LayoutUtils2.calcAvailableWidth(spans, view) - LayoutUtils2.MARGIN_PX * 2) / 2
                    val max = (DimenUtils3.px(DpConverter.dp(152)))
                    singleSize = if (singleSize > max) max else singleSize
                    Size(
                        singleSize,
                        singleSize
                    )
                } else {
                    Size(
                        DimenUtils3.px(DpConverter.dp(152)),
                        DimenUtils3.px(DpConverter.dp(152))
                    )
                }
                size
            }
            else -> {
                // Three or more pictures share third-width square cells with no cap; without a
                // view they fall back to 152dp squares.
                val size = if (view != null) {
                    val singleSize =
                        (LayoutUtils2.calcAvailableWidth(spans, view) - LayoutUtils2.MARGIN_PX * 2) / 3
                    Size(
                        singleSize,
                        singleSize
                    )
                } else {
                    Size(
                        DimenUtils3.px(DpConverter.dp(152)),
                        DimenUtils3.px(DpConverter.dp(152))
                    )
                }
                size
            }
        }

        // spans is passed on as the item's base count.
        return TakoMixImageItem(
            imageList,
            imageSize,
            spans
        )
    }

    /**
     * Does nothing; binding a message has no effect for this provider.
     */
    override fun bindMessage(
        source: TakoPlaceholderSource?,
        textElement: TakoPlaceholderSourceLocateInfo?,
        message: Message?,
        result: Boolean
    ) {
    }
}
