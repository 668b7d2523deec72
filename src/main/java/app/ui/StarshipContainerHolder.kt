/*
 * Resolves the starship container service once, when the object is set up, and uses
 * StarshipContainerEmptyService when pluggableSpi finds none, so the field is never null.
 */
package app.ui

import com.bytedance.android.starship.strategy.IStarshipContainerService
import com.bytedance.android.starship.strategy.StarshipContainerEmptyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object StarshipContainerHolder {

    val starshipContainerService: IStarshipContainerService =
        pluggableSpi(IStarshipContainerService::class.java)
            ?: StarshipContainerEmptyService()
}
