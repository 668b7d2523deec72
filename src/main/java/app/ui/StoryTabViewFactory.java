/*
 * No-argument function that returns a new StoryTabPresenter on each invoke; StoryToolBarTab uses
 * it for its component.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoryTabViewFactory extends LambdaBase implements Function0 {
    public StoryTabViewFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StoryTabPresenter();
    }
}
