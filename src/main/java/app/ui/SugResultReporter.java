/*
 * Turns one SugResultStats into a JSONObject holding its type, result, label and six weights, then
 * runs a JsonRunnable with that object and the constant 88 on the single executor from
 * ExecutorHolder11.
 */
package app.ui;

import Y.JsonRunnable;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class SugResultReporter {
    public static void report(SugResultStats sugPredictionResult) {
        // Any exception while building or submitting is swallowed, so nothing is reported and the
        // caller never sees the failure.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("type", sugPredictionResult.type);
            jsonObj.put("result", Float.valueOf(sugPredictionResult.result));
            jsonObj.put("lable", sugPredictionResult.label);
            jsonObj.put("w1", Float.valueOf(sugPredictionResult.weight1));
            jsonObj.put("w2", Float.valueOf(sugPredictionResult.weight2));
            jsonObj.put("w3", Float.valueOf(sugPredictionResult.weight3));
            jsonObj.put("w4", Float.valueOf(sugPredictionResult.weight4));
            jsonObj.put("w5", Float.valueOf(sugPredictionResult.weight5));
            jsonObj.put("w6", Float.valueOf(sugPredictionResult.weight6));
            Executor executor = ExecutorHolder11.getSingleExecutor();
            Runnable task = new JsonRunnable(jsonObj, 88);
            executor.execute(task);
        } catch (Exception e) {
        }
    }
}
