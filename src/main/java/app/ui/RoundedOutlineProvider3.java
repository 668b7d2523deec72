/*
 * Clips views to a rounded rectangle spanning 0,0 to their width and height, with kind choosing
 * one of 28 static handlers that differ in corner radius and null handling; other kinds call the
 * superclass getOutline. Most radii are a fixed number passed through DpConverter.toDp, and some
 * also go through DimenUtils3.toPx. Kind 4 scales with the shorter side, kind 13 reads
 * ResourceUtils4.getDimension, and kind 15 rounds fully. Handlers without null checks throw on a
 * null view or outline.
 */
package app.ui;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

// Rounded-rect outline provider; kind selects the corner radius.
public class RoundedOutlineProvider3 extends ViewOutlineProvider {
    /**
     * Fixed at construction, so one provider instance always produces the same corner style for
     * every view it is set on.
     */
    public final int kind;

    public RoundedOutlineProvider3(int kind) {
        this.kind = kind;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // Each case passes this as $receiver, which no handler reads, so handlers depend only on
        // view and outline.
        switch (kind) {
            case 0: applyOutline0(this, view, outline); break;
            case 1: applyOutline1(this, view, outline); break;
            case 2: applyOutline2(this, view, outline); break;
            case 3: applyOutline3(this, view, outline); break;
            case 4: applyOutline4(this, view, outline); break;
            case 5: applyOutline5(this, view, outline); break;
            case 6: applyOutline6(this, view, outline); break;
            case 7: applyOutline7(this, view, outline); break;
            case 8: applyOutline8(this, view, outline); break;
            case 9: applyOutline9(this, view, outline); break;
            case 10: applyOutline10(this, view, outline); break;
            case 11: applyOutline11(this, view, outline); break;
            case 12: applyOutline12(this, view, outline); break;
            case 13: applyOutline13(this, view, outline); break;
            case 14: applyOutline14(this, view, outline); break;
            case 15: applyOutline15(this, view, outline); break;
            case 16: applyOutline16(this, view, outline); break;
            case 17: applyOutline17(this, view, outline); break;
            case 18: applyOutline18(this, view, outline); break;
            case 19: applyOutline19(this, view, outline); break;
            case 20: applyOutline20(this, view, outline); break;
            case 21: applyOutline21(this, view, outline); break;
            case 22: applyOutline22(this, view, outline); break;
            case 23: applyOutline23(this, view, outline); break;
            case 24: applyOutline24(this, view, outline); break;
            case 25: applyOutline25(this, view, outline); break;
            case 26: applyOutline26(this, view, outline); break;
            case 27: applyOutline27(this, view, outline); break;
            default: super.getOutline(view, outline); break;
        }
    }

