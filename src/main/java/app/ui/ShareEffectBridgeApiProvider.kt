package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.shareeffect.IMShareEffectBridgeApi

/**
 * 共享特效能力Api 提供者
 */
object ShareEffectBridgeApiProvider {
    /**
     * Looked up once on first access; later reads reuse that instance.
     */
    val bridgeApi by lazy {
        ServiceManager.get().getService(IMShareEffectBridgeApi::class.java)
    }
}
