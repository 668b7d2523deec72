/*
 * Gives subtitle code its icon view, text view, player view and playback controller.
 */
package app.ui;

import android.widget.TextView;

public interface SubtitleViewProvider {
    BinaryStateIconView getIconView();

    SearchVideoPlaybackController getPlaybackController();

    BasePlayerView getPlayerView();

    TextView getTextView();
}
