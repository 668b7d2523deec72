/*
 * Gson type token that captures ExtraBaseResponse of SMBPreviewResponse.ResponseData.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import webcast.api.sub.SMBPreviewResponse;

public final class SmbPreviewType extends TypeToken<ExtraBaseResponse<SMBPreviewResponse.ResponseData>> {
}
