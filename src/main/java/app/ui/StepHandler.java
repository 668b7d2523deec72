/*
 * Contract for handling a step for a page type, given its bundle and the activity callback.
 */
package app.ui;

import android.os.Bundle;

public interface StepHandler {
	void handleStep(NextPageType nextPageType, Bundle bundle, ActivityFlowCallback callback);
}
