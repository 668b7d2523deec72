package app.ui

import android.app.Activity
import android.os.Handler
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.music.model.IFetchSimilarMusicCallback
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.sound.StoryUseSoundComponent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS202S0000000_24

class SingleSongFetchCallback(
    val component: StoryUseSoundComponent,
    val activity: Activity?,
    val params: VideoItemParams?,
    val aweme: Aweme?,
    val enterFrom: String?
) : IFetchSimilarMusicCallback {

    override fun onSuccess(model: MusicModel) {
        if (!component.hasSound) {
            return
        }
        component.hasSound = false
        component.musicModel = model
        val music = model.music ?: return
        component.startRecordAndLog(params, aweme, music, "single_song", "single_song", enterFrom, false, true)
    }

    override fun onFailed(errorCode: Int, message: String?, exception: String?) {
        component.hasSound = false
        component.soundPresenter?.let {
            DialogUtils2.dismiss(it)
        }
        EventBus2.post(EventParams11(false, false, 6))
        (component.lazyDelegate.value as Handler).removeCallbacksAndMessages(null)
        activity?.let {
            val toast = ToastBuilder6(it).apply {
                setText(R.string.m52)
            }
            toast.show()
        }
    }

    override fun onStart() {
        component.hasSound = true
        component.soundPresenter = activity?.let {
            SoundProgressDialog(it, it.getString(R.string.suq), AFwS202S0000000_24.`get$arr$`(443), 0L)
        }
        component.soundPresenter?.let {
            it.show()
            DialogUtils4.onShown(it)
            PopupMonitorServiceImpl.monitorDialog(it)
            DialogTracker.track(it)
        }
        EventBus2.post(EventParams11(true, false, 6))
    }
}
