/*
 * Lets a list take taps on tag views with id jd0 inside its rows, and binds SalePropTag data onto
 * tag text views. handleTagTouch runs from a parent's onInterceptTouchEvent: on a down it finds a
 * visible tag under the raw touch point and stores it in tagViews under that parent, so the parent
 * takes the gesture. onTagTouchUp then runs from onTouchEvent, consuming events while a tag is
 * stored and clicking it if the finger lifts inside it. Both touch methods do nothing unless
 * hotSellingTagClickable is on.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.SeaPdpClickListener2;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpFunctionSettings;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextAttribute;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.IconAttribute;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Size;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.text.a0;

import app.sizeguide.SizeGuideStyle;

public final class SpecTouchHelper {
    public static final SpecTouchHelper instance;
    /**
     * Holds at most one pressed tag per parent. An entry is put on a down over a tag and removed
     * on up or cancel.
     */
    public static final WeakHashMap<ViewGroup, View> tagViews;

    static {
        SpecTouchHelper performanceOptTouchHelper = new SpecTouchHelper();
        instance = performanceOptTouchHelper;
        tagViews = new WeakHashMap<>();
    }

    /**
     * Returns true for every event while a tag is stored for parent, so the caller skips its
     * normal touch handling for the whole gesture. Returns false when the setting is off or
     * nothing is stored.
     */
    public static boolean onTagTouchUp(MotionEvent event, ViewGroup parent) {
        boolean hotSellingTagClickable = EcPdpFunctionSettings.get().hotSellingTagClickable;
        if (!hotSellingTagClickable) {
            return false;
        }
        WeakHashMap<ViewGroup, View> map = tagViews;
        View view = (View) map.get(parent);
        if (view == null) {
            return false;
        }
        int action = event.getAction();
        // 1 is MotionEvent.ACTION_UP. The click fires only when the raw lift point is inside the
        // tag's visible screen rectangle, so a finger that slid off the tag lifts without a click.
        // The entry is removed either way.
        if (action == 1) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect) && rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                view.performClick();
            }
            map.remove(parent);
        } else if (action == 3) {
            map.remove(parent);
        }
        return true;
    }

    /**
     * Depth-first search for the first visible view with id jd0 whose on-screen visible rectangle
     * contains the raw point (x, y). A view is tested before its children, and children are tested
     * in index order, so the earliest match wins. Returns null when nothing matches.
     */
    public static View findTagAt(int x, int y, View view) {
        // 0 is View.VISIBLE. A tag with no visible area fails getGlobalVisibleRect and is passed
        // over, though any children it has are still searched.
        if (view.getId() == R.id.jd0 && view.getVisibility() == 0) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect) && rect.contains(x, y)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int i = 0;
            for (int childCount = viewGroup.getChildCount(); i < childCount; childCount = childCount) {
                View view2 = viewGroup.getChildAt(i);
                View view3 = findTagAt(x, y, view2);
                if (view3 != null) {
                    return view3;
                }
                i++;
            }
        }
        return null;
    }

    /**
     * Returns true only for a down that lands on a tag, which makes the intercepting caller take
     * the gesture. parent is the map key, and view is where the search runs.
     */
    public static boolean handleTagTouch(ViewGroup parent, ViewGroup view, MotionEvent event) {
        boolean hotSellingTagClickable = EcPdpFunctionSettings.get().hotSellingTagClickable;
        if (!hotSellingTagClickable) {
            return false;
        }
        if (event.getAction() == 0 && view != null) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            View childView = null;
            // For a RecyclerView, the row under the touch is found with view-local coordinates,
            // while findTagAt compares raw screen coordinates.
            if (view instanceof RecyclerView) {
                childView = ((RecyclerView) view).findChildViewUnder(event.getX(), event.getY());
            }
            if (childView != null) {
                View tagView = findTagAt(x, y, childView);
                if (tagView != null) {
                    tagViews.put(parent, tagView);
                    return true;
                }
            } else {
                int childCount = view.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view2 = view.getChildAt(i);
                    View view3 = findTagAt(x, y, view2);
                    if (view3 != null) {
                        tagViews.put(parent, view3);
                        return true;
                    }
                }
            }
        }
        // An up or cancel that reaches interception clears any entry left for this parent.
        if (event.getAction() == 3 || event.getAction() == 1) {
            tagViews.remove(parent);
        }
        return false;
    }

    /**
     * Shows tagView with the tag's rich text and gives it a background with 4 dp corners. When the
     * text has no textAttribute, the horizontal offset is -(offsetX + 6 dp) and the vertical
     * offset is offsetY + 6 dp; otherwise both use 5 dp. A null tag, or a background step that
     * throws, leaves the view hidden.
     */
    public static void bindTag(Context context, TuxTextView tagView, SalePropTag tag, int offsetX, int offsetY) {
        if (tag != null) {
            Unit unit;
            // unit marks the binding as finished. It stays null only when the background step
            // throws, which sends control to the final hide call.
            if (tag.text != null) {
                ViewVisibility4.setVisibility(0, tagView);
                ECRichText text = tag.text;
                unit = null;
                RichTextViews.bindRichText(tagView, text, "hot_selling_tag_tips", null);
                tagView.setText(a0.LJLI(tagView.getText()));
                // Without a textAttribute, padding is zeroed and the minimum height is raised to
                // fit the tallest inline icon among the arguments.
                if (tag.text.textAttribute == null) {
                    RtlUtils4.updatePaddingRelative(tagView, DimensionUtils2.round(DpConverter2.dpToPx(0)),
                            DimensionUtils2.round(DpConverter2.dpToPx(0)), DimensionUtils2.round(DpConverter2.dpToPx(0)),
                            DimensionUtils2.round(DpConverter2.dpToPx(0)), 16);
                    Map<String, ECRichTextAttribute> arguments = tag.text.arguments;
                    if (arguments != null) {
                        Iterable<ECRichTextAttribute> values = arguments.values();
                        if (values != null) {
                            ArrayList<ECRichTextAttribute> iconArguments = new ArrayList<>();
                            for (ECRichTextAttribute attribute : values) {
                                if (attribute != null) {
                                    Integer linkTextType = attribute.linkTextType;
                                    if (linkTextType != null && linkTextType.intValue() == 1
                                            && attribute.iconAttribute != null) {
                                        iconArguments.add(attribute);
                                    }
                                }
                            }
                            ArrayList<Integer> iconHeights = new ArrayList<>(CollectionUtils2.sizeOrDefault(iconArguments, 10));
                            for (ECRichTextAttribute attribute : iconArguments) {
                                IconAttribute iconAttribute;
                                Size size;
                                Integer height;
                                if (attribute != null && (iconAttribute = attribute.iconAttribute) != null
                                        && (size = iconAttribute.size) != null) {
                                    height = size.height;
                                } else {
                                    height = null;
                                }
                                // An icon with no size or height adds null, which the maximum
                                // search below treats as 0.
                                iconHeights.add(height);
                            }
                            // Tallest icon height, a missing height counting as 0
                            Iterator<Integer> iterator = iconHeights.iterator();
                            Integer maxHeight;
                            if (!iterator.hasNext()) {
                                maxHeight = null;
                            } else {
                                maxHeight = iterator.next();
                                // A single entry is taken as is, even when null. For example,
                                // heights [null, 14, 12] start maxValue at 0 and switch to 14 at
                                // the second entry; 12 does not replace it, so maxHeight is 14.
                                // Ties keep the earlier entry.
                                if (iterator.hasNext()) {
                                    int maxValue = maxHeight != null ? maxHeight.intValue() : 0;
                                    do {
                                        Integer current = iterator.next();
                                        int currentValue = current != null ? current.intValue() : 0;
                                        if (maxValue < currentValue) {
                                            maxHeight = current;
                                            maxValue = currentValue;
                                        }
                                    } while (iterator.hasNext());
                                }
                            }
                            // A null or non-positive maximum, as from [null], [0, 0] or no icons
                            // at all, leaves the minimum height unchanged. Otherwise the value is
                            // treated as dp.
                            if (maxHeight != null && maxHeight.intValue() > 0) {
                                tagView.setMinHeight(DimensionUtils2.round(DpConverter2.dpToPx(maxHeight)));
                            }
                        }
                    }
                    ViewUtils5.setHorizontalOffset(tagView, -(float) (offsetX + DimensionUtils2.round(DpConverter2.dpToPx(6))));
                    ViewUtils5.setVerticalOffset(tagView, offsetY + DimensionUtils2.round(DpConverter2.dpToPx(6)));
                } else {
                    ViewUtils5.setHorizontalOffset(tagView, -(float) (offsetX + DimensionUtils2.round(DpConverter2.dpToPx(5))));
                    ViewUtils5.setVerticalOffset(tagView, offsetY + DimensionUtils2.round(DpConverter2.dpToPx(5)));
                }
                try {
                    CommonColor backgroundColor = tag.backgroundColor;
                    Integer color;
                    if (backgroundColor != null) {
                        String colorStr;
                        // Dark mode selects the dark color string. A missing string or a missing
                        // backgroundColor falls back to theme attribute w9.
                        if (DarkModeChecker2.isDarkMode(context, null)) {
                            colorStr = backgroundColor.getDarkColor();
                        } else {
                            colorStr = backgroundColor.getColor();
                        }
                        if (colorStr != null) {
                            color = ColorParser4.parseColor(colorStr);
                        } else {
                            color = ThemeAttrResolver2.resolveColor(R.attr.w9, context);
                        }
                    } else {
                        color = ThemeAttrResolver2.resolveColor(R.attr.w9, context);
                    }
                    GradientDrawableBuilder builder = new GradientDrawableBuilder();
                    builder.defaultColor = color;
                    builder.cornerRadius = DpConverter2.dpToPx(4);
                    tagView.setBackground(builder.build(context));
                    unit = Unit.INSTANCE;
                } catch (CancellationException ce) {
                    throw ce;
                } catch (Throwable ignored) {
                }
            } else {
                // A tag without text is hidden and counts as fully handled.
                ViewExtensionsKt2.hide(tagView);
                unit = Unit.INSTANCE;
            }
            // The tag is hidden below if its background could not be applied
            if (unit != null) {
                return;
            }
        }
        ViewExtensionsKt2.hide(tagView);
    }

    /**
     * Variant that places the tag with negative start and top margins, adding the style's radius
     * and shadow size to the offsets; for example, offsetX 10 and radius 4 give a start margin of
     * -14. It also attaches a SeaPdpClickListener2 for the tag. Unlike bindTag, a failure in the
     * background step is swallowed and the tag stays visible; only a null tag hides it.
     */
    public static void bindTagWithInsets(Context context, TuxTextView tagView, SalePropTag tag, int offsetX, int offsetY, SizeGuideStyle style) {
        if (tag != null) {
            ViewVisibility4.setVisibility(0, tagView);
            DensityUtils5.setStartMargin(-(offsetX + style.getRadius()), tagView);
            DensityUtils5.setTopMargin(-(offsetY + style.getShadowSize()), tagView);
            SpannableStringBuilder buildRichText = RichTextViews.buildRichText(tagView, tag.text, "hot_selling_tag_tips", null, null, 12);
            // A null build result clears the text rather than keeping the old one.
            tagView.setText(buildRichText != null ? a0.LJJZZI(buildRichText) : null);
            try {
                CommonColor backgroundColor = tag.backgroundColor;
                Integer color;
                if (backgroundColor != null) {
                    String colorStr;
                    if (DarkModeChecker2.isDarkMode(context, null)) {
                        colorStr = backgroundColor.getDarkColor();
                    } else {
                        colorStr = backgroundColor.getColor();
                    }
                    if (colorStr != null) {
                        color = ColorParser4.parseColor(colorStr);
                    } else {
                        color = ThemeAttrResolver2.resolveColor(R.attr.w9, context);
                    }
                } else {
                    color = ThemeAttrResolver2.resolveColor(R.attr.w9, context);
                }
                GradientDrawableBuilder builder = new GradientDrawableBuilder();
                builder.defaultColor = color;
                builder.cornerRadius = DpConverter2.dpToPx(4);
                tagView.setBackground(builder.build(context));
                // 17 is Gravity.CENTER. Because it is inside the try, it is skipped when the color
                // or drawable step throws.
                tagView.setGravity(17);
            } catch (CancellationException ce) {
                throw ce;
            } catch (Throwable ignored) {
            }
            ViewUtils5.setClickListener(new SeaPdpClickListener2(tag, context, 2), tagView);
            return;
        }
        ViewExtensionsKt2.hide(tagView);
    }
}
