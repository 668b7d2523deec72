/*
 * Zero-argument action that stores the arguments of one list update and, when invoked, forwards
 * them unchanged to ChatListEngine.applyUpdate and returns Unit. The constructor only keeps
 * references, so the update runs only when invoke is called and can happen later than
 * construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.core.chatlist.impl.engine.ChatListEngine;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunUpdateAction extends LambdaBase implements Function0 {
    public final ChatListEngine engine;
    public final ChatPageContext context;
    public final List<ChatListDataWrapper<?>> updateItems;
    public final List<ChatListDataWrapper<?>> currentItems;
    public final DataSourceQueryResult queryResult;
    public final boolean reset;
    public final boolean force;
    public final String source;

    public RunUpdateAction(ChatListEngine chatListEngine, ChatPageContext chatPageContext, List<? extends ChatListDataWrapper<?>> list, List<? extends ChatListDataWrapper<?>> list2, DataSourceQueryResult dataSourceQueryResult, boolean z, boolean z2, String str) {
        super(0);
        this.engine = chatListEngine;
        this.context = chatPageContext;
        // The raw cast only changes the generic type; the same list object is kept, so later
        // changes to it are visible at invoke time.
        this.updateItems = (List<ChatListDataWrapper<?>>) (List) list;
        this.currentItems = (List<ChatListDataWrapper<?>>) (List) list2;
        this.queryResult = dataSourceQueryResult;
        this.reset = z;
        this.force = z2;
        this.source = str;
    }

    @Override
    public final Object invoke() {
        this.engine.applyUpdate(this.context, this.updateItems, this.currentItems, this.queryResult, this.reset, this.force, this.source);
        return Unit.INSTANCE;
    }
}
