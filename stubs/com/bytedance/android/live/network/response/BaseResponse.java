package com.bytedance.android.live.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Stands for the live SDK's network response (a stub: the SDK is not served): the body that each
 * live API answers, with its status code (0 is success), log id, and data of type T.
 */
public class BaseResponse<T> {
    @SerializedName("status_code")
    public int statusCode;

    @SerializedName("data")
    public T data;

    public String logId;

    public boolean isSuccess() {
        return statusCode == 0;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public T getData() {
        return data;
    }
}
