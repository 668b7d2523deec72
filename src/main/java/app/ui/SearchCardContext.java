/*
 * Combines mix-feed access and render data in one card context type.
 */
package app.ui;

public interface SearchCardContext extends SearchMixFeedProvider, RenderData {
}
