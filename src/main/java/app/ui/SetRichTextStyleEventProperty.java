/*
 * Singleton Kotlin property reference to RichTextStyleEditState.setRichTextStyleEvent, an
 * AssemEvent according to its getter signature; get returns the receiver's field directly.
 */
package app.ui;

public final class SetRichTextStyleEventProperty extends PropertyRefBase {
	public static final SetRichTextStyleEventProperty INSTANCE = new SetRichTextStyleEventProperty();

	public SetRichTextStyleEventProperty() {
		super(RichTextStyleEditState.class, "setRichTextStyleEvent", "getSetRichTextStyleEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
	}

	@Override
	public final Object get(Object receiver) {
		return ((RichTextStyleEditState) receiver).setRichTextStyleEvent;
	}
}
