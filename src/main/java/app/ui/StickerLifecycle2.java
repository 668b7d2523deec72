/*
 * Lifecycle contract for a sticker component: init receives the data channel, camera and engines,
 * alongside create, resume, pause, stop, data-change and destroy hooks.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface StickerLifecycle2 {
    void init(DataChannel dataChannel, CameraCapture2 camera, CaptureEngine engine, EffectEngine effectEngine);

    void bindChannel(DataChannel dataChannel);
    void onCreate();
    void onResume();
    void onPause();
    void onStop();
    void onDataChanged(String str, String str2);
    void onDestroy();
}
