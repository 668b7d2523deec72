/*
 * EditorPanel preset with the smart_trim_panel name, which is passed to its tracker.
 */
package app.ui;

public final class SmartTrimPanel2 extends EditorPanel {
    public SmartTrimPanel2(EditorContext2 editorContext2) {
        super(editorContext2, "smart_trim_panel");
    }
}
