/*
 * Ignores the result and calls setState on the view model with an object built from the view model
 * and 28.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.banner.SettingsBannerVM
import kotlin.jvm.internal.AwS592S0100000_30

class SettingsBannerCallback(
    val viewModel: SettingsBannerVM
) : PrivacyCallback2<Any?> {

    override fun onResult(result: Any?) {
        val vm = viewModel
        vm.setState(
            AwS592S0100000_30(vm, 28)
        )
    }
}
