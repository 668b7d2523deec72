/*
 * Header entry webcast_sdk_version whose value comes from PlatformInfo4 on each call.
 */
package app.ui;

public final class SdkVersionHeader extends HeaderEntry {

    public SdkVersionHeader() {
        headerName = "webcast_sdk_version";
    }

    @Override
    public final String getValue() {
        return PlatformInfo4.getSdkVersion();
    }
}
