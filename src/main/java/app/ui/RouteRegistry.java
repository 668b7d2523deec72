/*
 * Holds processor and handler lists, both starting as the shared empty-list singleton.
 */
package app.ui;

import java.util.List;

public final class RouteRegistry {

    public List<? extends RouteProcessor<?>> processors = EmptyListSingleton.INSTANCE;

    public List<? extends AlveVexHandler<?>> alveVexHandlers = EmptyListSingleton.INSTANCE;
}
