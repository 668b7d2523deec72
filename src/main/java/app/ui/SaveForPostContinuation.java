/*
 * Holds the state of a suspended emit on DownloadResultCollector. When resumed it records the
 * resumed value in result, sets the top bit of label, and calls emit again with itself, wrapping
 * the call in trace begin and end markers.
 */
package app.ui;

import X._03KS;
import X._03Yr;

public final class SaveForPostContinuation extends _03Yr {
	public Object result;
	public int label;
	public final DownloadResultCollector collector;

	public SaveForPostContinuation(DownloadResultCollector collector, _03KS continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.begin("AiChatSaveComponent@8e0a.saveForPost$job$1$invokeSuspend$$inlined$map$1$2$1");
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// The value argument is null, and the resumed value stays reachable through this
		// continuation's result field.
		Object emit = this.collector.emit(null, this);
		TraceLogger.end("AiChatSaveComponent@8e0a.saveForPost$job$1$invokeSuspend$$inlined$map$1$2$1");
		return emit;
	}
}
