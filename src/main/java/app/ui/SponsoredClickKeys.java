/*
 * Declares the sponsored click log keys: four string keys and two long keys, template_id and
 * component_id.
 */
package app.ui;

public final class SponsoredClickKeys extends BaseParamKeys {
    /**
     * INSTANCE is the only instance created here.
     */
    public static final SponsoredClickKeys INSTANCE = new SponsoredClickKeys();
    public static final ParamKey stcDurationKey = AdLogKeyFactory.stringKey("stc_duration", null);
    public static final ParamKey productIdKey = AdLogKeyFactory.stringKey("product_id", null);
    public static final ParamKey questionsKey = AdLogKeyFactory.stringKey("questions", null);
    public static final ParamKey templateIdKey = AdLogKeyFactory.longKey("template_id", null);
    public static final ParamKey componentTypeKey = AdLogKeyFactory.stringKey("component_type", null);
    public static final ParamKey componentIdKey = AdLogKeyFactory.longKey("component_id", null);
}
