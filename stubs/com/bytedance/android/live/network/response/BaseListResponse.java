package com.bytedance.android.live.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Stands for the live SDK's list response (a stub: the SDK is not served): a response whose data is
 * a list of T, with the extra of type E that the list's API adds (its cursor, whether more come).
 */
public class BaseListResponse<T, E> extends BaseResponse<List<T>> {
    @SerializedName("extra")
    public E extra;
}
