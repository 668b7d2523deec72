/*
 * Captures ExtraBaseResponse<TaskInfoResponse.Data> as a full generic type for Gson decoding.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskInfoResponse;
import com.google.gson.reflect.TypeToken;

public final class TaskInfoResponseType extends TypeToken<ExtraBaseResponse<TaskInfoResponse.Data>> {
}
