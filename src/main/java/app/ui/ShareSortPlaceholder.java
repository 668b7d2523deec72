/*
 * Adds nothing to ShareSortBase; it is a separate type with inherited behavior only.
 */
package app.ui;

public final class ShareSortPlaceholder extends ShareSortBase {
}
