/*
 * One-time setup and audio loading for template sources. initialize copies a setting into
 * EffectFactory3 and sets the unzip function on every call, but stores the app context and runs
 * NleInitializer only once. loadAudioResource finds the audio resource path of the slot's track
 * and starts a task-manager job with it and the effect's output path. It reports error -1 with an
 * empty message when the audio, its resource node or its path is null.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.ss.ugc.android.davinciresource.DavinciResource;
import com.ss.ugc.android.davinciresource.jni.DAVUnZipFunc;

public final class TemplateSourceUtils {
    public static final void initialize(Context context,
                                        EditorContext editorContext,
                                        DAVUnZipFunc unzipFunc) {
        EffectFactory3.enabled = (Boolean) SettingGroup988.setting.getValue();
        if (!TemplateInitState.initialized) {
            synchronized (TemplateInitState.LOCK) {
                // Checked again under the lock so that two racing callers do not both initialise;
                // the volatile flag makes the finished state visible to other threads.
                if (!TemplateInitState.initialized) {
                    Context appContext = ViewUtils5.getAppContext(context);
                    AppContextHolder9.appContext = appContext;
                    NleInitializer.init(editorContext);
                    // Set last, so the flag turns true only after the context and NLE setup have
                    // completed.
                    TemplateInitState.initialized = true;
                }
            }
        }
        DavinciResource.INSTANCE.setUnZipper(unzipFunc);
    }

    public static final void loadAudioResource(EffectSlot slot, TemplateListener listener) {
        NLESegmentAudio audio = NLESegmentVideo.LJJIIZ(slot.track.LJIJJLI());
        if (audio != null) {
            NLEResourceNode resourceNode = audio.LJFF();
            if (resourceNode != null) {
                String audioPath = resourceNode.LIZJ();
                if (audioPath != null) {
                    String imagePath = slot.result.path;
                    ((TemplateTaskManager) NleInitializer.taskManager.getValue()).start(
                            audioPath, imagePath, listener
                    );
                    return;
                }
            }
        }
        // Reached when the audio segment, its resource node or its path is null.
        listener.onError(-1, "");
    }
}
