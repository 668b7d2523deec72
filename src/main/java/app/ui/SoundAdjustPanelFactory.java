/*
 * Builds a sound adjust panel and rewrites the context's model so it holds at most three tracks:
 * one obtained through NLETrack.LJI from a deep copy of the context's NLE model, the first sound
 * track, and the origin audio track. Each kept piece is copied before clearTrack runs, since
 * clearing would otherwise drop the tracks being kept. The panel's model field is then set to the
 * rebuilt model.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.base.BaseCanvasPanelRootScene;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.sound.adjust.SoundAdjustRootScene;

import java.util.Iterator;

import kotlin.Unit;

public final class SoundAdjustPanelFactory extends CanvasSceneLauncher {
    @Override
    public final EditorPanel createModel(EditorContext2 ctx) {
        EditorPanel panel = new SoundAdjustPanel(ctx);
        // Called while the model still has all its tracks, before any are cleared.
        panel.refreshCache();
        NLENode copiedModel = ctx.getNleModel().deepClone(true);
        Iterator<NLETrack> trackIterator = EditorUtils.getModel(ctx).getTracks().iterator();

        NLETrack soundTrack;
        // Stops at the first track isSoundTrack accepts, or ends with null; for tracks [video,
        // sound, sound] the first sound track is kept.
        do {
            if (!trackIterator.hasNext()) {
                soundTrack = null;
                break;
            }
            soundTrack = trackIterator.next();
        } while (!TimelineQueries.isSoundTrack(soundTrack));

        NLENode copiedAudioTrack;
        if (soundTrack != null) {
            copiedAudioTrack = soundTrack.deepClone(true);
        } else {
            copiedAudioTrack = null;
        }

        // The origin track is found and copied before clearTrack, for the same reason as the
        // copies above.
        NLENode copiedTrack2 = OriginAudioTrackKt.findOriginTrack(EditorUtils.getModel(ctx));

        NLENode copiedTrack;
        if (copiedTrack2 != null) {
            copiedTrack = copiedTrack2.deepClone(true);
        } else {
            copiedTrack = null;
        }

        // Rebuild the model with only the main, sound and origin audio tracks.
        EditorUtils.getModel(ctx).clearTrack();
        // Without a model copy, nothing is added back and the model stays without
        // tracks.
        if (copiedModel != null) {
            // Tracks are added in the order main, sound, origin; any LJI result that is null is
            // skipped.
            NLETrack mainTrack = NLETrack.LJI(copiedModel);
            if (mainTrack != null) {
                EditorUtils.getModel(ctx).addTrack(mainTrack);
            }

            NLETrack audioTrack = copiedAudioTrack != null ? NLETrack.LJI(copiedAudioTrack) : null;
            if (audioTrack != null) {
                EditorUtils.getModel(ctx).addTrack(audioTrack);
            }

            if (copiedTrack != null) {
                NLETrack originTrack = NLETrack.LJI(copiedTrack);
                if (originTrack != null) {
                    EditorUtils.getModel(ctx).addTrack(originTrack);
                }
            }

        }

        // The rebuilt model itself, not a copy, is stored on the panel.
        panel.model = EditorUtils.getModel(ctx);
        return panel;
    }

    @Override
    public final BaseCanvasPanelRootScene<SoundAdjustPanel, Unit> createScene() {
        return new SoundAdjustRootScene();
    }
}
