/*
 * Binds a social avatar sticker by loading its mid-resolution URLs into the cell's image view,
 * sized to the view once it has been laid out.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct

class SocialAvatarStickerViewHolder(itemView: View, stickerView: GradientHost, scrollChangeLambda: () -> Unit) : BaseEffectViewHolder2(itemView, stickerView, scrollChangeLambda) {
    override fun bindData(item: Any?) {
        // Any other item type, or null, makes this cast throw.
        val struct = item as SocialAvatarStickerStruct
        val imageView = stickerView.imageView
        val model = UrlModel()
        model.setUrlList(struct.midResolutionUrl)
        val width = imageView.getWidth()
        val height = imageView.getHeight()
        // With no URLs nothing is loaded and the view keeps the controller an earlier bind set.
        if (model.getUrlList() != null && model.getUrlList().size != 0) {
            // Before layout, width and height are 0, so no target size is passed: 0×0 gives null,
            // while 120×120 gives TargetSize(120, 120).
            val options = if (width > 0 && height > 0) TargetSize(width, height) else null
            if (imageView.getContext() != null) {
                ViewUtils5.showContext(imageView.getContext())
            }
            val buildRequests = ImageLoader8.buildRequests(model, options, Priority7.MEDIUM, Bitmap.Config.RGB_565)
            if (buildRequests != null && buildRequests.size != 0) {
                val builder = ImagePipelineHolder.builder()
                // The new controller gets the old one and the view's own listener.
                builder.oldController = imageView.getController()
                builder.setFirstAvailableImageRequests(buildRequests, true)
                builder.controllerListener = imageView.controllerListener
                imageView.setController(builder.build())
            }
        }
    }
}
