/*
 * An EditorSession that, after the base readiness handling, notifies its editor model listener
 * with the editor.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

public final class SessionEditor extends EditorSession {

    public SessionEditor(NLEEditor editor, EditorEnvironment session) {
        super(editor, session);
    }

    @Override
    public final void onEditorReady() {
        // The base handling runs first, so listeners are told only after the session has finished
        // its own setup.
        super.onEditorReady();
        getEditorModelListener().onEditorChanged(editor);
    }
}
