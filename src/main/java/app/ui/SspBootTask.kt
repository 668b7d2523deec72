/*
 * Creates and starts the SSP context of a CommerceLandPageSSPLifeCycle, or skips the work when the
 * context already serves the requested ssp url.
 */
package app.ui

import com.bytedance.lynx.hybrid.ssp.base.SSPResponse
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

class SspBootTask(val cycle: CommerceLandPageSSPLifeCycle, val ssp: String, val scene: String, val reuse: Boolean, val parseResult: SSPResponse.Data, val ad: AwemeRawAd, val adWebModel: AdWebModel) : Runnable {
    override fun run() {
        MethodTracer.begin("CommerceLandPageSSPLifeCycle@86e2.boot\$1")
        try {
            cycle.bootSsp()
        } catch (throwable: Throwable) {
            // Ignorable throwables are swallowed; any other is rethrown.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable
            }
        }
        MethodTracer.end("CommerceLandPageSSPLifeCycle@86e2.boot\$1")
    }

    private fun CommerceLandPageSSPLifeCycle.bootSsp() {
        // An unlocked check, then a recheck under the lifecycle's lock, so two boots for one url
        // create only one context.
        if (sspContext?.url == ssp) {
            AdLogger.log("duplicate boot, url: $ssp", LogLevel.W, CommerceLandPageSSPLifeCycle.TAG)
            return
        }

        synchronized(this@bootSsp) {
            if (sspContext?.url == ssp) {
                AdLogger.log("duplicate boot, url: $ssp", tag = CommerceLandPageSSPLifeCycle.TAG)
                return
            }

            // scene and reuse must be stored before createSspContext, which reads them from the
            // lifecycle.
            this.scene = this@SspBootTask.scene
            this.reuse = this@SspBootTask.reuse
            sspContext = createSspContext(preconnectKey, preconnectKey, preconnectKey, parseResult, ad, adWebModel)
        }

        // start runs outside the lock, on whichever context is current at that moment.
        sspContext?.start()
        AdLogger.log("boot sspContext, sspContext $sspContext, url: $ssp", tag = CommerceLandPageSSPLifeCycle.TAG)
    }
}
