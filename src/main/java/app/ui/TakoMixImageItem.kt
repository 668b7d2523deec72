/*
 * Wraps a picture list and one shared cell size as card feed data and bind data. getImageList
 * gives every picture that size and its first image URL, or an empty string when there is none.
 * Diff checks use equals, which this class does not override, so only the same instance matches.
 */
package app.ui

import android.util.Size
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixPicItem

class TakoMixImageItem(
    private val picList: List<TakoMixPicItem>,
    private val imageSize: Size,
    private val baseCount: Int
) : CardFeedData, BindData {

    override fun getPicItems(): List<TakoMixPicItem> {
        return picList
    }

    override fun getImageList(): List<ImageItem3> {
        return picList.map {
            ImageItem3(
                attrs = ImageConfig4(
                    width = imageSize.width,
                    height = imageSize.height
                ),
                url = PicItemUtils.getImage(it)?.urlList?.firstOrNull() ?: ""
            )
        }
    }

    override fun getImageCount(): Int {
        return baseCount + LAST_NODE_HEIGHT
    }

    override fun isCarousel(): Boolean {
        // Type 4 is the code that TakoImageLayoutProvider lays out as image-one-brand.
        return picList[0].type == 4
    }

    override fun getImageSize(): Size {
        return imageSize
    }

    override fun areContentsTheSame(oldItem: DiffItem?): Boolean = oldItem == this

    override fun areItemTheSame(oldItem: DiffItem?): Boolean = oldItem == this

    override fun getChangePayload(oldItem: DiffItem?): Any? = null
}
