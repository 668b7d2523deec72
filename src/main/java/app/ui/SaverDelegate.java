/*
 * Forwards save calls to the BitmapFileSaver given at construction and returns its result.
 */
package app.ui;

import java.io.File;

public final class SaverDelegate {
    public final FileSaver saver;

    public SaverDelegate(BitmapFileSaver saver) {
        this.saver = saver;
    }

    public final boolean save(File outputFile) {
        return saver.save(outputFile);
    }
}
