/*
 * Shows a single photo in a framed container, loads it through PhotoBinder, and manages a
 * load-status overlay, a live-photo badge, a tag view and an optional live-photo layout. The
 * static bindPhoto is the entry point. It stores photoInfo, aweme and loadStartTime on the view
 * before starting the load, because the PhotoLoadListener2 and PhotoViewMonitor created with this
 * view read those fields from their callbacks. PhotoExperiment decides which layout is inflated
 * and how the overlay is obtained: either found directly, or left as a stub that the listener
 * inflates after a failure. Debug details are gathered into map only when DebugFlag is on.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.ViewStubCompat
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import com.ss.android.ugc.tiktok.lite.R

class SinglePhotoView(
    context: Context,
    attrs: AttributeSet?
): FrameLayout(context, attrs, 0) {

    companion object {
        @JvmStatic
        fun bindPhoto(
            photoView: SinglePhotoView,
            photoImage: PhotoModeImage?,
            photoPosition: Int,
            photoSize: Pair<Int, Int>,
            aweme: Aweme?,
            scaleType: ImageView.ScaleType,
            hide: Boolean,
            lifecycleOwner: LifecycleOwner,
            isFromReplace: Boolean = false,
            itemViewType: Int = 0,
            alignStart: Boolean = false,
        ) {
            // These three fields must be set before loadPhotoImage below, because the load
            // callbacks read them. loadStartTime here is the starting point of the duration
            // reported on failure.
            photoView.photoInfo = PhotoInfo(photoImage, photoSize, photoPosition, alignStart)
            photoView.loadStartTime = System.currentTimeMillis()
            photoView.aweme = aweme
            val photoWidth = photoSize.first
            val photoHeight = photoSize.second
            if (DebugFlag.isEnabled()) {
                // map is filled only here and only in debug mode; outputText reads it back.
                photoView.map.apply {
                    put("img_size", "${photoImage?.width} x ${photoImage?.height}\n ratio: ${photoImage?.aspectRatio}")
                    put("container_size", "${photoSize.first} x ${photoSize.second}")
                    put("img_scale_type", scaleType.toString())
                }
            }
            photoView.imgView.also {
                val lp_ = photoView.imgView.layoutParams
                // Gravity is changed only when the image's params are FrameLayout params;
                // otherwise null is passed on.
                val currentLayoutParams = if (lp_ is FrameLayout.LayoutParams) {
                    lp_.apply {
                        gravity = if (alignStart) {
                            Gravity.START
                        } else {
                            Gravity.CENTER
                        }
                    }
                } else {
                    null
                }
                ViewSetter.setLayoutParamsExcludeNull(it, currentLayoutParams)
            }
            // Aligns the status overlay the same way as the image.
            photoView.updateStatusViewGravity(alignStart)
            photoView.imgView.let { imageView ->
                imageView.layoutParams?.let {
                    // The image takes the container size from photoSize, for example 1080 x 720.
                    it.width = photoWidth
                    it.height = photoHeight
                    ViewSetter.setLayoutParams(imageView, it)
                }
            }
            photoView.imgView.scaleType = scaleType

            // With the experiment on, the overlay is hidden at bind time and only shown by
            // PhotoLoadListener2 after a failure. Otherwise it starts in LOADING, sized to the
            // photo, and the tap listener set below retries the same load.
            if (PhotoExperiment.isEnabled()) {
                photoView.photoStatusView?.let { ViewSetter.setVisibility(View.GONE, it) }
            } else {
                photoView.photoStatusView?.setStatus(PhotoStatus.LOADING)
                photoView.photoStatusView?.let { statusView ->
                    statusView.layoutParams?.let {
                        it.width = photoWidth
                        it.height = photoHeight
                        ViewSetter.setLayoutParams(statusView, it)
                    }
                }
            }
            // The last argument is true only for photoStyle 0.
            PhotoBinder.loadPhotoImage(photoImage, photoView.imgView, photoSize, aweme, photoView.monitorListener, photoView.imgView.context, photoPosition, photoView.imageDisplayListener, photoView.photoStyle == 0)

            if (DebugFlag.isEnabled()) {
                photoView.debugTextView.text = photoView.outputText
                ViewSetter.setTextVisibility(photoView.debugTextView, View.VISIBLE)
            }
            // The badge is visible only for a bind that is not a replacement, and only when
            // AwemeTypeChecker.isLivePhoto holds for this position.
            ViewSetter.setIconVisibility(
                photoView.livePhotoIcon,
                if (!isFromReplace && AwemeTypeChecker.isLivePhoto(photoPosition, aweme)) View.VISIBLE else View.GONE
            )
            // The lambda builds a tag view for the given itemViewType when bindTag needs one.
            PhotoTagUtils.bindTag(photoView.photoTagView, isFromReplace) {
                PhotoTagUtils.createTagView(photoView.context, itemViewType)
            }
            // On the experiment path, PhotoLoadListener2 installs the retry listener instead,
            // after a failure.
            if (!PhotoExperiment.isEnabled()) {
                photoView.photoStatusView?.setRootClickListener {
                    PhotoBinder.loadPhotoImage(photoImage, photoView.imgView, photoSize, aweme, photoView.monitorListener, photoView.imgView.context, photoPosition, photoView.imageDisplayListener, photoView.photoStyle == 0)
                }
            }

            // Style 1 drops the container's corner radius. Style 0 keeps it and gets the stroked
            // background from init.
            if (photoView.photoStyle == 1) {
                photoView.photoViewLayout.radius = 0f
            }

            // "hide" set: the live photo layout is created or shown; otherwise it is hidden or removed
            if (ABTestFlag.enabled.value) {
                // In this variant a layout that is no longer needed is kept and only animated to
                // GONE. A later bind with hide set then makes it visible again and rebinds it
                // instead of creating a new one.
                if (hide) {
                    if (photoView.livePhotoLayout == null) {
                        // A new layout is as wide as the photo and wraps its height. removeSelf()
                        // is called before it is added to the container.
                        photoView.livePhotoLayout = LivePhotoLayout(photoView.context).apply {
                            bindCreator(aweme, lifecycleOwner)
                            val params = FrameLayout.LayoutParams(photoWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                            removeSelf()
                            layoutParams = params
                        }
                        photoView.photoViewLayout.addView(photoView.livePhotoLayout)
                    } else {
                        photoView.livePhotoLayout?.apply {
                            val currentVisibility = visibility
                            visibility = View.VISIBLE
                            VisibilityAnimator.animate(currentVisibility, View.VISIBLE, this)

                            bindCreator(aweme, lifecycleOwner)
                            layoutParams.width = photoWidth
                        }
                    }
                } else {
                    photoView.livePhotoLayout?.let {
                        val currentVisibility = it.visibility
                        it.visibility = View.GONE
                        VisibilityAnimator.animate(currentVisibility, View.GONE, it)
                    }
                }
            } else {
                // In this variant hiding removes the layout from the container and clears the
                // field, so the next bind with hide set creates a fresh one.
                if (hide) {
                    if (photoView.livePhotoLayout == null) {
                        photoView.livePhotoLayout = LivePhotoLayout(photoView.context).apply {
                            bindCreator(aweme, lifecycleOwner)
                            val params = FrameLayout.LayoutParams(photoWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                            removeSelf()
                            layoutParams = params
                        }
                        photoView.photoViewLayout.addView(photoView.livePhotoLayout)
                    } else {
                        photoView.livePhotoLayout?.apply {
                            bindCreator(aweme, lifecycleOwner)
                            layoutParams.width = photoWidth
                        }
                    }
                } else {
                    photoView.livePhotoLayout?.apply {
                        val parent = photoView.photoViewLayout
                        // The removal point is recorded before removeView runs.
                        RemoveViewCausedNPEChecker.recordViewRemovedPoint(parent, this)
                        parent.removeView(this)
                        photoView.livePhotoLayout = null
                    }
                }
            }
        }
    }

    private val livePhotoIcon by lazy {
        findViewById<TuxIconView>(R.id.pt9)
    }

    /**
     * Non-null only while a live photo layout has been created and not removed by the non-AB
     * branch.
     */
    var livePhotoLayout: LivePhotoLayout? = null

    private val photoTagView by lazy {
        findViewById<FrameLayout>(R.id.pta)
    }

    /**
     * Does nothing until the overlay exists. It sets gravity START or CENTER on the image view's
     * FrameLayout params and then assigns that same params object to the overlay after
     * removeSelf(). Both views therefore share one params instance. If the image's params are not
     * FrameLayout params, the overlay gets null.
     */
    fun updateStatusViewGravity(alignStart: Boolean) {
        photoStatusView?.let { loadView ->
            val lp_ = imgView.layoutParams
            val currentLayoutParams = if (lp_ is FrameLayout.LayoutParams) {
                lp_.apply {
                    gravity = if (alignStart) {
                        Gravity.START
                    } else {
                        Gravity.CENTER
                    }
                }
            } else {
                null
            }
            loadView.removeSelf()
            loadView.layoutParams = currentLayoutParams
        }
    }

    private val photoViewLayout by lazy {
        findViewById<RadiusLayout>(R.id.publishView)
    }

    val imgView by lazy {
        findViewById<SmartImageView>(R.id.f7d)
    }
    /**
     * init sets only one of these two, depending on PhotoExperiment. PhotoLoadListener2 may later
     * fill photoStatusView from the stub.
     */
    var statusViewStub: ViewStubCompat? = null
    var photoStatusView: PhotoStatusView? = null
    val debugTextView by lazy {
        findViewById<TuxTextView>(R.id.a5d)
    }
    val photoCountView by lazy {
        findViewById<TuxTextView>(R.id.a9_)
    }

    val map: MutableMap<String, String> by lazy {
        mutableMapOf()
    }

    var photoInfo: PhotoInfo? = null
    var loading = false
    /**
     * Holds wall-clock milliseconds. It is set by bindPhoto and on each successful load, and read
     * when a failure is reported.
     */
    var loadStartTime: Long = 0

    /**
     * Both listeners hold this view, read its fields during loads, and are passed to every
     * loadPhotoImage call.
     */
    val monitorListener: ImageMonitorListener = PhotoViewMonitor(this)

    val imageDisplayListener: ImageLoadListener = PhotoLoadListener2(this)

    /**
     * A key absent from map prints as "null" through the string template.
     */
    val outputText: String
        get() {
            var result = ""
            result += "size(w x h):\n ${map["img_size"]}\n"
            result += "container (w x h):\n ${map["container_size"]}\n"
            result += "duration: ${map["duration"]}\n"
            result += "source: ${map["source"]}\n"
            result += "position: ${photoInfo?.position}\n"
            result += "aweme_id, ${aweme?.aid}\n"
            return result
        }

    var aweme: Aweme? = null
    var photoStyle = 0
    var showRetry = true

    /**
     * init is declared after all property initializers, so showRetry is already true when used as
     * the attribute default, and both listeners already exist.
     */
    init {
        if (PhotoExperiment.isEnabled()) {
            inflate(context, R.layout.cd9, this)
        } else {
            inflate(context, R.layout.cd8, this)
        }
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, styleable.FriendsV3SinglePhotoView)
            // Attributes that are absent keep photoStyle 0 and showRetry true.
            photoStyle = typedArray.getInt(styleable.FriendsV3SinglePhotoView_photoStyle, 0)
            this.showRetry = typedArray.getBoolean(styleable.FriendsV3SinglePhotoView_showRetry, showRetry)
            typedArray.recycle()
        }
        // Style 0 gets a stroked, rounded, filled background built from theme attributes; other
        // styles get no background from here.
        if (photoStyle == 0) {
            this.background = BackgroundBuilder().apply {
                strokeWidth = 0.5.toPx().toDimen()
                fillColorRes = R.attr.zc
                cornerRadius = 8.toPx()
                strokeColorRes = R.attr.zb
            }.build(context)
        }
        // With the experiment on, only the stub is found here, and the overlay is created later on
        // failure.
        if (PhotoExperiment.isEnabled()) {
            statusViewStub = findViewById(R.id.pt_)
        } else {
            photoStatusView = findViewById(R.id.pta)
        }
    }
}
