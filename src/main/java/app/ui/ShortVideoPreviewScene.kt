/*
 * Shows a just-recorded video in one of two ways: as looping TTVideoEngine playback on a
 * TextureView when isPreview is set, or as a still image loaded from the same file path.
 * onCreateView inflates the layout. onActivityCreated then picks the hint and button views by
 * mode, hides every media view, wires click listeners and sets up one of the two display paths.
 * onPause and onResume pause or restart the player while isPlaying is set, and onDestroyView
 * releases the player and its Surface. The media views are lazy, so each one is created on first
 * access.
 */
package app.ui

import Y.ACListenerS126S0100000_7
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.adaptation.BaseScreenAdaptScene
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ttvideoengine.TTVideoEngine
import kotlin.jvm.internal.AwS534S0100000_7

public final class ShortVideoPreviewScene(
    public val isPreview: Boolean,
    public val statusBarFlag: ValueSupplier<Boolean>,
    public val videoPath: String,
    public val mode: RecordPageKind,
    public val contextHolder: ShortVideoContextHolder
) : Scene() {

    public val lazyScope = lazy(AwS534S0100000_7(this, 148))

    public var hintView: View? = null

    public var contentView: PreviewButton? = null

    public val lazyVideoView = lazy(AwS534S0100000_7(this, 146))

    public val lazyLoadingView = lazy(AwS534S0100000_7(this, 150))

    public val lazyPlaceholderView = lazy(AwS534S0100000_7(this, 147))

    public val lazyTextureView = lazy(AwS534S0100000_7(this, 149))

    /**
     * Assigned only in the isPreview branch of onActivityCreated. The other lifecycle methods
     * check isPreview or isInitialized before they use it.
     */
    public lateinit var player: TTVideoEngine

    public var isPlaying: Boolean = false

    /**
     * Released in onDestroyView together with the player.
     */
    public var surface: Surface? = null

    public val videoView: PreviewImageView
        get() = lazyVideoView.value as PreviewImageView

    public final fun adjustVideoSize(videoWidth: Int, videoHeight: Int, view: View) {
        // Both sizes must be positive; for example, 0 x 1920 leaves the view as it was.
        if (videoWidth > 0 && videoHeight > 0) {
            // Requires the parent scene to be a BaseScreenAdaptScene, or the cast fails. Only
            // width, height and top margin are taken from the computed params.
            val screenAdapter = (SceneUtils.findParentScene(this) as BaseScreenAdaptScene).getScreenAdapter()
            val layoutParams: FrameLayout.LayoutParams = screenAdapter.computeLayoutParams(videoWidth, videoHeight)
            val width: Int = layoutParams.width
            val height: Int = layoutParams.height
            val topMargin: Int = layoutParams.topMargin
            DensityUtils8.setSize(width, height, view)
            RtlUtils4.updateMargins(view, top = topMargin)
        }
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        when (this.mode) {
            RecordPageKind.AIGC -> {
                // The AIGC layout keeps its controls in a ViewStub. If the id is not a ViewStub,
                // or inflation returns null, an IllegalArgumentException is thrown.
                val findViewById2: View? = requireViewById(R.id.ake)
                if (findViewById2 is ViewStub) {
                    val inflate: View? = findViewById2.inflate()
                    if (inflate != null) {
                        this.contentView = inflate.findViewById<PreviewButton>(R.id.w3g)
                        this.hintView = inflate.findViewById<View>(R.id.r12)
                        val mActivity: Activity? = this.mActivity
                        // Sizing, background and text colour are all skipped when no activity is
                        // attached.
                        if (mActivity != null) {
                            // Hint and button share the screen width minus the side paddings
                            val width: Int = (ScreenUtils.getScreenWidth(mActivity) - DensityUtils8.dp2px(40.0f, mActivity).toInt()) / 2
                            val textView: View? = this.hintView
                            if (textView != null) {
                                val layoutParams: ViewGroup.LayoutParams? = textView.getLayoutParams()
                                if (layoutParams != null) {
                                    layoutParams.width = width
                                }
                                ViewUtils5.setViewLayoutParams(textView, layoutParams)
                            }
                            val textView2: View? = this.hintView
                            if (textView2 != null) {
                                val gradientDrawableBuilder: GradientDrawableBuilder = GradientDrawableBuilder()
                                gradientDrawableBuilder.backgroundColorAttr = R.attr.dz
                                textView2.setBackground(gradientDrawableBuilder.build(mActivity))
                            }
                            (this.hintView as TuxTextView).setTextColorRes(R.attr.e5)

                            val button: PreviewButton? = this.contentView
                            if (button != null) {
                                val layoutParams2: ViewGroup.LayoutParams? = button.getLayoutParams()
                                if (layoutParams2 != null) {
                                    layoutParams2.width = width
                                }
                                ViewUtils5.setButtonLayoutParams(button, layoutParams2)
                            }
                        }
                    } else {
                        throw IllegalArgumentException("Required value was null.".toString())
                    }
                } else {
                    throw IllegalArgumentException("Required value was null.".toString())
                }
            }

            else -> {
                this.contentView = requireViewById(R.id.on8)
                this.hintView = requireViewById(R.id.od8)
                // With the status-bar flag set, the hint is pushed below the status bar. For
                // example, a 72 px bar plus a 24 px acw dimension gives a 96 px top margin. The
                // hint's params must be MarginLayoutParams for the cast to succeed.
                if (this.statusBarFlag.get()) {
                    val textView4: View? = this.hintView
                    val layoutParams3: ViewGroup.MarginLayoutParams = textView4?.getLayoutParams() as ViewGroup.MarginLayoutParams
                    layoutParams3.topMargin = ScreenUtils.getStatusBarHeight(this.mActivity) + resources.getDimensionPixelSize(R.dimen.acw)
                    val textView5: View? = this.hintView
                    if (textView5 != null) {
                        ViewUtils5.setViewLayoutParams(textView5, layoutParams3)
                    }
                }
            }
        }
        // 0 and 8 are View.VISIBLE and View.GONE. The controls are shown, and all four media views
        // start hidden until one display path turns its own view on.
        val view: PreviewButton? = this.contentView
        if (view != null) {
            ViewUtils5.setButtonVisibility(view, 0)
        }
        val view2: View? = this.hintView
        if (view2 != null) {
            ViewUtils5.setViewVisibility(0, view2)
        }
        ViewUtils5.setImageVisibility(this.lazyLoadingView.value as PreviewImageView, 8)
        ViewUtils5.setPlaceholderVisibility(this.lazyPlaceholderView.value as PlaceholderView, 8)
        ViewUtils5.setImageVisibility(this.videoView, 8)
        ViewUtils5.setTextureVisibility(this.lazyTextureView.value as TextureView, 8)
        val textView6: View? = this.hintView
        if (textView6 != null) {
            ViewUtils5.setViewClickListener(ACListenerS126S0100000_7(this, 38), textView6)
        }
        val button2: PreviewButton? = this.contentView
        if (button2 != null) {
            ViewUtils5.setButtonClickListener(button2, ACListenerS126S0100000_7(this, 39))
        }
        // Preview path: plays the file in a loop on the TextureView, then returns early so the
        // still-image steps below are skipped.
        if (this.isPreview) {
            ViewUtils5.setImageVisibility(this.videoView, 8)
            ViewUtils5.setTextureVisibility(this.lazyTextureView.value as TextureView, 0)
            val tTVideoEngine: TTVideoEngine = TTVideoEngine(this.getApplicationContext(), 0)
            this.player = tTVideoEngine
            tTVideoEngine.LJJLJLI("preview")
            this.player.setLooping(true)
            this.player.LJIJJ(this.videoPath)
            this.player.LJJIJ(PreviewEngineListener(this))
            (this.lazyTextureView.value as TextureView).setSurfaceTextureListener(PreviewSurfaceListener(this))
            return
        }
        // Still path: the file path becomes a URI string for the image loader. The image is then
        // shown and sized to the camera model's recorded width and height.
        ImageLoader8.load(videoView, FileUtils3.toUri(this.videoPath).toString(), -1, -1)
        ViewUtils5.setImageVisibility(this.videoView, 0)
        ViewUtils5.setImageVisibility(this.lazyLoadingView.value as PreviewImageView, 8)
        ViewUtils5.setPlaceholderVisibility(this.lazyPlaceholderView.value as PlaceholderView, 8)
        ViewUtils5.setTextureVisibility(this.lazyTextureView.value as TextureView, 8)
        val shortVideoContext: ShortVideoContext = this.contextHolder.shortVideoContext
        adjustVideoSize(shortVideoContext.cameraComponentModel.mVideoWidth, shortVideoContext.cameraComponentModel.mVideoHeight, videoView)
        ImageScaleApplier.apply(videoView, DpConverter.dpToPx(20.0f))
    }

    public override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return ViewUtils5.inflate(layoutInflater, R.layout.c7l, viewGroup, false)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // The player exists only on the preview path, so the isInitialized check keeps non-preview
        // scenes from touching it. The surface is released only in this same branch.
        if (::player.isInitialized) {
            this.player.release()
            val s: Surface? = this.surface
            if (s != null) {
                s.release()
            }
        }
    }

    public override fun onPause() {
        super.onPause()
        // isPreview means the player was created in onActivityCreated, and isPlaying limits the
        // pause to playback that has started.
        if (this.isPreview && this.isPlaying) {
            this.player.pause()
        }
    }

    public override fun onResume() {
        super.onResume()
        if (this.isPreview) {
            // If playback has started, the loading views are hidden and the player resumes.
            // Otherwise the loading image and placeholder are shown while playback is pending.
            if (this.isPlaying) {
                ViewUtils5.setImageVisibility(this.lazyLoadingView.value as PreviewImageView, 8)
                ViewUtils5.setPlaceholderVisibility(this.lazyPlaceholderView.value as PlaceholderView, 8)
                this.player.play()
                return
            }
            ViewUtils5.setImageVisibility(this.lazyLoadingView.value as PreviewImageView, 0)
            ViewUtils5.setPlaceholderVisibility(this.lazyPlaceholderView.value as PlaceholderView, 0)
        }
    }
}
