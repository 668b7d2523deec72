/*
 * Shows one rectangle of a sprite image in a lazily created ImageView that is added to this frame.
 * Setting the URL calls loadSprite, which needs a lifecycle owner, a non-empty URL and four crop
 * edges that form a valid box. It then loads that region on the IO dispatcher within the owner's
 * lifecycle and registers a destroy callback built from the URL.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.widget.FrameLayout
import android.widget.ImageView
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import kotlin.jvm.internal.AwS395S0200000_1
import kotlin.jvm.internal.AwS80S1000000_1

class SpriteThumbView(context: Context) : FrameLayout(context, null, 0) {
    var cropBottom: Int? = null
    var cropLeft: Int? = null
    var cropRight: Int? = null
    var cropTop: Int? = null
    private var spriteThumbUrl: String? = null
    private var scaleType = ImageView.ScaleType.CENTER_CROP
    private val lazyImage = LazyFactory2.create(AwS395S0200000_1(context, this, 55))

    init {
        addView(getImageCover())
        // At construction the URL and crop edges are still null, so this first call returns before
        // loading anything.
        loadSprite()
    }

    private fun getImageCover(): ImageView {
        return (lazyImage.value as ImageView)
    }

    fun loadSprite() {
        val findLifecycleOwner = SAFHelper.instance.findLifecycleOwner(this, TuxDialogHelper.resolveActivity(getContext()))
        if (findLifecycleOwner == null) {
            return
        }
        val spriteThumbUrl2 = spriteThumbUrl
        val cropBottom = cropBottom
        val cropTop = cropTop
        val cropRight = cropRight
        val cropLeft = cropLeft
        // Any null edge or an empty box stops the load, so left 10 with right 10 fails. Changing
        // the crop fields does not reload, so they must be set before the URL.
        if (spriteThumbUrl2 == null || cropBottom == null || cropTop == null || cropRight == null || cropLeft == null || spriteThumbUrl2.isEmpty() || cropLeft >= cropRight || cropTop >= cropBottom || cropLeft < 0 || cropTop < 0) {
            return
        }
        val rect = Rect(cropLeft, cropTop, cropRight, cropBottom)
        val container = getImageCover()
        val d = CoroutineDispatchers.ioDispatcher
        LifecycleUtils2.launchInLifecycle(
            findLifecycleOwner,
            d,
        ) {
            regionImageLoadJob(
                spriteThumbUrl2,
                findLifecycleOwner,
                rect,
                container,
            )
        }

        LifecycleUtils.runOnDestroy(findLifecycleOwner, AwS80S1000000_1(spriteThumbUrl2, 37))
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        this.scaleType = scaleType
        getImageCover().scaleType = scaleType
    }

    fun setSpriteThumbUrl(str: String) {
        this.spriteThumbUrl = str
        loadSprite()
    }
}
