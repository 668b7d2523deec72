/*
 * Fragment showing a preview surface for a template slot and mirroring camera-player state into
 * its views. onCreateView inflates the layout, keeps the surface and the use-clip view in fields,
 * rounds the surface, sets two icons, and routes play and use-clip clicks to the NleVideoEditor
 * view model. onActivityCreated, which runs after the view exists, binds state fields to those
 * views: clips are stored in clipItems, a layout-mode change re-lays out the surface, showUseClip
 * toggles the use-clip view, and enablePlay sets the surface's enabled flag. The companion copies
 * a file under a generated unique name.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TemplateSlotPreviewComponent(val shortVideoContext: ShortVideoContext) : BaseFragment2<CameraPlayerDataState, CameraPlayerAction>() {
    var nleEditor: NLEEditor? = null
    var previewSurface: SurfaceView? = null
    var hiddenView: View? = null
    var clipItems: List<ClipInfo2>? = null

    /**
     * Resolves to the root view returned from onCreateView, so it must not be read before the view
     * is created.
     */
    private val backgroundView: View by lazy { view }
    val viewModel: NleVideoEditor by lazy { NleVideoEditor.of(requireActivity()) }
    private val secondIconDrawable: Drawable? by lazy { DrawableUtils.loadDrawable(requireActivity(), R.drawable.a2f) }
    private val firstIconDrawable: Drawable? by lazy { DrawableUtils.loadDrawable(requireActivity(), R.drawable.a2m) }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        BaseFragment2.bindState(this, state, CameraPlayerDataState::clips) { clips ->
            clipItems = clips
        }
        BaseFragment2.bindState(this, state, CameraPlayerDataState::layoutMode) { _ ->
            previewSurface?.requestLayout()
        }
        // The use-clip view is null until onCreateView stores it, in which case the visibility
        // change is skipped.
        BaseFragment2.bindState(this, state, CameraPlayerDataState::showUseClip) { show ->
            val view = hiddenView
            if (view != null) {
                ViewInterceptor.setVisibility(if (show) View.VISIBLE else View.GONE, view)
            }
        }
        BaseFragment2.bindState(this, state, CameraPlayerDataState::enablePlay) { enablePlay ->
            previewSurface?.isEnabled = enablePlay
        }
        // Swallow clicks on the background so they do not reach the camera below.
        ViewInterceptor.setClickListener({ }, backgroundView)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): ViewGroup {
        val inflate = ViewInterceptor.inflate(inflater, R.layout.aa5, viewGroup, false) as ViewGroup
        val findViewById = inflate.findViewById<View>(R.id.s_y) as SurfaceView
        ViewInterceptor.setLayer(findViewById, 0)
        this.previewSurface = findViewById
        // 20 dp in pixels is passed with 2 to TargetOutlineProvider, and clipping to the outline
        // makes the surface take that shape.
        val f = DisplayUtils.dpToPxSystem(20.0f)
        findViewById.setClipToOutline(true)
        findViewById.setOutlineProvider(TargetOutlineProvider(f, 2))
        val firstIcon = inflate.findViewById<View>(R.id.jnx) as TuxIconView?
        firstIcon?.setImageDrawable(firstIconDrawable)
        val secondIcon = inflate.findViewById<View>(R.id.jph) as TuxIconView?
        secondIcon?.setImageDrawable(secondIconDrawable)
        val findViewById2 = inflate.findViewById<View>(R.id.cik)
        if (findViewById2 != null) {
            ViewInterceptor.setClickListener({ viewModel.togglePlay() }, findViewById2)
        }
        val findViewById3 = inflate.findViewById<View>(R.id.ckr)
        if (findViewById3 != null) {
            ViewInterceptor.setClickListener({ viewModel.useCurrentClip() }, findViewById3)
        }
        // Same id as the click target above, so the use-clip button is also the view whose
        // visibility showUseClip controls; it starts GONE.
        val findViewById4 = inflate.findViewById<View>(R.id.ckr)
        this.hiddenView = findViewById4
        if (findViewById4 != null) {
            ViewInterceptor.setVisibility(View.GONE, findViewById4)
        }
        return inflate
    }

    companion object {
        @JvmStatic
        fun saveSourceFile(sourcePath: String, targetDir: String, namePrefix: String, extension: String): String? {
            val sourceFile: File = LocalFile(sourcePath)
            // Returns null without creating the target directory when the source is absent.
            if (!sourceFile.exists()) {
                "Source file not found: $sourcePath"
                return null
            }
            val targetDirFile: File = LocalFile(targetDir)
            if (!targetDirFile.exists()) {
                targetDirFile.mkdirs()
            }
            // Name is prefix, a timestamp down to milliseconds and a random 0 to 999 value; for
            // prefix clip and extension .mp4 it looks like clip_<timestamp>_417.mp4. The extension
            // is appended as given, so it must carry its own dot.
            val format = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(Date())
            val str = "${namePrefix}_${format}_${(Math.random() * 1000).toInt()}$extension"
            val targetFile: File = LocalFile(targetDir, str)
            EmptyStringChecker.copyFile(sourceFile.path, targetFile.path)
            // The absolute path of the new file is returned.
            return targetFile.absolutePath
        }
    }
}