    /**
     * Width and height are read at call time, so a view not yet laid out yields a 0 by 0 outline.
     * view and outline must both be non-null here.
     */
    public static final void applyOutline0(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DpConverter.toDp(4));}
    }

    /**
     * Kinds 1, 3, 5, 6, 10, 11, 21 and 22 share this exact body, a toDp(8) radius with no null
     * checks, so changing one leaves the others as they are.
     */
    public static final void applyOutline1(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DpConverter.toDp(8));}
    }

    public static final void applyOutline2(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DpConverter.toDp(16));}
    }

    public static final void applyOutline3(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DpConverter.toDp(8));}
    }

    public static final void applyOutline4(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {
            // Radius proportional to the shorter side.
            float radius = Math.min(view.getWidth(), view.getHeight()) * 0.057F;
            // A 200 by 100 view gets radius min(200, 100) * 0.057 = 5.7, so the rounding grows
            // with the view instead of staying fixed.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }

    public static final void applyOutline5(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DpConverter.toDp(8));}
    }

    public static final void applyOutline6(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DpConverter.toDp(8));}
    }

    public static final void applyOutline7(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DpConverter.toDp(14));}
    }

    public static final void applyOutline8(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DpConverter.toDp(6));}
    }

    /**
     * Here toDp(14) also passes through DimenUtils3.toPx, whereas kind 7 uses toDp(14) directly.
     * Kinds 12, 17 to 20, 23, 26 and 27 take the same toPx path, so compare both helpers before
     * merging kinds that share a number.
     */
    public static final void applyOutline9(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DimenUtils3.toPx(DpConverter.toDp(14)));}
    }

    public static final void applyOutline10(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DpConverter.toDp(8));}
    }

    public static final void applyOutline11(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DpConverter.toDp(8));}
    }

    /**
     * A null view or outline returns before any call, leaving outline as it was passed in.
     */
    public static final void applyOutline12(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {if (view == null || outline == null) {
                return;
            }

            // The radius is toPx(toDp(4)), the same value kinds 23, 26 and 27 use, but those set a
            // 0 by 0 outline on a null view instead of returning.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                    DimenUtils3.toPx(DpConverter.toDp(4)));}
    }

    public static final void applyOutline13(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {
            float radius = ResourceUtils4.getDimension(12);
            // The only kind whose radius comes from ResourceUtils4.getDimension; the argument 12
            // is passed as it stands.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }

    public static final void applyOutline14(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DpConverter.toDp(10));}
    }

    public static final void applyOutline15(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {Rect rect;
            if (view == null) {
                return;
            }

            // Fully rounded: radius is half of the shorter side.
            rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            // A null view returns before the Rect is built, and a null outline is skipped after
            // it, so neither case throws.
            if (outline != null) {
                // Half the shorter side turns the short ends into semicircles: a 120 by 48 view
                // gets 48 / 2.0 = 24, and the float division keeps 23.5 for a height of 47.
                outline.setRoundRect(rect, Math.min(view.getWidth(), view.getHeight()) / 2.0F);
            }}
    }

    /**
     * Same body as kind 2: a toDp(16) radius with no null checks.
     */
    public static final void applyOutline16(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DpConverter.toDp(16));}
    }

    public static final void applyOutline17(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {if (outline != null) {
                // Unlike kinds 12 and 18 to 20, a null view here does not skip the call but sets a
                // 0 by 0 outline, so only a null outline is ignored.
                int width;
                int height;
                if (view != null) {
                    width = view.getWidth();
                    height = view.getHeight();
                } else {
                    width = 0;
                    height = 0;
                }

                // Width and height of 0 give an empty outline, the same result an unlaid-out view
                // gets in the unguarded kinds.
                outline.setRoundRect(0, 0, width, height,
                        DimenUtils3.toPx(DpConverter.toDp(8)));
            }}
    }

    public static final void applyOutline18(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {if (view != null && outline != null) {
                // Kinds 18, 19 and 20 are identical: if either argument is null nothing is set,
                // otherwise the radius is toPx(toDp(8)).
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        DimenUtils3.toPx(DpConverter.toDp(8)));
            }}
    }

    public static final void applyOutline19(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {if (view != null && outline != null) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        DimenUtils3.toPx(DpConverter.toDp(8)));
            }}
    }

    public static final void applyOutline20(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {if (view != null && outline != null) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        DimenUtils3.toPx(DpConverter.toDp(8)));
            }}
    }

    public static final void applyOutline21(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DpConverter.toDp(8));}
    }

    public static final void applyOutline22(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DpConverter.toDp(8));}
    }

    public static final void applyOutline23(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {if (outline != null) {
                int width;
                int height;
                if (view != null) {
                    width = view.getWidth();
                    height = view.getHeight();
                } else {
                    width = 0;
                    height = 0;
                }

                // Same zero-size fallback as kind 17 but with toPx(toDp(4)); kinds 26 and 27
                // repeat this body exactly.
                outline.setRoundRect(0, 0, width, height,
                        DimenUtils3.toPx(DpConverter.toDp(4)));
            }}
    }

    public static final void applyOutline24(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {if (outline != null) {
                int width;
                int height;
                if (view != null) {
                    width = view.getWidth();
                    height = view.getHeight();
                } else {
                    width = 0;
                    height = 0;
                }

                // Kinds 24 and 25 share kind 17's null handling but pass toDp(8) straight to the
                // outline, without DimenUtils3.toPx.
                outline.setRoundRect(0, 0, width, height,
                        DpConverter.toDp(8));
            }}
    }

    public static final void applyOutline25(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {if (outline != null) {
                int width;
                int height;
                if (view != null) {
                    width = view.getWidth();
                    height = view.getHeight();
                } else {
                    width = 0;
                    height = 0;
                }

                outline.setRoundRect(0, 0, width, height,
                        DpConverter.toDp(8));
            }}
    }

    public static final void applyOutline26(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {if (outline != null) {
                int width;
                int height;
                if (view != null) {
                    width = view.getWidth();
                    height = view.getHeight();
                } else {
                    width = 0;
                    height = 0;
                }

                outline.setRoundRect(0, 0, width, height,
                        DimenUtils3.toPx(DpConverter.toDp(4)));
            }}
    }

    public static final void applyOutline27(RoundedOutlineProvider3 $receiver, View view, Outline outline) {
        {if (outline != null) {
                int width;
                int height;
                if (view != null) {
                    width = view.getWidth();
                    height = view.getHeight();
                } else {
                    width = 0;
                    height = 0;
                }

                // Identical to kinds 23 and 26, including the 0 by 0 fallback for a null view.
                outline.setRoundRect(0, 0, width, height,
                        DimenUtils3.toPx(DpConverter.toDp(4)));
            }}
    }

}
