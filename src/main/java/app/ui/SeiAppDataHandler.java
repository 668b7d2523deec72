/*
 * Decodes the app-data JSON carried by an SEI frame and passes the resulting SeiAppData to a
 * presenter. Gson reads the frame's string as a SeiAppDataResp, and processing continues only if
 * its inner string is non-empty. The data then comes from the frame's existing SEI struct if there
 * is one, otherwise from parsing that inner string.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.liveinteract.platform.common.helper.SeiAppDataResp;
import com.bytedance.android.livesdk.sei.LiveSeiStruct;
import com.bytedance.android.livesdk.sei.SeiAppData;

/**
 * SEI (Supplemental Enhancement Information) App Data Handler
 * Processes and dispatches SEI application data
 */
public final class SeiAppDataHandler {
    public final AppDataTarget target;

    public SeiAppDataHandler(AppDataTarget target) {
        this.target = target;
    }

    /**
     * Dispatch SEI frame data to target
     */
    public final void dispatchSeiData(SeiFrameInfo frameInfo) {
        String appData = frameInfo.seiAppData;

        // Null or empty app data returns at once, with nothing logged or dispatched.
        if (!TextUtils.isEmpty(appData)) {
            try {
                SeiAppDataResp response = (SeiAppDataResp) GsonHolder.gson.fromJson(appData,
                    SeiAppDataResp.class);

                if (response != null) {
                    String appDataStr = response.seiAppDataStr;
                    if (!TextUtils.isEmpty(appDataStr)) {
                        target.getClass();

                        // Use existing struct or parse from string
                        LiveSeiStruct seiStruct = frameInfo.seiStruct;
                        SeiAppData parsedData;

                        // If the struct exists but its appData is null, the inner string is not
                        // parsed instead, so nothing is dispatched.
                        if (seiStruct != null) {
                            parsedData = seiStruct.appData;
                        } else {
                            parsedData = SeiAppDataParser.parseSeiAppData(appDataStr);
                        }

                        // The target must really be a LinkControlPresenter, otherwise the cast
                        // below throws and the catch only logs it.
                        if (parsedData != null) {
                            LiveSeiStruct parsedSeiStruct = frameInfo.seiStruct;
                            if (parsedSeiStruct != null) {
                                Long timestamp = parsedSeiStruct.ts;
                                if (timestamp != null) {
                                    timestamp.longValue();
                                }
                            }

                            // Dispatch to target
                            ((LinkControlPresenter) target).onSeiAppData(parsedData);
                        }
                    } else {
                        target.getClass();
                    }
                } else {
                    target.getClass();
                }
            } catch (Exception e) {
                // Malformed JSON, failed casts and any other exception are logged and swallowed
                // here, so the caller never sees them.
                ExceptionLogger.logError(e);
            }
        }
    }
}
