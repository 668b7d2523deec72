/*
 * Builds a URL string once, at class initialization, from the HTTPS scheme followed by the
 * configured server host.
 */
package app.ui;

public final class ServerUrlHolder {
    public static final ServerUrlHolder instance = new ServerUrlHolder();
    public static final String url = StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("https://").append(AppContextHolder20.serverConfig.host));
}
