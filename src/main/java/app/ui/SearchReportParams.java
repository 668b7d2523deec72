/*
 * Mutable holder for a search report request, implementing ReportManager2 through plain field
 * getters and setters. The defaults are report type video and two empty insertion-ordered maps;
 * the ids, reasons, observer and callback start null. Getters return the stored objects
 * themselves, so a caller that edits a returned map or set changes this holder.
 */
package app.ui;

import androidx.lifecycle.LifecycleObserver;

import com.ss.android.ugc.aweme.search.pages.result.common.feedback.core.viewmodel.SearchFeedbackManager$Companion$openReportSparkContainer$1$2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SearchReportParams implements ReportManager2 {

	public String ownerId;
	public String objectId;
	public String reportType = "video";
	/**
	 * clearReasons sets this to null, so getSelectedReasons can return null rather than an empty
	 * set.
	 */
	public Set<String> pendingKeys;
	public LifecycleObserver observer;
	public ReportResultCallback listener;
	public Map<String, String> commonParams = new LinkedHashMap<String, String>();
	public Map<String, String> extra = new LinkedHashMap<String, String>();

	@Override
	public final String getObjectID() {
		return ownerId;
	}

	@Override
	public final String getReportType() {
		return reportType;
	}

	@Override
	public final Set<String> getSelectedReasons() {
		return pendingKeys;
	}

	@Override
	public final LifecycleObserver createObserver() {
		// Returns whatever setListener stored, or null if nothing was set; no new observer is
		// built here.
		return observer;
	}

	@Override
	public final void clearReasons() {
		pendingKeys = null;
	}

	@Override
	public final ReportResultCallback getCallback() {
		return listener;
	}

	@Override
	public final Map<String, String> getCommonParams() {
		return commonParams;
	}

	@Override
	public final Map<String, String> getExtra() {
		return extra;
	}

	@Override
	public final String getObjectId() {
		return objectId;
	}

	@Override
	public final void setCallback(ReportResultCallback callback) {
		listener = callback;
	}

	@Override
	public final void setExtra(Map<String, String> map) {
		extra = map;
	}

	@Override
	public final void setObjectId(String id) {
		objectId = id;
	}

	@Override
	public final void mergeExtra(Map<String, String> map) {
		commonParams = map;
	}

	@Override
	public final void setListener(SearchFeedbackManager$Companion$openReportSparkContainer$1$2 lifecycleObserver) {
		observer = lifecycleObserver;
	}

	@Override
	public final void setOwnerId(String id) {
		ownerId = id;
	}

	@Override
	public final void setReportType(String type) {
		reportType = type;
	}
}
