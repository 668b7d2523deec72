/*
 * Component contract exposing the beauty state holder, an enabled check, the filter config and a
 * reset.
 */
package app.ui;

public interface SocialBeautyApiComponent extends ApiComponent {
    ValueHolder7<ToolbarBeautyState> getBeautyState();

    void reset();

    boolean isBeautyEnabled();

    BeautyFilterConfig2 getBeautyConfig();
}
