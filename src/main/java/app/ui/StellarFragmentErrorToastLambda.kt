/*
 * Shows a five-second cancelable top toast each time the view model's error flow emits, if
 * topToastEnabled is set.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarFragment
import com.ss.android.ugc.tiktok.lite.R

/**
 * 订阅加载错误并展示顶部提示
 */
private suspend fun StellarFragment<*, *>.StellarFragmentErrorToastLambda() {
    viewModel.errorFlow
        .collect {
            if (topToastEnabled) {
                // Any exception thrown while showing the toast is caught and dropped, so
                // collection keeps going.
                kotlin
                    .runCatching {
                        showTopTopToast(
                            R.string.cas,
                            TopToastParams(durationSeconds = 5),
                            cancelable = { true },
                        )
                    }
            }
        }
}
