/*
 * Wraps an inner plain card template in a ScrollContainer and maps scroll-related template
 * properties onto that container. The constructor creates innerTemplate. createView nests the
 * inner view in a new ScrollContainer, and bindTemplateData and dispatchEvent are forwarded to the
 * inner template after the base class runs. applyTemplateLayout handles showScrollBar,
 * scrollEnable and bounces in that order. For each one it resolves the template, keeps the result
 * only if it is a Boolean, caches it in extraVars under the property name and applies it to the
 * container.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.aweme.nimblecard.tako.model.NimbleViewProps;
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ScrollTemplate extends BaseNimbleViewManager {

    /**
     * Created once in the constructor and reused; its view is the child placed inside the scroll
     * container.
     */
    public final NimbleCardPlainAssem innerTemplate;

    @Override
    public final void bindTemplateData(TemplateData templateData) {
        super.bindTemplateData(templateData);
        // Forwarding after the base call keeps the inner template bound to the same TemplateData
        // as this wrapper.
        innerTemplate.bindTemplateData(templateData);
    }

    @Override
    public final View createView(Context context) {
        // The container is new on each call, but the inner view is the same instance every time.
        // An Android view can have only one parent, so this must run only while that view has no
        // parent, or addView throws.
        ObservableScrollView2 scrollContainer = new ScrollContainer(context);
        scrollContainer.addView(innerTemplate.getView());
        return scrollContainer;
    }

    @Override
    public final void applyTemplateLayout(boolean enforce) {
        // The base layout runs first. If templateData is null, each of the three properties below
        // resolves to null.
        super.applyTemplateLayout(enforce);
        TemplateData data = templateData;
        {
            String propName = "showScrollBar";
            NimbleViewProps props = data != null ? data.props : null;
            Object template = props != null ? props.showScrollBar : null;
            boolean showScrollBar;
            Object result;
            if (template != null) {
                result = resolveValue(template);
            } else {
                result = null;
            }
            // Converts the resolved value to the property's target type
            Class<?> targetType = Boolean.class;
            if (targetType == Double.class) {
                result = ValueCastUtils.toDouble(result);
            } else if (targetType == Float.class) {
                result = ValueCastUtils.toFloat(result);
            } else if (targetType == Integer.class) {
                result = ValueCastUtils.toInteger(result);
            } else if (targetType == Long.class) {
                result = ValueCastUtils.toLong(result);
            } else if (targetType == String.class) {
                result = result != null ? result.toString() : null;
            } else if (targetType != String.class && targetType != Map.class) {
                if (result instanceof Map && !Map.class.isAssignableFrom(targetType)) {
                    try {
                        Gson gson = GsonProvider.getGson();
                        result = gson.fromJson(gson.toJson(result), targetType);
                    } catch (Exception e) {
                        ExceptionReporter.report(e);
                    }
                } else if (result instanceof List) {
                    try {
                        // The token is built, but it is used only when targetType is a List type.
                        Type listType = new ScrollBarTypeToken().getType();
                        if (List.class.isAssignableFrom(targetType)) {
                            Gson gson = GsonProvider.getGson();
                            result = gson.fromJson(gson.toJson(result), listType);
                        }
                    } catch (Exception e) {
                        ExceptionReporter.report(e);
                    }
                } else if (result instanceof String && List.class.isAssignableFrom(targetType)) {
                    result = LayoutStyleKt.toList((String) result);
                }
            }

            // Any non-Boolean result becomes null. A null leaves the scroll bar alone but is still
            // written to the cache when it differs from the cached value.
            Boolean castValue = result instanceof Boolean ? (Boolean) result : null;
            Object cachedValue = ((LinkedHashMap) extraVars).get(propName);
            Boolean cache = cachedValue instanceof Boolean ? (Boolean) cachedValue : null;
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: cachedValue = ").append((Object) cache).append(", castValue = ").append((Object) castValue));
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ").append(true).append(" !cachedValue.deepEquals(castValue):").append(!LayoutStyleKt.deepEquals(cache, castValue)));
            // A changed value is applied and cached; an unchanged non-null value is applied again
            // without touching the cache. For example, cache true and new false hides the bar and
            // stores false. A new null makes no setter call in either branch.
            if (!LayoutStyleKt.deepEquals(cache, castValue)) {
                if (castValue != null) {

                    showScrollBar = castValue.booleanValue();
                    ((ScrollContainer) getView()).setScrollBarVisible(showScrollBar);
                }
                extraVars.put(propName, castValue);
            } else if (castValue != null) {

                showScrollBar = castValue.booleanValue();
                ((ScrollContainer) getView()).setScrollBarVisible(showScrollBar);
            }
        }

        {
            boolean scrollEnable;
            NimbleViewProps props = data != null ? data.props : null;
            Object template = props != null ? props.scrollEnable : null;
            String propName = "scrollEnable";
            Object result;
            if (template != null) {
                result = resolveValue(template);
            } else {
                result = null;
            }
            // Same conversion as showScrollBar: only a value that is already a Boolean, or a Map
            // Gson can bind to Boolean, survives.
            Class<?> targetType = Boolean.class;
            if (targetType == Double.class) {
                result = ValueCastUtils.toDouble(result);
            } else if (targetType == Float.class) {
                result = ValueCastUtils.toFloat(result);
            } else if (targetType == Integer.class) {
                result = ValueCastUtils.toInteger(result);
            } else if (targetType == Long.class) {
                result = ValueCastUtils.toLong(result);
            } else if (targetType == String.class) {
                result = result != null ? result.toString() : null;
            } else if (targetType != String.class && targetType != Map.class) {
                if (result instanceof Map && !Map.class.isAssignableFrom(targetType)) {
                    try {
                        Gson gson = GsonProvider.getGson();
                        result = gson.fromJson(gson.toJson(result), targetType);
                    } catch (Exception e) {
                        ExceptionReporter.report(e);
                    }
                } else if (result instanceof List) {
                    try {
                        Type listType = new ScrollEnableTypeToken().getType();
                        if (List.class.isAssignableFrom(targetType)) {
                            Gson gson = GsonProvider.getGson();
                            result = gson.fromJson(gson.toJson(result), listType);
                        }
                    } catch (Exception e) {
                        ExceptionReporter.report(e);
                    }
                } else if (result instanceof String && List.class.isAssignableFrom(targetType)) {
                    result = LayoutStyleKt.toList((String) result);
                }
            }

            // A non-Boolean scrollEnable becomes null, leaving the container's current touch
            // setting in place.
            Boolean castValue = result instanceof Boolean ? (Boolean) result : null;
            Object cachedValue = ((LinkedHashMap) extraVars).get(propName);
            Boolean cache = cachedValue instanceof Boolean ? (Boolean) cachedValue : null;
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: cachedValue = ").append((Object) cache).append(", castValue = ").append((Object) castValue));
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ").append(true).append(" !cachedValue.deepEquals(castValue):").append(!LayoutStyleKt.deepEquals(cache, castValue)));
            // false turns off the container's touch handling, so it can no longer be dragged; true
            // turns it back on. The cache rule matches showScrollBar's.
            if (!LayoutStyleKt.deepEquals(cache, castValue)) {
                if (castValue != null) {

                    scrollEnable = castValue.booleanValue();
                    ((ScrollContainer) getView()).setScrollEnabled(scrollEnable);
                }
                extraVars.put(propName, castValue);
            } else if (castValue != null) {

                scrollEnable = castValue.booleanValue();
                ((ScrollContainer) getView()).setScrollEnabled(scrollEnable);
            }
        }

        {
            String propName = "bounces";
            NimbleViewProps props = data != null ? data.props : null;
            Object template = props != null ? props.bounces : null;
            boolean bounces;
            Object result;
            if (template != null) {
                result = resolveValue(template);
            } else {
                result = null;
            }
            // Same Boolean conversion as the two blocks above.
            Class<?> targetType = Boolean.class;
            if (targetType == Double.class) {
                result = ValueCastUtils.toDouble(result);
            } else if (targetType == Float.class) {
                result = ValueCastUtils.toFloat(result);
            } else if (targetType == Integer.class) {
                result = ValueCastUtils.toInteger(result);
            } else if (targetType == Long.class) {
                result = ValueCastUtils.toLong(result);
            } else if (targetType == String.class) {
                result = result != null ? result.toString() : null;
            } else if (targetType != String.class && targetType != Map.class) {
                if (result instanceof Map && !Map.class.isAssignableFrom(targetType)) {
                    try {
                        Gson gson = GsonProvider.getGson();
                        result = gson.fromJson(gson.toJson(result), targetType);
                    } catch (Exception e) {
                        ExceptionReporter.report(e);
                    }
                } else if (result instanceof List) {
                    try {
                        Type listType = new BouncesTypeToken().getType();
                        if (List.class.isAssignableFrom(targetType)) {
                            Gson gson = GsonProvider.getGson();
                            result = gson.fromJson(gson.toJson(result), listType);
                        }
                    } catch (Exception e) {
                        ExceptionReporter.report(e);
                    }
                } else if (result instanceof String && List.class.isAssignableFrom(targetType)) {
                    result = LayoutStyleKt.toList((String) result);
                }
            }

            Boolean castValue = result instanceof Boolean ? (Boolean) result : null;
            Object cachedValue = ((LinkedHashMap) extraVars).get(propName);
            Boolean cache = cachedValue instanceof Boolean ? (Boolean) cachedValue : null;
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: cachedValue = ").append((Object) cache).append(", castValue = ").append((Object) castValue));
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ").append(true).append(" !cachedValue.deepEquals(castValue):").append(!LayoutStyleKt.deepEquals(cache, castValue)));
            // Only false has an effect, setting OVER_SCROLL_NEVER. No branch here sets any other
            // mode, so a later true does not change the over-scroll mode.
            if (!LayoutStyleKt.deepEquals(cache, castValue)) {
                if (castValue != null) {

                    bounces = castValue.booleanValue();
                    if (!bounces) {
                        getView().setOverScrollMode(View.OVER_SCROLL_NEVER);
                    }
                }
                extraVars.put(propName, castValue);
            } else if (castValue != null) {

                bounces = castValue.booleanValue();
                if (!bounces) {
                    getView().setOverScrollMode(View.OVER_SCROLL_NEVER);
                    // bounces is the last property handled, so returning here ends the layout
                    // pass.
                    return;
                }
            }
        }

    }

    @Override
    public final void dispatchEvent(Map<String, ? extends Object> event, NimbleItemData data) {
        // The base class handles the event before the inner template receives it.
        super.dispatchEvent(event, data);
        innerTemplate.dispatchEvent(event, data);
    }

    /**
     * innerTemplate gets the same context and must exist before createView or bindTemplateData
     * runs, because both use it.
     */
    public ScrollTemplate(NimbleTemplateContext context) {
        super(context);
        // 初始化innerTemplate
        this.innerTemplate = new NimbleCardPlainAssem(context);
    }

}
