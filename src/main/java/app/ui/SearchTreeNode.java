/*
 * Node with a mark flag, next and previous links, and an owner entry fixed at construction.
 */
package app.ui;

public class SearchTreeNode {

    public boolean marked;
    public SearchTreeNode next;
    public SearchTreeNode previous;
    public final SearchTreeEntry owner;

    public SearchTreeNode(SearchTreeEntry owner) {
        this.owner = owner;
    }
}
