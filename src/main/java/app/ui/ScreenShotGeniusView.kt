/*
 * A non-interactive view that stands in for a Lottie genius with a static screenshot image and an
 * overlaid avatar. updateByGeniusModel does the work: it copies position, scale, depth and alpha
 * from the model's location and sizes itself and the screenshot image to that location. It then
 * hides itself when there is no lottie info, or stops after sizing when only the config changed.
 * Otherwise it loads the screenshot and places the avatar, scaled by the ratio of avatar size to
 * animation size. Several other overrides just defer to the interface defaults.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R

class ScreenShotGeniusView(
    geniusId: String,
    context: ViewGroup,
) : FrameLayout(context.context), BitmapSnapshotHolder {
    override var geniusModel: LottieGeniusModel? = null

    /**
     * The ViewGroup passed in supplies both this view's Context and its root.
     */
    override var root: ViewGroup = context

    override val interactive: Boolean
        get() = false

    override val tag: String
        get() = "${geniusId}_screenshot"

    override fun log(message: String?) {
        super.log(message)
    }

    private val screenShotView: AvatarView

    private val avatarView: AvatarView

    override var geniusId: String = geniusId

    init {
        LayoutInflater.from(this.context).inflate(R.layout.h9h, this, true)
        screenShotView = findViewById(R.id.n7r)
        avatarView = findViewById(R.id.n7c)
        // An empty Rect gives the initial layout params; the real size comes later from
        // updateByGeniusModel.
        layoutParams = createLayoutParams(Rect())
    }

    override fun onDestroy() {
        visible = true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun snapshot(): Bitmap? {
        return null
    }

    override fun bindGenius(
        model: GeniusModel,
        playId: String,
        apiCallBack: (AvatarView, String) -> Unit,
    ) {
        super.bindGenius(model, playId, apiCallBack)
    }

    /**
     * Counts as visible whenever it is attached to a parent, whatever its visibility flag says.
     */
    override fun isVisible(): Boolean {
        return parent != null
    }

    override fun createLayoutParams(rect: Rect): ViewGroup.LayoutParams {
        return super.createLayoutParams(rect)
    }

    override fun removeFromParent(view: View) {
        super.removeFromParent(view)
    }

    override fun setupGeniusModel(model: GeniusModel) {
        super.setupGeniusModel(model)
    }

    override fun updateByGeniusModel(
        model: GeniusModel,
        updateGeniusId: String,
        configChangedOnly: Boolean,
        apiCallBack: (AvatarView, String) -> Unit,
    ) {
        // Any model other than LottieGeniusModel makes this cast throw ClassCastException.
        model as LottieGeniusModel
        super.updateByGeniusModel(
            model,
            updateGeniusId,
            configChangedOnly,
            apiCallBack,
        )
        visible = true
        scaleX = model.location.scaleX
        scaleY = model.location.scaleY
        x = model.location.x
        y = model.location.y
        z = model.location.zorder.toFloat()
        alpha = model.location.alpha
        val config = model.geniusConfig

        // Inside this block, this is the nullable lottie info. Sizing runs before the null check,
        // so the view is resized even when it ends up hidden.
        with(config?.lottieInfo) {
            val lottieParams = layoutParams
            lottieParams.width = model.location.width
            lottieParams.height = model.location.height
            layoutParams = lottieParams
            screenShotView.run {
                val imageParams = layoutParams
                imageParams.width = model.location.width
                imageParams.height = model.location.height
                layoutParams = imageParams
            }
            if (this == null) {
                visible = false
                return
            }
            // With configChangedOnly, the new size is kept but the image and avatar are left as
            // they were.
            if (configChangedOnly) {
                log("onlyInit")
                return
            }
            ScreenShotLottieUpdater.updateImage(screenShotView, screenShotLottieInfo)
            this.screenShotLottieInfo?.let {
                val avatarSize = it.avatarSize
                val lottieSize = it.allSize
                if (lottieSize != null && avatarSize != null) {
                    // This is the avatar's share of the animation. For example, 176 / 576 ≈ 0.306,
                    // so a location 300 wide gives an avatar 91 pixels wide after toInt
                    // truncation.
                    val avatarWidth = avatarSize.first / lottieSize.first.toFloat()
                    val avatarHeight = avatarSize.second / lottieSize.second.toFloat()
                    log(
                        "updateByGeniusModel avatarSize:${avatarSize} lottieSize:${model.location.lottieSize} nickName:${config?.linkedUser?.nickName}",
                    )
                    // 设置头像
                    avatarView.visible = true
                    val params = avatarView.layoutParams
                    params.width = (avatarWidth * model.location.width).toInt()
                    params.height = (avatarHeight * model.location.height).toInt()
                    avatarView.layoutParams = params
                    // A failed load falls back to the default avatar.
                    context.loadImage(
                        imageModel = config?.linkedUser?.avatarThumb,
                        onSuccess = { _, bitmap -> avatarView.setImageBitmap(bitmap) },
                        onFail = { _, _ ->
                            AvatarView.setDefaultAvatar(avatarView)
                        },
                    )
                    // Returning here keeps the avatar shown; otherwise it is hidden below.
                    return
                }
            }
            // Reached when there is no screenshot info or either size is missing.
            avatarView.visible = false
        }
    }

    override fun replaceGeniusList(
        geniusList: List<GeniusModel?>,
        model: GeniusModel,
        apiCallBack: (AvatarView, String) -> Unit,
    ) {
        TODO("Not yet implemented")
    }

    override fun bindGeniusList(
        animations: List<GeniusModel?>,
        currentAnimation: GeniusModel,
        apiCallBack: (AvatarView, String) -> Unit
    ) {
        super.bindGeniusList(animations, currentAnimation, apiCallBack)
    }

    override fun addToParent() {
        super.addToParent()
    }
}
