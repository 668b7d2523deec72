/*
 * Handles the lifecycle of a similar-music request for a MusicShootAssem, using the assem as
 * shared state. onStart resets the assem's shoot status timing, sets the loadingSimilarMusic flag
 * and shows a loading dialog stored on the assem. onSuccess logs the result and selects the music
 * through the assem's player, but only while that flag is still set. onFailed resets the download
 * state, records the log id and error on the shoot status, finishes it and shows a failure toast.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.IFetchSimilarMusicCallback;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.service.IMusicService;
import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class SimilarMusicCallback implements IFetchSimilarMusicCallback {

    public final MusicShootAssem assem;

    @Override
    public final void onStart() {
        ShootStatus shootStatus = this.assem.getShootStatus();
        shootStatus.getClass();
        // Each request gets a new params builder and start timestamp, so the timing for a later
        // request does not include an earlier one.
        shootStatus.paramsBuilder = new ParamsBuilder();
        shootStatus.startTime = System.currentTimeMillis();
        // This flag gates onSuccess. If it is cleared before the response arrives, the fetched
        // music is not selected.
        this.assem.loadingSimilarMusic = true;
        // The dialog reference is kept on the assem so it can be reached after this call. Its
        // close listener does nothing.
        this.assem.loadingDialog = LoadingDialogHelper2.createAndShow(this.assem.getActivity(), DialogStyle2.GONE, new NoOpDismissListener7());
    }

    @Override
    public final void onSuccess(MusicModel musicModel) {
        // The log line is built before the flag check, so it is written even when the result is
        // ignored. A model without music logs "null" as its name.
        StringBuilder builder = StringBuilderUtils.newBuilder().append("shootWithOfflineMusic-->request similar music success. music name:");
        Music music = musicModel.getMusic();
        StringBuilderUtils.logBuilder(builder.append(music != null ? music.getMusicName() : null).append(" loadingSimilarMusic:").append(this.assem.loadingSimilarMusic));
        if (this.assem.loadingSimilarMusic) {
            MusicSelectListener selectItem = this.assem.musicPlayer;
            if (selectItem != null) {
                // Selection passes the assem's prop id, entry type and recommend flag with the
                // service's select option; both boolean arguments are fixed to false.
                selectItem.selectMusic(musicModel, this.assem.getPropId(), false, this.assem.getEntryType(), false, this.assem.isRecommendMusic, ((IMusicService) ServiceManager.get().getService(IMusicService.class)).getMusicSelectOption());
            }
        }
    }

    @Override
    public final void onFailed(int i, String str, String str2) {
        this.assem.resetDownloadState();
        // A null log id is stored as "unknown log id" so the status always has a value.
        this.assem.getShootStatus().logId = str2 == null ? "unknown log id" : str2;
        ShootStatus shootStatus = this.assem.getShootStatus();
        shootStatus.getClass();
        // The error code and message are stored as one pair before the status is finished.
        shootStatus.errorInfo = new Pair<>(Integer.valueOf(i), str);
        this.assem.getShootStatus().finish();
        ToastBuilder6 toastBuilder6 = new ToastBuilder6(this.assem.getContentView());
        toastBuilder6.setText(R.string.m52);
        toastBuilder6.show();
    }

    public SimilarMusicCallback(MusicShootAssem musicShootAssem) {
        this.assem = musicShootAssem;
    }
}
