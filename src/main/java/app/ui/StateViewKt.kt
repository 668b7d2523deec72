/*
 * Picks one composable per PageState, so changing the state swaps what is shown; ERROR is the only
 * branch that builds its own view with an icon, strings and a retry button.
 */
package app.ui

import androidx.compose.runtime.Composable
import com.ss.android.ugc.tiktok.lite.R

/**
 * 通用的配置化状态视图
 *
 * @param state     用于渲染的状态
 * @param keepContent 加载状态时渲染内容而非显示空状态视图
 * @param modifier  传递至内容及空状态视图的Modifier
 * @param onRetry   错误状态下重试的点击回调
 * @param content   NULL、EMPTY状态及keepContent为true的加载状态下渲染的内容
 */
@Composable
fun renderState(
    state: PageState,
    keepContent: Boolean,
    modifier: Modifier = Modifier,
    onRetry: (() -> kotlin.Unit)? = null,
    content: @Composable (Modifier) -> kotlin.Unit
) {
    when (state) {
        PageState.NULL -> content(modifier)
        PageState.LOADING -> if (keepContent) {
            // 显示loading状态内容
            content(modifier)
        } else {
            // With keepContent false, loading passes no icon, title or button, so EmptyStateView
            // falls back to its defaults.
            EmptyStateView(modifier = modifier, autoMirrored = true)
        }

        // onRetry may be null and is handed to RetryButton unchanged.
        PageState.ERROR -> EmptyStateView(
            modifier = modifier,
            autoMirrored = false,
            icon = rememberTuxIcon(TuxIcons.ErrorIcon),
            title = stringResource(id = R.string.t5n),
            description = stringResource(id = R.string.t5l),
            primaryButton = { RetryButton(onClick = onRetry) }
        )

        PageState.EMPTY -> content(modifier)
    }
}
