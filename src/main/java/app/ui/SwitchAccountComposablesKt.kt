/*
 * Renders the switch-account settings cell. SwitchAccount resolves a SwitchAccountVM via
 * AssemVMLazy from the current lifecycle and ViewModel store owners, reads its state value on each
 * composition and passes it to SwitchAccountContent. That content draws a BasicCell whose title
 * and icon come from the state. It shows the current user's avatar in the left icons slot and
 * forwards clicks as SwitchAccountEvent.Click through the state's eventSink.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil.compose.AsyncImage
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.login.cell.SwitchAccountVM

@Composable
fun SwitchAccountContent(
    state: SwitchAccountCellState,
    isFirst: Boolean,
    isLast: Boolean
) {
    val context = LocalContext.current
    // The URL is fetched from the account service on first composition only, and later
    // recompositions keep it even if the current user changes.
    val avatarUrl = remember {
        ServiceManager.get().getService(IAccountService::class.java).getCurrentUser().getAvatarUrl()
    }
    // A null titleResId becomes resource id 0, and a null icon falls back to DefaultAccountStyle.
    // The click lambda is rebuilt only when eventSink changes.
    BasicCell(
        isFirst = isFirst,
        isLast = isLast,
        title = stringResource(state.titleResId ?: 0),
        icon = rememberCellIcon(state.icon ?: DefaultAccountStyle),
        onClickCell = rememberClickHandler(remember(state.eventSink) {
            { state.eventSink(SwitchAccountEvent.Click(context)) }
        }),
        leftIcons = {

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The avatar is sized to AppIconStyle.DefaultIconSize and clipped to its circle
                // shape, followed by an 8 dp gap.
                AsyncImage(
                    model = avatarUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(AppIconStyle.DefaultIconSize)
                        .clip(AppIconStyle.CircleShape)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }

        }
    )
}

@Composable
fun SwitchAccount(
    isFirst: Boolean = false,
    isLast: Boolean = false,
    // 从当前 LifecycleOwner / ViewModelStoreOwner 获取 Assem ViewModel
    viewModel: SwitchAccountVM = run {
        val kClass = SwitchAccountVM::class
        // The key handed to AssemVMLazy is the ViewModel class's fully qualified name, remembered
        // per class.
        val keyFactory = remember(kClass) { { kClass.java.name } }
        val argumentsAcceptor = remember { { arguments: Any? -> arguments } }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Composing this cell outside any ViewModelStoreOwner fails here with
        // IllegalStateException.
        val storeOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("ViewModelStoreOwner cannot be null")
        LocalAssemHost.current
        AssemVMLazy<SwitchAccountVM>(
            viewModelProducer(lifecycleOwner, kClass),
            keyFactory,
            ArgumentsProvider(),
            LifecycleOwnerProvider(lifecycleOwner, false),
            ViewModelStoreOwnerProvider(storeOwner, false),
            if (lifecycleOwner is HasDefaultViewModelProviderFactory) {
                { lifecycleOwner.defaultViewModelProviderFactory }
            } else {
                // This fallback factory producer is used when the lifecycle owner has no default
                // ViewModel factory.
                DefaultFactoryProducer
            },
            argumentsAcceptor
        ).value
    }
) {
    AttachViewModel(viewModel)
    val state = MusicStateKt.collectState(viewModel).value
    SwitchAccountContent(
        state = state,
        isFirst = isFirst,
        isLast = isLast
    )
}
