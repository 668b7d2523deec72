/*
 * Builds and configures a horizontal scroll container for a template element. A
 * NimbleHorizontalScrollView wraps the view of an inner NimbleCardPlainAssem, which receives the
 * same template data and dispatched events. applyTemplateLayout handles three props in turn:
 * showScrollBar, scrollEnable and bounces. Each is resolved, narrowed to a Boolean, compared with
 * its propCache entry and applied to the view. A non-Boolean result becomes null and leaves the
 * view untouched.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.aweme.nimblecard.tako.model.NimbleViewProps;
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ScrollViewManager extends BaseViewFactory {
   /**
    * Created in the constructor with the same template context. Its view becomes the scroll view's
    * only child, and template data and events are forwarded to it.
    */
   public final NimbleCardPlainAssem contentManager;

   public ScrollViewManager(NimbleTemplateContext context) {
      super(context);
      this.contentManager = new NimbleCardPlainAssem(context);
   }

   @Override
   public final void bindTemplateData(TemplateData templateData) {
      // The base class binds first, then the content manager gets the same data, so both hold one
      // TemplateData.
      super.bindTemplateData(templateData);
      this.contentManager.bindTemplateData(templateData);
   }

   @Override
   public final View createView(Context context) {
      // A HorizontalScrollView accepts only one direct child, so any further content has to live
      // inside contentManager's view.
      HorizontalScrollView view = new NimbleHorizontalScrollView(context);
      view.addView(this.contentManager.getView());
      return view;
   }

   @Override
   public final void applyTemplateLayout(boolean initialize) {
      // Base layout runs before the props are read, and templateData is read once into a local, so
      // all three props come from the same object.
      super.applyTemplateLayout(initialize);
      TemplateData data = this.templateData;
      // valueType is always Boolean, so in each coercion chain below only the last branch, for
      // types other than String and Map, is taken.
      Class<?> valueType = Boolean.class;

      // showScrollBar
      NimbleViewProps props;
      Object showScrollBar;
      Object showScrollBarValue;
      // A null data, props or showScrollBar yields null, just like a value that cannot be narrowed
      // to Boolean.
      if (data != null && (props = data.props) != null && (showScrollBar = props.showScrollBar) != null) {
         showScrollBarValue = this.resolveValue(showScrollBar);
      } else {
         showScrollBarValue = null;
      }
      if (valueType == Double.class) {
         showScrollBarValue = ValueCasts.toDouble(showScrollBarValue);
      } else if (valueType == Float.class) {
         showScrollBarValue = ValueCasts.toFloat(showScrollBarValue);
      } else if (valueType == Integer.class) {
         showScrollBarValue = ValueCasts.toInt(showScrollBarValue);
      } else if (valueType == Long.class) {
         showScrollBarValue = ValueCasts.toLong(showScrollBarValue);
      } else if (valueType == String.class) {
         if (showScrollBarValue != null) {
            showScrollBarValue = showScrollBarValue.toString();
         } else {
            showScrollBarValue = null;
         }
      } else if (valueType != String.class && valueType != Map.class) {
         // A Map goes through Gson's LJIJJLI and then LIZJ with Boolean.class as the target. If
         // either throws, the exception is reported, the Map stays as it was, and it becomes null
         // at the Boolean check.
         if (showScrollBarValue instanceof Map && !Map.class.isAssignableFrom(Boolean.class)) {
            try {
               Gson gson = GsonHolder.getGson();
               showScrollBarValue = gson.LIZJ(gson.LJIJJLI(showScrollBarValue), Boolean.class);
            } catch (Exception e) {
               ExceptionReporter.report(e);
            }
         } else if (showScrollBarValue instanceof List) {
            try {
               Type type = new ScrollBarListType().getType();
               // Boolean is not a List type, so this guard fails. A List value passes through
               // unchanged and becomes null at the Boolean check below.
               if (List.class.isAssignableFrom(Boolean.class)) {
                  Gson gson = GsonHolder.getGson();
                  showScrollBarValue = gson.LIZLLL(gson.LJIJJLI(showScrollBarValue), type);
               }
            } catch (Exception e) {
               ExceptionReporter.report(e);
            }
         } else if (showScrollBarValue instanceof String && List.class.isAssignableFrom(Boolean.class)) {
            showScrollBarValue = JsonUtils.parseList((String)showScrollBarValue);
         }
      }
      // Only a real Boolean survives; numbers, strings, lists and failed conversions all become
      // null.
      Boolean showScrollBarFlag = (Boolean)(!(showScrollBarValue instanceof Boolean) ? null : showScrollBarValue);
      // A cached entry that is not a Boolean is treated as absent before the comparison.
      Object cachedShowScrollBar = ((LinkedHashMap)this.propCache).get("showScrollBar");
      if (!(cachedShowScrollBar instanceof Boolean)) {
         cachedShowScrollBar = null;
      }
      // These two builders only hold trace text and go straight back to the pool; they do not
      // affect the outcome.
      StringBuilderPool.release(StringBuilderPool.acquire().append("updateCacheIfNeeded: cachedValue = ").append(cachedShowScrollBar).append(", castValue = ").append(showScrollBarFlag));
      StringBuilderPool.release(StringBuilderPool.acquire().append("updateCacheIfNeeded: isInitializing = ").append(true).append(" !cachedValue.deepEquals(castValue):").append(!JsonUtils.deepEquals(cachedShowScrollBar, showScrollBarFlag)));
      // Both branches apply a non-null flag, so the view is updated on every pass. The comparison
      // only decides whether propCache is rewritten, and a null flag is cached without touching
      // the view.
      if (!JsonUtils.deepEquals(cachedShowScrollBar, showScrollBarFlag)) {
         // The view from createView is a NimbleHorizontalScrollView, which the cast below relies
         // on.
         if (showScrollBarFlag != null) {
            ((NimbleHorizontalScrollView)this.getView()).setScrollBarVisible(showScrollBarFlag);
         }
         // Example: cached true and new false fail deepEquals, so the scrollbar is hidden and
         // false is cached.
         this.propCache.put("showScrollBar", showScrollBarFlag);
      } else if (showScrollBarFlag != null) {
         ((NimbleHorizontalScrollView)this.getView()).setScrollBarVisible(showScrollBarFlag);
      }

      // scrollEnable
      NimbleViewProps scrollProps;
      Object scrollEnable;
      Object scrollEnableValue;
      // Same resolve, narrow and cache steps as showScrollBar, keyed by scrollEnable. A false
      // result makes the view ignore touches.
      if (data != null && (scrollProps = data.props) != null && (scrollEnable = scrollProps.scrollEnable) != null) {
         scrollEnableValue = this.resolveValue(scrollEnable);
      } else {
         scrollEnableValue = null;
      }
      if (valueType == Double.class) {
         scrollEnableValue = ValueCasts.toDouble(scrollEnableValue);
      } else if (valueType == Float.class) {
         scrollEnableValue = ValueCasts.toFloat(scrollEnableValue);
      } else if (valueType == Integer.class) {
         scrollEnableValue = ValueCasts.toInt(scrollEnableValue);
      } else if (valueType == Long.class) {
         scrollEnableValue = ValueCasts.toLong(scrollEnableValue);
      } else if (valueType == String.class) {
         if (scrollEnableValue != null) {
            scrollEnableValue = scrollEnableValue.toString();
         } else {
            scrollEnableValue = null;
         }
      } else if (valueType != String.class && valueType != Map.class) {
         if (scrollEnableValue instanceof Map && !Map.class.isAssignableFrom(Boolean.class)) {
            try {
               Gson gson = GsonHolder.getGson();
               scrollEnableValue = gson.LIZJ(gson.LJIJJLI(scrollEnableValue), Boolean.class);
            } catch (Exception e) {
               ExceptionReporter.report(e);
            }
         } else if (scrollEnableValue instanceof List) {
            try {
               Type type = new ScrollEnableListType().getType();
               if (List.class.isAssignableFrom(Boolean.class)) {
                  Gson gson = GsonHolder.getGson();
                  scrollEnableValue = gson.LIZLLL(gson.LJIJJLI(scrollEnableValue), type);
               }
            } catch (Exception e) {
               ExceptionReporter.report(e);
            }
         } else if (scrollEnableValue instanceof String && List.class.isAssignableFrom(Boolean.class)) {
            scrollEnableValue = JsonUtils.parseList((String)scrollEnableValue);
         }
      }
      // As above, a String "false" or the number 0 from the template becomes null, and scrolling
      // stays as it was.
      Boolean scrollEnableFlag = (Boolean)(!(scrollEnableValue instanceof Boolean) ? null : scrollEnableValue);
      Object cachedScrollEnable = ((LinkedHashMap)this.propCache).get("scrollEnable");
      if (!(cachedScrollEnable instanceof Boolean)) {
         cachedScrollEnable = null;
      }
      StringBuilderPool.release(StringBuilderPool.acquire().append("updateCacheIfNeeded: cachedValue = ").append(cachedScrollEnable).append(", castValue = ").append(scrollEnableFlag));
      StringBuilderPool.release(StringBuilderPool.acquire().append("updateCacheIfNeeded: isInitializing = ").append(true).append(" !cachedValue.deepEquals(castValue):").append(!JsonUtils.deepEquals(cachedScrollEnable, scrollEnableFlag)));
      // Each pass with a non-null flag writes the view's scrollEnabled field, which both touch
      // hooks check.
      if (!JsonUtils.deepEquals(cachedScrollEnable, scrollEnableFlag)) {
         if (scrollEnableFlag != null) {
            ((NimbleHorizontalScrollView)this.getView()).setScrollEnabled(scrollEnableFlag);
         }
         this.propCache.put("scrollEnable", scrollEnableFlag);
      } else if (scrollEnableFlag != null) {
         ((NimbleHorizontalScrollView)this.getView()).setScrollEnabled(scrollEnableFlag);
      }

      // bounces
      NimbleViewProps bouncesProps;
      Object bounces;
      Object bouncesValue;
      // Third pass of the same pattern, for bounces, with its own type token.
      if (data != null && (bouncesProps = data.props) != null && (bounces = bouncesProps.bounces) != null) {
         bouncesValue = this.resolveValue(bounces);
      } else {
         bouncesValue = null;
      }
      if (valueType == Double.class) {
         bouncesValue = ValueCasts.toDouble(bouncesValue);
      } else if (valueType == Float.class) {
         bouncesValue = ValueCasts.toFloat(bouncesValue);
      } else if (valueType == Integer.class) {
         bouncesValue = ValueCasts.toInt(bouncesValue);
      } else if (valueType == Long.class) {
         bouncesValue = ValueCasts.toLong(bouncesValue);
      } else if (valueType == String.class) {
         if (bouncesValue != null) {
            bouncesValue = bouncesValue.toString();
         } else {
            bouncesValue = null;
         }
      } else if (valueType != String.class && valueType != Map.class) {
         if (bouncesValue instanceof Map && !Map.class.isAssignableFrom(Boolean.class)) {
            try {
               Gson gson = GsonHolder.getGson();
               bouncesValue = gson.LIZJ(gson.LJIJJLI(bouncesValue), Boolean.class);
            } catch (Exception e) {
               ExceptionReporter.report(e);
            }
         } else if (bouncesValue instanceof List) {
            try {
               Type type = new BouncesListType().getType();
               if (List.class.isAssignableFrom(Boolean.class)) {
                  Gson gson = GsonHolder.getGson();
                  bouncesValue = gson.LIZLLL(gson.LJIJJLI(bouncesValue), type);
               }
            } catch (Exception e) {
               ExceptionReporter.report(e);
            }
         } else if (bouncesValue instanceof String && List.class.isAssignableFrom(Boolean.class)) {
            bouncesValue = JsonUtils.parseList((String)bouncesValue);
         }
      }
      Boolean bouncesFlag = (Boolean)(!(bouncesValue instanceof Boolean) ? null : bouncesValue);
      Object cachedBounces = ((LinkedHashMap)this.propCache).get("bounces");
      if (!(cachedBounces instanceof Boolean)) {
         cachedBounces = null;
      }
      StringBuilderPool.release(StringBuilderPool.acquire().append("updateCacheIfNeeded: cachedValue = ").append(cachedBounces).append(", castValue = ").append(bouncesFlag));
      StringBuilderPool.release(StringBuilderPool.acquire().append("updateCacheIfNeeded: isInitializing = ").append(true).append(" !cachedValue.deepEquals(castValue):").append(!JsonUtils.deepEquals(cachedBounces, bouncesFlag)));
      if (!JsonUtils.deepEquals(cachedBounces, bouncesFlag)) {
         // Only false has an effect: overscroll mode 2 (View.OVER_SCROLL_NEVER) turns off the edge
         // effect. This method never sets another mode, so true or null does not bring it back.
         if (bouncesFlag != null && !bouncesFlag) {
            this.getView().setOverScrollMode(2);
         }
         // Example: going from cached false to true rewrites the cache but leaves overscroll off.
         this.propCache.put("bounces", bouncesFlag);
      } else if (bouncesFlag != null && !bouncesFlag) {
         this.getView().setOverScrollMode(2);
      }
   }

   @Override
   public final void dispatchEvent(Map props, ActionCallback callback) {
      // The base class handles the event first, then the same props and callback go to the content
      // manager, so both this element and its content receive it.
      super.dispatchEvent(props, callback);
      this.contentManager.dispatchEvent(props, callback);
   }
}
