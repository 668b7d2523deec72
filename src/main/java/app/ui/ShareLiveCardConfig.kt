/*
 * Supplies binder settings for a shared live card: a replaceable tag provider, enabled fixed at
 * true, a scale fixed at 0.001 and a layout provider built from the assem. Only the tag provider
 * can change after construction, through setTagProvider.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.protocols.ShareLiveCardAssem
import kotlin.jvm.internal.AwS537S0100000_10

class ShareLiveCardConfig(assem: ShareLiveCardAssem) : BaseBinder3() {

    private var tagProvider: () -> String = AwS537S0100000_10(this, assem, 357)

    private val enabled: Boolean = true

    private val scale: Float = 0.001f

    private val layoutProvider: ClickListener12 =
        ExposureCallbackAdapter(assem, 1)

    override fun setTagProvider(provider: () -> String) {
        tagProvider = provider
    }

    override fun getTagProvider(): () -> String {
        return tagProvider
    }

    override fun getLayoutProvider(): ClickListener12 {
        return layoutProvider
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun getScale(): Float {
        return scale
    }
}
