package app.ui;

import android.view.KeyEvent;

public final class StateBackKeyListener implements KeyEventListener {
    public final EditFilterScene2 scene;

    public StateBackKeyListener(EditFilterScene2 editFilterScene2) {
        this.scene = editFilterScene2;
    }

    // Consumes the back key (4) and forwards it to the scene
    @Override // editor.KeyEventListener
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == 4) {
            // Passes true to handleBackPress, while the story variant calls it with no argument.
            this.scene.handleBackPress(true);
            return true;
        }
        return false;
    }
}
