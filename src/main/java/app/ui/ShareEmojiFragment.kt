/*
 * Loads or caches emoji data for a share panel and wires up its views. onCreate either loads the
 * emoji list in the view model's scope or, for a non-empty clearLocalFlowStr, records a new id in
 * the extras and the usage cache. onViewCreated observes the list only in the loading case, plus
 * the shared selection and loading state. The lazy view model and controller may be null, and the
 * steps that use them are then skipped.
 */
package app.ui

import Y.AObserverS201S0100000_14
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.internalshare.impl.emoji.ShareEmojiViewModel
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS408S0200000_14
import kotlin.jvm.internal.AwS541S0100000_14
import kotlinx.coroutines.launch

class ShareEmojiFragment(panelParams: SharePanelParams2) : ShareBaseFragment(panelParams) {
    var emojiView: View? = null

    val emojiViewModelLazy = lazy(AwS541S0100000_14(this, 2062))

    val emojiControllerLazy = lazy(AwS408S0200000_14(this, panelParams, 82))

    override fun onTargetSelected(sp: SharePackage) {
        (emojiControllerLazy.value as ShareEmojiViewController?)?.onTargetSelected(sp)
    }

    override fun onCreate(bundle: Bundle?) {
        // Returns before any loading or caching when ShareEmojiLoader reports the feature
        // disabled.
        if (!ShareEmojiLoader.isEnabled()) return

        if (params().clearLocalFlowStr.isEmpty()) {
            val viewModel = emojiViewModelLazy.value as ShareEmojiViewModel?
            if (viewModel != null) {
                val sharePackage = params().sharePackage
                viewModel.viewModelScope.launch(ShareDispatchers.background) {
                    viewModel.loadEmojiList(sharePackage)
                }
            }
        } else {
            // The same fresh id goes into the share package extras and into the usage cache record
            // beside clearLocalFlowStr, so both refer to one record.
            val uuid = randomUuid()
            PlatformCallProxy.putString(
                "share_emoji_list_storage_uid",
                uuid,
                params().sharePackage.extras
            )
            ShareEmojiHolder.emojiUsageCache()?.recordCache = RecordCache(uuid, params().clearLocalFlowStr)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Stored before the skip check, so rootView is set even when the rest of the setup is
        // skipped.
        rootView = view

        if (shouldSkip()) return

        emojiView = view.findViewById(R.id.ue2)

        if (params().clearLocalFlowStr.isEmpty()) {
            (emojiViewModelLazy.value as ShareEmojiViewModel?)?.emojiLiveData?.observe(lifecycleOwner(), AObserverS201S0100000_14(
                this,
                41
            ))
        }

        val textMsg = params().sharePackage.extras.getString("default_edit_text_msg")
        if (textMsg != null) {
            (emojiControllerLazy.value as ShareEmojiViewController?)?.setDefaultMessage(textMsg)
        }

        sharedState().selectionLiveData.observe(lifecycleOwner(), AObserverS201S0100000_14(this, 42))
        sharedState().loadingLiveData.observe(lifecycleOwner(), AObserverS201S0100000_14(this, 43))
    }

}
