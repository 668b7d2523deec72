/*
 * Opens the creator tool for a semi-pop click through the lazily held service.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.services.ICreatorToolService
import com.ss.android.ugc.profile.business.user.creator.product.SemiPopCreatorToolProtocol

private suspend fun SemiPopCreatorToolProtocol.componentClick() {
    // A null or mistyped service makes the cast throw, which is caught, so nothing opens.
    runCatching {
        (creatorToolServiceLazy.value as ICreatorToolService).openCreatorTool()
    }
}
