/*
 * Callback contract for selection, per-item actions, removal by URI, and panel dismissal.
 */
package app.ui;

public interface SpeakerActionListener {
    void onSpeakerSelected(int position);

    void onSpeakerAction(int position, String uri, int loadState, BitmapCallback8 bitmapCallback);

    void onSpeakerRemoved(String uri);

    void onPanelDismissed();
}
