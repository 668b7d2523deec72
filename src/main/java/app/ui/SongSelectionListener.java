/*
 * Handles a song pick by index. It marks only that entry as selected in the view model's list and
 * stores the entry as the current song. It then posts the cover address to subtitleLiveData and
 * the newline-joined lyrics to titleLiveData. If the dismissed flag is set it plays the song,
 * otherwise it releases the player. Last, it reports the index, style and flag to the
 * SongViewCallback.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.model.MemeSongModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Map;

public final class SongSelectionListener implements OnSongSelectedListener {
    public final MemeSongPanel panel;

    public SongSelectionListener(MemeSongPanel memeSongPanel) {
        this.panel = memeSongPanel;
    }

    @Override
    public final void onSongSelected(int i, boolean z) {
        String lyricsInfo;
        MusicPanelViewModel viewModel2 = this.panel.getViewModel();
        Integer numValueOf = Integer.valueOf(i);
        int i2 = 0;
        for (Object obj : viewModel2.selectedSongs) {
            int i3 = i2 + 1;
            // Guards the position counter against wrapping past Integer.MAX_VALUE.
            if (i2 < 0) {
                ListUtils16.throwIndexOverflow();
            }
            ((MemeSongModel) obj).setSelected(numValueOf != null && i2 == numValueOf.intValue());
            i2 = i3;
        }
        MemeSongModel memeSongModel = (MemeSongModel) ListUtils17.getOrNull(i, viewModel2.selectedSongs);
        viewModel2.selectedSong = memeSongModel;
        // A null lookup result leaves the selection null and skips all later steps.
        if (memeSongModel != null) {
            Map<String, Effect> presetEffects = EffectPresets.PRESET_EFFECTS;
            String coverUrl = EffectPresets.getCoverUrl(memeSongModel.getStyle());
            viewModel2.subtitleLiveData.postValue(coverUrl);
            MutableLiveData mutableLiveData = viewModel2.titleLiveData;
            // Read back right after assignment, so it equals memeSongModel here.
            MemeSongModel memeSongModel2 = viewModel2.selectedSong;
            if (memeSongModel2 != null) {
                StringBuilder sb = new StringBuilder();
                int size = memeSongModel2.getLyrics().size();
                for (int i4 = 0; i4 < size; i4++) {
                    sb.append(ListProtector.get(memeSongModel2.getLyrics(), i4));
                    // No separator after the last line: lyrics "a","b" give "a", a newline, then
                    // "b". Empty lyrics give an empty string.
                    if (i4 != ListUtils16.getLastIndex(memeSongModel2.getLyrics())) {
                        sb.append("\n");
                    }
                }
                lyricsInfo = sb.toString();
            } else {
                lyricsInfo = null;
            }
            if (lyricsInfo == null) {
                lyricsInfo = "";
            }
            mutableLiveData.postValue(lyricsInfo);
            // Playback starts only when dismissed is true. Otherwise any existing player is
            // released instead.
            if (viewModel2.dismissed) {
                viewModel2.playSong(memeSongModel);
            } else {
                AudioPlayer6 player = viewModel2.getPlayer();
                if (player != null) {
                    player.release();
                }
            }
            SongViewCallback songViewCallback = viewModel2.listener;
            if (songViewCallback != null) {
                songViewCallback.onSongChanged(i, memeSongModel.getStyle(), z);
            }
        }
    }
}
