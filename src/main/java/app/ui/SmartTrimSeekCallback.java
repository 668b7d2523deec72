/*
 * Position listener used after seeking to a kept range's end: on completion it ignores the code
 * and pauses the player only if fragment.currentPlayTime is at least target minus tolerance. For
 * example, with target 10,000 and tolerance 500 it pauses once currentPlayTime reaches 9,500;
 * without an editor context or player it does nothing.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.SmartTrimFragment;

public final class SmartTrimSeekCallback implements PositionListener {
    public final SmartTrimFragment fragment;
    public final long target;
    public final long tolerance;

    public SmartTrimSeekCallback(SmartTrimFragment smartTrimFragment, long l, long l2) {
        this.fragment = smartTrimFragment;
        this.target = l;
        this.tolerance = l2;
    }

    @Override
    public final void onComplete(int code) {
        if (this.fragment.currentPlayTime >= this.target - this.tolerance) {
            EditorContext editorContext = this.fragment.editorContext;
            if (editorContext != null) {
                PlayerManager player = editorContext.getPlayer();
                if (player != null) {
                    player.pause(false);
                }
            }
        }
    }
}
