/*
 * On subscribe, looks up a cached instance for the scene in the fragment's ecomModels and creates
 * one through the TarsSharedInterface SPI when none is cached, logging which case applied. The
 * instance, cast to IntelligentManager, gets a BackgroundRequestCallback carrying the emitter, and
 * any non-null instance is then stored under the scene key.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2
import com.ss.android.ugc.aweme.tars.TarsSharedInterface

/**
 * Reuses or creates the Tars instance for [scene] and forwards its result to the emitter.
 */
class SceneBitmapLoader<T>(
    private val fragment: VisualSearchBackgroundFragmentV2,
    private val scene: String,
    private val params: Map<String, Any?>,
) : EmitterSource<T> {

    override fun subscribe(emitter: ResultEmitter<T>) {
        // The same ValueRef is handed to BackgroundRequestCallback, so the loader and the callback
        // hold one shared holder.
        val tarInst = ValueRef<Any?>()
        tarInst.element = fragment.ecomModels[scene]
        if (tarInst.element == null) {
            val tSharedInterface = pluggableSpi(TarsSharedInterface::class.java)
            tarInst.element = tSharedInterface?.createInstance(scene, null)
            StringBuilderUtils.log(
                StringBuilderUtils.obtain()
                    .append("scene:").append(scene)
                    .append(", OdEnable:").append(SmartObjectDetectSettings.isEnabled())
                    .append(", bitmap:").append(params["img"]).append('/').append(params["ocr_img"])
                    .append(", thread=").append(ViewUtils5.currentThreadName())
                    .append(", tarInst:").append(tarInst.element)
            )
        } else {
            StringBuilderUtils.log(StringBuilderUtils.obtain().append("scene:").append(scene).append(", not null"))
        }
        (tarInst.element as IntelligentManager?)?.setListener(
            BackgroundRequestCallback(
                tarInst,
                params,
                fragment,
                scene,
                emitter
            )
        )
        // Only a non-null instance is stored. When the SPI or instance creation returns null, the
        // cache stays empty and no listener is set.
        tarInst.element?.also { (fragment.ecomModels as HashMap<String, Any>)[scene] = it }
    }

}
