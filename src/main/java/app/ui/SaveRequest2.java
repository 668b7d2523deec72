/*
 * Carries the edit model and editor for a save; getNleModel reads the editor's NLE model through
 * EditorUtils and returns null when no editor is set.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class SaveRequest2 {
    public VideoPublishEditModel editModel;
    public EditorContext2 nleEditor;

    public final NLEModel getNleModel() {
        EditorContext2 editor = this.nleEditor;
        if (editor != null) {
            return EditorUtils.getNleModel(editor);
        }
        return null;
    }
}
