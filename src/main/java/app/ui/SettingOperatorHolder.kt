/*
 * Looks up the reply-setting API lazily through the service manager and returns a repository built
 * over this holder as its operator.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.api.LiveReplySettingApi

class SettingOperatorHolder : OperatorHolder<Any> {
    /**
     * The service lookup runs only when value is first read.
     */
    val lazyApi: LazyValue<Any> = LazyFactory.create { ServiceManager.get().getService(LiveReplySettingApi::class.java) }

    val holder: LiveReplySettingRepository = LiveReplySettingRepository(this)

    override fun release() {
    }

    override fun getOperator(): ApiOperator {
        return holder
    }
}
