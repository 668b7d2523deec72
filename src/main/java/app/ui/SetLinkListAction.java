/*
 * Holds a list of string-integer pairs and sets it as the listener's link list through
 * setLinkList, the same call ClearListAction makes with null.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetLinkListAction extends LambdaBase implements Function1<LinkEventListener, Unit> {
    public final List<Pair<String, Integer>> pairs;
    
    public SetLinkListAction(List<Pair<String, Integer>> list) {
        super(1);
        pairs = list;
    }

    @Override
    public Unit invoke(LinkEventListener linkEventListener) {
        linkEventListener.setLinkList(pairs);
        return Unit.INSTANCE;
    }
}
