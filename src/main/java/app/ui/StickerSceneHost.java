/*
 * Host for the sticker scene that supplies its Scene, audio session, snapshot provider and live
 * data, builds editor and sticker components from a DiContainer, and receives start, pause and
 * stop calls.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.scene.Scene;

public interface StickerSceneHost {
    Scene getScene();
    ResolutionHolder createEditor(DiContainer container);
    AudioSession getAudioSession();
    LiveDataSourceAdapter<EditToolbarView> getStatusLiveData();
    StickerSnapshotProvider getSnapshotProvider();
    void onPause();
    LiveData<Integer> getCountLiveData();
    UIGroupLogicComponent createSticker(DiContainer container, StickerEditState2 state);
    void onStop();
    void onStart();
}
