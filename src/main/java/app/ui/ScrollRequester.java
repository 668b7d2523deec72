/*
 * Suspendable contract for bringing content into view in response to a media selection event.
 */
package app.ui;

public interface ScrollRequester {

	Object bringIntoView(MediaSelectionEvent event, Continuation<? super kotlin.Unit> continuation);
}
