/*
 * Turns a page request into a stream. On subscribe, the page is requested on a background
 * scheduler, a UnifiedConfigSlashConsumer runs on the main thread, and results are then handled on
 * MainScheduler.DEFAULT. SlashDataProcessor and SlashRequestCallback receive the results.
 * SlashCompletionTask publishes the stored response once the stream finishes. All three share the
 * same header, page-state and response holders.
 */
package app.ui;

import Y.SlashRequestCallback;
import Y.UnifiedConfigSlashConsumer;

import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;

import java.util.List;
import java.util.Map;

// 데이터 처리기 (Data Processor)
public final class SlashDataProcessor2<T> implements EmitterSource {
	public final SlashRequestListener listener;
	public final String pageId;
	/**
	 * The holders are passed by reference to the callbacks, so a value written by one callback is
	 * read by the others.
	 */
	public final ValueBox<Map<String, List<String>>> headersHolder;
	public final SlashPageRequester requestSource;
	public final SlashRequestFactory2 processorState;
	public final ValueBox<SlashPageData> pageStateHolder;
	public final ValueBox<PoiResponseWrapper> responseHolder;
	public final SlashRequestParam requestParam;

	public SlashDataProcessor2(SlashPageRequester slashPageRequester, SlashRequestParam slashRequestParam, SlashRequestListener slashRequestListener, String str, ValueBox<Map<String, List<String>>> valueBox, SlashRequestFactory2 slashRequestFactory2, ValueBox<SlashPageData> valueBox2, ValueBox<PoiResponseWrapper> valueBox3) {
		this.requestSource = slashPageRequester;
		this.requestParam = slashRequestParam;
		this.listener = slashRequestListener;
		this.pageId = str;
		this.headersHolder = valueBox;
		this.processorState = slashRequestFactory2;
		this.pageStateHolder = valueBox2;
		this.responseHolder = valueBox3;
	}

	@Override
	public final void subscribe(CompletionSink completionSink) {
		// begin and end must stay paired inside this method; together they cover building and
		// subscribing the chain.
		TraceSection.begin("SlashDataProcessor@f64e.realRequest$1");
		FeedSource2 d = (FeedSource2) completionSink;
		// The first observeOnScheduler puts the consumer on the main thread. The second moves the
		// callbacks that follow onto MainScheduler.DEFAULT.
		this.requestSource.requestPage(this.requestParam).subscribeOnScheduler(MainScheduler.background()).observeOnScheduler(MainScheduler2.mainThread()).doOnValue(new UnifiedConfigSlashConsumer(this.pageId, this.listener, 1)).observeOnScheduler(MainScheduler.DEFAULT).subscribeCallbacks(new SlashDataProcessor<>(d, this.headersHolder, this.processorState, this.pageStateHolder, this.responseHolder), new SlashRequestCallback(d, this.responseHolder, this.pageStateHolder, 1), new SlashCompletionTask(this.responseHolder, this.processorState, this.pageStateHolder, d));
		TraceSection.end("SlashDataProcessor@f64e.realRequest$1");
	}
}
