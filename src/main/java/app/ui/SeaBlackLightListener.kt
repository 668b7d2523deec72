/*
 * On every video event, whatever the action and its parameter, loads the bound item's image into
 * the given view. The image is center-cropped and tied to the activity's lifecycle scope, and the
 * scene is the router's source, or an empty string when any link in that chain is null.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.blacklight.SeaPdpBlackLightActivity

class SeaBlackLightListener(
    val activity: SeaPdpBlackLightActivity,
    val imageModel: BlackLightImageItem
) : VideoCallback {

    override fun onVideoEvent(view: DragTransitionImageView, action: String, actionParam: String) {
        PdpImageHelper.load(
            scene = activity.blackLightRouterModel?.params?.source ?: "",
            view = view,
            url = imageModel.image.uri,
            config = PdpImageParams(
                imageModel.image,
                scaleType = PdpScaleType.CENTER_CROP,
                scope = activity.lifecycleScope,
                useSharedTargetIfVideoCover = true,
                {}
            ),
            false,
            null,
            false,
            null
        )
    }
}
