/*
 * Contract for a route handler: tags, payload class, and a process step that returns a
 * RouteResult.
 */
package app.ui;

import java.util.List;

public interface RouteProcessor<PAYLOAD> {
    List<String> getTags();

    void getBusinessType();

    Class<PAYLOAD> getPayloadClass();

    RouteResult process(RouteContext routeContext, PAYLOAD payload);
}
