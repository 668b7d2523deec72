/*
 * A story state with the label show_story, for an avatar that has a story.
 */
package app.ui;

public final class ShowStoryState extends SimpleStoryData {
    public ShowStoryState() {
        super("show_story");
    }
}
