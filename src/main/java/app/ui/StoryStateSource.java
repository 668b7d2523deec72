/*
 * Provides a sticker event reporter to the code that holds this source.
 */
package app.ui;

public interface StoryStateSource {
    StickerEventReporter getReporter();
}
