/*
 * Gives the base constructor the tag "svg" for kind 0 and "x-svg" for any other kind. createUI
 * builds a UISvg for kinds 0 and 1 and defers to the base class for any other kind.
 */
package app.ui;

import com.zenlafen.component.svg.UISvg;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import app.lynx.s;

public class SvgUIFactory extends LynxElementBase {
    public final int kind;

    public SvgUIFactory(int kind) {
        // The tag must be chosen from the argument, because super runs before the field is set.
        super(kind != 0 ? "x-svg" : "svg", false, true, false);
        this.kind = kind;
    }

    public static final LynxUI createSvgUI(SvgUIFactory factory, s context, Object obj) {
        return new UISvg(context, obj);
    }

    public static final LynxUI createXSvgUI(SvgUIFactory factory, s context, Object obj) {
        return new UISvg(context, obj);
    }

    @Override
    public final LynxUI createUI(s context, Object obj) {
        switch (this.kind) {
            case 0:
                return createSvgUI((SvgUIFactory) this, context, obj);
            case 1:
                return createXSvgUI((SvgUIFactory) this, context, obj);
            default:
                return super.createUI(context, obj);
        }
    }
}
