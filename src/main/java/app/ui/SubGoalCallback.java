/*
 * Callback receiving sub goal response data, or a failure signal.
 */
package app.ui;

import webcast.api.sub.GetSubGoalResponse;

public interface SubGoalCallback {
    void onFailure();

    void onSubGoalData(GetSubGoalResponse.Data data);
}
