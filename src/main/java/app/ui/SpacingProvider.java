/*
 * Supplies the outer edge spacings read by the spacing decorations, which treat a null from either
 * getter as 0. It also exposes a source id and a config object.
 */
package app.ui;

/**
 * 外部数据源接口
 */
public interface SpacingProvider {
    /**
     * 获取外部定义的左边界间距
     */
    Integer getFirstSpacing();

    /**
     * 获取外部定义的右边界间距
     */
    Integer getLastSpacing();

    /**
     * 获取来源标识
     */
    String getSourceId();

    ServerSug2 getSpacingConfig();
}
