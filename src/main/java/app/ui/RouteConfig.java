/*
 * Holds a redirect scheme URL builder, an insertion-ordered extras map and an optional logger.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RouteConfig {
    public final UrlBuilder8 romaRedirectScheme = new UrlBuilder8("aweme://roma_redirect/");
    public final Map<String, Object> extras = new LinkedHashMap<>();
    /**
     * Non-null only when the logger service returns a logger; the stored value is a new
     * RoomEventParamsBuilder, not that logger.
     */
    public final LoggerHandle<RoomSessionInfo> logger = ServiceLocator26.getService(ILoggerService.class).getLogger("", true, null) != null ? new RoomEventParamsBuilder() : null;
}
