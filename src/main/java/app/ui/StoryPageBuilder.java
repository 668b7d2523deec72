/*
 * Builder type named in the generics of StoryPage; build creates a new StoryPage with its no-arg
 * constructor.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StoryPageBuilder extends Message.Builder<StoryPage, StoryPageBuilder> {

    public StoryPageBuilder() {
    }

    @Override
    public StoryPage build() {
        return new StoryPage();
    }
}
