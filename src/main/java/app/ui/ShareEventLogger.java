/*
 * Builds parameter maps for open-share and DM-share analytics events and sends them through
 * EventTracker43.trackEventAll. Optional fields are added only when present, judged by an empty
 * string or by null depending on the method. Where an error message is logged, an empty message
 * falls back to the status's default message. buildOpenShareCheckParams returns its builder unsent
 * so reportOpenShareCheck can append a grant status before sending.
 */
package app.ui;

public final class ShareEventLogger {
	public static final ShareEventLogger INSTANCE = new ShareEventLogger();

	public static void reportShareEvent(Integer grantStatus, String eventName, String shareFromDspString, String entityUriString) {
		ParamsBuilder paramsBuilder = new ParamsBuilder();
		// shareFromDspString and entityUriString must be non-null, since length is called on both.
		if (shareFromDspString.length() > 0) {
			paramsBuilder.putString("share_from_dsp", shareFromDspString);
		}
		// entity_uri is always written, even as an empty string, unlike share_from_dsp.
		String entityUri = entityUriString.length() <= 0 ? "" : entityUriString;
		paramsBuilder.putString("entity_uri", entityUri);
		// fail_reason is added only when LongValueChecker.isValid accepts the status; otherwise
		// the key is left out.
		if (LongValueChecker.isValid(grantStatus)) {
			paramsBuilder.putObject(grantStatus, "fail_reason");
		}
		EventTracker43.trackEventAll(eventName, paramsBuilder.params);
	}

	public static void reportDmCheck(String channel, String sdkName, String sdkVersion, DmShareErrorStatus errorStatus) {
		ParamsBuilder builder = new ParamsBuilder();
		// sdkName and sdkVersion are skipped when empty but must not be null; channel is only
		// checked for null.
		if (sdkName.length() > 0) {
			builder.putString("sdk_name", sdkName);
		}

		if (sdkVersion.length() > 0) {
			builder.putString("sdk_version", sdkVersion);
		}

		if (channel != null) {
			builder.putString("channel", channel);
		}

		builder.putString("launch_method", "share_to_dm");
		// Both the main code and the sub code are logged, each under its own key.
		builder.putInt(errorStatus.errorCode, "error_code");
		builder.putInt(errorStatus.subErrorCode, "sub_error_code");
		EventTracker43.trackEventAll("open_share_check", builder.params);
	}

	public static void reportSdkLaunch(String eventType, String channel, String sdkName, String sdkVersion, String launchMethod) {
		ParamsBuilder builder = new ParamsBuilder();
		if (sdkName.length() > 0) {
			builder.putString("sdk_name", sdkName);
		}

		if (sdkVersion.length() > 0) {
			builder.putString("sdk_version", sdkVersion);
		}

		if (launchMethod.length() > 0) {
			builder.putString("launch_method", launchMethod);
		}

		if (channel != null) {
			builder.putString("channel", channel);
		}

		EventTracker43.trackEventAll(eventType, builder.params);
	}

	/**
	 * The error_code key here carries the sub error code, not the main code.
	 */
	public static final void reportAfterCheckResult(String channel, String launchFrom, String sdkName, String sdkVersion, DmShareErrorStatus errorCode) {
		ParamsBuilder builder = new ParamsBuilder();
		builder.putSanitized("channel", channel);
		builder.putSanitized("launch_method", "share_to_dm");
		builder.putSanitized("launch_from", launchFrom);
		builder.putInt(errorCode.subErrorCode, "error_code");
		builder.putSanitized("sdk_name", sdkName);
		// sdk_version goes through putString, not putSanitized like the fields around it.
		builder.putString("sdk_version", sdkVersion);
		EventTracker43.trackEventAll("open_share_after_check_result", builder.params);
	}

	/**
	 * Sends the same event name as reportAfterCheckResult, adding the launch method, error
	 * message, media type and a result flag.
	 */
	public static final void reportShareResult(String launchMethod, String launchFrom, String channel, String sdkName, String sdkVersion, ErrorStatus status, int shareMediaType) {
		ParamsBuilder builder = new ParamsBuilder();
		builder.putSanitized("launch_method", launchMethod);
		builder.putSanitized("launch_from", launchFrom);
		builder.putInt(status.subErrorCode, "error_code");
		String errorMessage = status.message;
		// An empty message falls back to defaultMessage, which is logged as is even if it is also
		// empty.
		if (errorMessage.length() == 0) {
			errorMessage = status.defaultMessage;
		}

		builder.putSanitized("error_msg", errorMessage);
		builder.putInt(shareMediaType, "share_media_type");
		String result = "fail";
		// result follows the main errorCode while error_code records subErrorCode: errorCode 0
		// gives success, and any other value, negative included, gives fail.
		if (status.errorCode == 0) {
			result = "success";
		}

		builder.putSanitized("result", result);
		// Null SDK fields become empty strings here, whereas reportDmCheck and reportSdkLaunch
		// would throw on null.
		builder.putSanitized("sdk_name", sdkName == null ? "" : sdkName);
		builder.putSanitized("sdk_version", sdkVersion == null ? "" : sdkVersion);
		if (channel != null) {
			builder.putString("channel", channel);
		}

		EventTracker43.trackEventAll("open_share_after_check_result", builder.params);
	}

	public static final ParamsBuilder buildOpenShareCheckParams(String launchFrom, String result, ErrorStatus status, String channel, String sdkName, String sdkVersion, int mediaType, int mediaCount, String launchMethod) {
		ParamsBuilder builder = new ParamsBuilder();

		// A null launchMethod is logged as sdk.
		builder.putSanitized("launch_method", launchMethod != null ? launchMethod : "sdk");
		builder.putSanitized("launch_from", launchFrom);
		builder.putInt(mediaType, "share_media_type");
		builder.putInt(mediaCount, "share_media_count");
		builder.putInt(status.subErrorCode, "error_code");
		String errorMessage = status.message;
		if (errorMessage.length() == 0) {
			errorMessage = status.defaultMessage;
		}
		builder.putSanitized("error_msg", errorMessage);
		// SDK fields are written as given, empty ones included.
		builder.putString("sdk_name", sdkName);
		builder.putString("sdk_version", sdkVersion);
		// result and channel are left out when null.
		if (result != null) {
			builder.putString("result", result);
		}
		if (channel != null) {
			builder.putString("channel", channel);
		}
		return builder;
	}

	public static void reportOpenShareCheck(String launchFrom, String result, ErrorStatus status, String channel, String sdkName, String sdkVersion, int mediaType, int mediaCount, Integer grantStatus, String launchMethod) {
		ParamsBuilder builder = buildOpenShareCheckParams(launchFrom, result, status, channel, sdkName, sdkVersion, mediaType, mediaCount, launchMethod);
		// Appended to the shared map just before sending; a null grant status leaves the key out.
		if (grantStatus != null) {
			builder.putInt(grantStatus, "share_permission_grant_status");
		}
		EventTracker43.trackEventAll("open_share_check", builder.params);
	}
}
