/*
 * Component rule class that declares only a DEFAULT_VALUE constant of 0.
 */
package app.ui;

public final class StoryComponentSpecA implements StoryComponentRule {
    public static final int DEFAULT_VALUE = 0;
}
