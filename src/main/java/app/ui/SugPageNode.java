/*
 * Base class whose only state is the PageType12, fixed at construction.
 */
package app.ui;

public abstract class SugPageNode {

    public final PageType12 pageType;

    public SugPageNode(PageType12 pageType) {
        this.pageType = pageType;
    }
}
