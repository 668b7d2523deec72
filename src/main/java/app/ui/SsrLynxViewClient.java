/*
 * Client that watches an SSR session. On a render error coded 1100 to 1199 it marks the session
 * downgraded and hands an error TemplateSource to the callback. On timing setup it copies nine SSR
 * timestamps into perf stages. The session and the callback are fixed at construction.
 */
package app.ui;

import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.LynxViewClient;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SsrLynxViewClient extends LynxViewClient {
	public final SsrSession sessionContext;
	public final Function1<TemplateSource, Unit> callback;

	/**
	 * Accepts any function taking a supertype of TemplateSource; the cast only lets it be stored
	 * and invoked with a TemplateSource.
	 */
	public SsrLynxViewClient(SsrSession sessionContext, Function1<? super TemplateSource, Unit> callback) {
		this.sessionContext = sessionContext;
		this.callback = (Function1<TemplateSource, Unit>) callback;
	}

	@Override
	public final void LJFF(LynxError error) {
		// Null errors and codes outside [1100, 1200) are ignored: for example, 1150 is reported,
		// while 1099 and 1200 are not.
		if (error != null) {
			int errorCode = error.LIZIZ();
			if (errorCode < 1100 || errorCode >= 1200) return; // LepusError check

			// The session is told first, with status DOWNGRADED and code 229, and then the
			// callback gets RENDER_LEPUS_FAILED with the same message.
			sessionContext.reportStatus(FetchStatus2.DOWNGRADED, 229,
					"SSR render failed due to lepus error, error: " + error.LJ());

			callback.invoke(new TemplateSource(
					SsrErrorCode.RENDER_LEPUS_FAILED,
					"SSR render failed due to lepus error, error: " + error.LJ()));
		}
	}

	@Override
	public final void onTimingSetup(Map<String, Object> timingInfo) {
		// The superclass is called first, so its own timing handling still runs before the SSR
		// stages are traced.
		super.onTimingSetup(timingInfo);
		if (timingInfo != null) {
			SsrSession session = sessionContext;
			// Only a Map stored under ssr_render_page_timing is used; any other value, or a
			// missing key, skips all tracing.
			Object metricsData = timingInfo.get("ssr_render_page_timing");

			if (metricsData instanceof Map) {
				Map<String, Object> metrics = (Map<String, Object>) metricsData;
				if (metrics != null) {
					// Each stage gets its Long timestamp, or null when the entry is missing or not
					// a Long; an Integer value, for instance, is passed as null.
					SsrTracer.trace(session.context, new PerfStage[]{PerfStage.SLSR_RENDER_START},
							metrics.get("render_page_start_ssr") instanceof Long ?
									(Long)metrics.get("render_page_start_ssr") : null);
					SsrTracer.trace(session.context, new PerfStage[]{PerfStage.SLSR_RENDER_END},
							metrics.get("render_page_end_ssr") instanceof Long ?
									(Long)metrics.get("render_page_end_ssr") : null);
					SsrTracer.trace(session.context, new PerfStage[]{PerfStage.SLSR_DECODE_START},
							metrics.get("decode_start_ssr") instanceof Long ?
									(Long)metrics.get("decode_start_ssr") : null);
					SsrTracer.trace(session.context, new PerfStage[]{PerfStage.SLSR_DECODE_END},
							metrics.get("decode_end_ssr") instanceof Long ?
									(Long)metrics.get("decode_end_ssr") : null);
					SsrTracer.trace(session.context, new PerfStage[]{PerfStage.SLSR_LAYOUT_START},
							metrics.get("layout_start_ssr") instanceof Long ?
									(Long)metrics.get("layout_start_ssr") : null);
					SsrTracer.trace(session.context, new PerfStage[]{PerfStage.SLSR_LAYOUT_END},
							metrics.get("layout_end_ssr") instanceof Long ?
									(Long)metrics.get("layout_end_ssr") : null);
					SsrTracer.trace(session.context, new PerfStage[]{PerfStage.SLSR_UI_OP_FLUSH_START},
							metrics.get("ui_operation_flush_start_ssr") instanceof Long ?
									(Long)metrics.get("ui_operation_flush_start_ssr") : null);
					SsrTracer.trace(session.context, new PerfStage[]{PerfStage.SLSR_UI_OP_FLUSH_END},
							metrics.get("ui_operation_flush_end_ssr") instanceof Long ?
									(Long)metrics.get("ui_operation_flush_end_ssr") : null);
					SsrTracer.trace(session.context, new PerfStage[]{PerfStage.SLSR_DRAW_END},
							metrics.get("draw_end_ssr") instanceof Long ?
									(Long)metrics.get("draw_end_ssr") : null);
				}
			}
		}
	}
}
