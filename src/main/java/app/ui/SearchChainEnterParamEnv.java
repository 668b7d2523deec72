/*
 * Tracker subclass that holds the parameters a search was entered with: source, trigger type,
 * keyword and search id. Any of them may be null.
 */
package app.ui;

/**
 * 搜索进入参数环境类
 */
public final class SearchChainEnterParamEnv extends SearchChainEventTracker {

    /** 搜索来源，字符串类型，可为空 */
    public String searchSource;

    /** 触发类型，整数类型，可为空 */
    public Integer triggerType;

    /** 搜索关键字，字符串类型，可为空 */
    public String searchKeyword;

    /** 搜索ID，字符串类型，可为空 */
    public String searchId;

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // StringBuilder.append writes the text null for a null reference, so unset fields still
        // appear in the output by name.
        sb.append("SearchChainEnterParamEnv(searchSource=").append(this.searchSource)
          .append(", triggerType=").append(this.triggerType)
          .append(", searchKeyword=").append(this.searchKeyword)
          .append(", searchId=").append(this.searchId).append(')');
        return StringBuilderUtils.build(sb);
    }
}
