/*
 * Builds on demand a log message naming a search tree entry and its key; a null entry would throw
 * when getKey is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeResultLogger extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("try new scope, result: ").append(this.result).append(", resultKey: ")
                .append(this.result.getKey()));
    }

    public final SearchTreeEntry result;

    public ScopeResultLogger(SearchTreeEntry searchTreeEntry) {
        super(0);
        this.result = searchTreeEntry;
    }
}
