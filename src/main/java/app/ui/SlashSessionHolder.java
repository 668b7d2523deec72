/*
 * Gives access to the current explore feed result through getSession.
 */
package app.ui;

public interface SlashSessionHolder {
    ExploreFeedResult getSession();
}
