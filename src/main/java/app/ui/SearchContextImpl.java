/*
 * Empty implementation of ActionItem4 that adds no members of its own.
 */
package app.ui;

public final class SearchContextImpl implements ActionItem4 {
}
