/*
 * Supplies the social avatar creation view model, passing the entry data and a result callback
 * into its constructor.
 */
package app.ui

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2

class SocialAvatarViewModelFactory(
    val service: SocialAvatarEntryData,
    val onResult: (Intent) -> Unit,
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds the same view model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SocialAvatarCreationViewModelV2(service, onResult) as T
    }
}
