/*
 * Hosts a rounded loading card that shows either a shader effect or a looping animation, with a
 * percentage label. setLoadingState rebuilds the whole child tree on every call. In loading mode
 * it picks a static image, a texture-based GL view or a GL surface view, and feeds the two GL
 * paths shader sources from raw resources plus default uniforms; otherwise it inflates a simpler
 * layout. setProgress updates the label and starts the animation, and reset sets the label back to
 * zero and pauses the GL surface view.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.NumberFormat
import java.util.Locale

class TakoLoadingView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private var lottieView: AnimationView? = null
    private var progressText: TextView? = null
    private var glView: GlBgShaderView? = null
    private var textureView: GlTextureView? = null
    private var fallbackImage: ImageView? = null
    /**
     * With the English percent format, 0.42 formats as "42%", so callers divide the 0–100 value by
     * 100 first.
     */
    private val percentFormat = NumberFormat.getPercentInstance(Locale.ENGLISH)
    /**
     * Holds the last loading config; a non-loading call stores TakoImageLoadingConfig(0) instead,
     * and reset reads its useStaticStub.
     */
    private var config: TakoImageLoadingConfig = TakoImageLoadingConfig(0)

    /**
     * Clips the target to a 16dp rounded outline, the same radius as the loading background.
     */
    private fun setupTakoOutline(target: View) {
        target.outlineProvider = RoundedOutlineProvider(DimensionUtils2.toPixelSize(DpConverter2.toPx(16)))
        target.clipToOutline = true
    }

    fun setLoadingState(isLoading: Boolean, config: TakoImageLoadingConfig) {
        this.config = if (isLoading) config else TakoImageLoadingConfig(0)
        // Recorded before removeAllViews; the cached children are then cleared so no view from the
        // previous state is reused.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
        glView = null
        textureView = null
        fallbackImage = null

        if (isLoading) {
            // The loading layout holds all three render candidates; each branch below shows one
            // and hides the others.
            FrameLayout.inflate(context, R.layout.frk, this)
            background = GradientDrawableBuilder().apply {
                cornerRadius = DpConverter2.toPx(16)
            }.build(context)
            textureView = findViewById(R.id.wlv)
            glView = findViewById(R.id.wli)
            fallbackImage = findViewById(R.id.wlm)

            if (config.useStaticStub) {
                fallbackImage?.setImageResource(config.staticStubRes)
                fallbackImage?.let { setupTakoOutline(it) }
                fallbackImage?.let { ViewUtils.show(it) }
                glView?.let { ViewUtils.hide(it) }
                textureView?.let { ViewUtils.hide(it) }
            } else {
                fallbackImage?.let { ViewUtils.hide(it) }
                // readRawText catches every exception, so a missing resource gives an empty source
                // instead of an error.
                val hexagonSource = readRawText(R.raw.tako_hexagon_vert, context)
                val meshSource = readRawText(R.raw.tako_mesh_compressed, context)

                // The flag chooses between the texture-based renderer and the GL surface view
                if (UseGlSurfaceFlag.enabled.value) {
                    textureView?.let { ViewUtils.show(it) }
                    glView?.let { ViewUtils.hide(it) }
                    textureView?.let { gl ->
                        val uniforms = createDefaultUniforms()
                        with(gl.renderer) {
                            this.hexagonSource = hexagonSource
                            this.meshSource = meshSource
                            this.compressed = true
                            updateUniforms(uniforms)
                        }
                        setupTakoOutline(gl)
                    }
                } else {
                    glView?.let { ViewUtils.show(it) }
                    textureView?.let { ViewUtils.hide(it) }
                    glView?.let { gl ->
                        gl.setSources(hexagonSource, meshSource, true, createDefaultUniforms())
                        setupTakoOutline(gl)
                    }
                }
            }
        } else {
            FrameLayout.inflate(context, R.layout.frj, this)
        }

        // Looked up after either branch; the safe calls tolerate a layout without these ids.
        lottieView = findViewById(R.id.k07)
        lottieView?.apply {
            if (isLoading) {
                setAnimation(R.raw.tux_lottie_common_tako_generatingimage_loading)
            } else {
                // With the new animation the view is enlarged to a 180dp square before the asset
                // is loaded by file name.
                val fileName = if (LottieFlags.isNewAnimation()) {
                    val lp = layoutParams
                    lp.width = DimensionUtils2.toPixelSize(DpConverter2.toPx(180))
                    lp.height = DimensionUtils2.toPixelSize(DpConverter2.toPx(180))
                    ViewUtils5.updateLayoutParams(this, lp)
                    "tako_ttl_loading_tux_lottie_new.json"
                } else {
                    "tako_ttl_loading_tux_lottie.json"
                }
                setAnimation(fileName)
            }
            // -1 equals ValueAnimator.INFINITE, so the animation loops until it is cancelled.
            repeatCount = -1
            repeatMode = ValueAnimator.RESTART
        }
        progressText = findViewById(R.id.k08)
    }

    fun reset() {
        // 0.0 / 100.0 formats as "0%".
        progressText?.text = percentFormat.format(0.0 / 100.0)
        lottieView?.cancelAnimation()
        // In static stub mode only the label and animation are reset.
        if (config.useStaticStub) return
        // Only the GL surface path is paused; the texture path is left running, and errors from
        // onPause are ignored.
        if (!UseGlSurfaceFlag.enabled.value) {
            try {
                glView?.onPause()
            } catch (e: Exception) {
            }
        }
    }

    fun setProgress(progress: Int) {
        // Out-of-range values are clamped: 150 shows "100%", -5 shows "0%" and 42 shows "42%".
        val clamped = progress.coerceIn(0, 100)
        progressText?.text = percentFormat.format(clamped.toDouble() / 100.0)
        // Playback starts on the first progress update and is not restarted while it is running.
        lottieView?.let {
            if (!it.isAnimating) it.playAnimation()
        }
    }

    companion object {
        /**
         * Shared defaults for both GL paths: unit speed and scale, zero offset and position, two
         * colours over black, and a black background.
         */
        @JvmStatic
        fun createDefaultUniforms() = TuxShaderUniforms(
            uSpeed = 1.0f,
            uTimeOffset = 0.0f,
            uLightness = -0.03f,
            uPosition = listOf(0.0f, 0.0f),
            uScale = listOf(1.0f, 1.0f),
            uColor1 = Color.rgb(75, 183, 219),
            uColor2 = Color.rgb(0, 0, 0),
            uColor3 = Color.rgb(32, 154, 93),
            uColor4 = Color.rgb(0, 0, 0),
            uBgColor = Color.BLACK,
            uComplex = 1.0f,
            uMorph = 0.5f
        )

        // Reads a raw resource as text; any failure yields an empty string
        @JvmStatic
        fun readRawText(id: Int, context: Context): String = try {
            context.resources.openRawResource(id).use { stream ->
                BufferedReader(InputStreamReader(stream)).use { reader ->
                    val builder = StringBuilder()
                    // Every line, the last included, is followed by '\n'; an empty resource yields
                    // an empty string.
                    reader.forEachLine { builder.append(it).append('\n') }
                    builder.toString()
                }
            }
        } catch (e: Exception) {
            ""
        }
    }
}
