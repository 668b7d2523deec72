/*
 * Error callback that deletes the file at the streak config's output path, then logs the message
 * under the STORY tag with the label StreakNLE.
 */
package app.ui;

public final class StreakNleErrorListener implements ErrorListener3 {
    public final StickerInfo6 streakConfig;

    public StreakNleErrorListener(StickerInfo6 stickerInfo6) {
        this.streakConfig = stickerInfo6;
    }

    @Override
    public final void onError(int i, String message) {
        FileUtils4.delete(this.streakConfig.outputPath);
        ToolsLog.error(LogTag11.STORY, "StreakNLE", message);
    }
}
