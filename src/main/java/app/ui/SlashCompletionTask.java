/*
 * Runs when the page request finishes. It publishes the response stored by the earlier callbacks
 * to the sink, or an error if none was stored.
 */
package app.ui;

public final class SlashCompletionTask implements ActionTask {
	public final CompletionSink<PoiResponseWrapper> feedSource;
	public final ValueBox<SlashPageData> pageStateHolder;
	public final ValueBox<PoiResponseWrapper> responseHolder;

	public SlashCompletionTask(ValueBox valueBox, SlashRequestFactory2 slashRequestFactory2, ValueBox valueBox2, FeedSource2 feedSource2) {
		this.responseHolder = valueBox;
		this.pageStateHolder = valueBox2;
		this.feedSource = feedSource2;
	}

	@Override
	public final void run() {
		// The same responseHolder is shared with SlashDataProcessor2's other callbacks. If it is
		// still null here, the sink gets an IllegalStateException instead of a value.
		PoiResponseWrapper poiResponseWrapper = this.responseHolder.element;
		if (poiResponseWrapper != null) {
			SlashPageData slashPageData = poiResponseWrapper.slashPageData;
			// Writing the page data into pageStateHolder makes it visible to the other callbacks
			// that share that holder.
			this.pageStateHolder.element = slashPageData;
			this.feedSource.onNext(PoiResponseWrapper.copyComponentsResponse(poiResponseWrapper, slashPageData, true, false, 28));
			// onComplete follows onNext, so the sink sees exactly one value before completion.
			this.feedSource.onComplete();
			return;
		}
		this.feedSource.onError(new IllegalStateException("resp is empty"));
	}
}
