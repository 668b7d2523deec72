/*
 * Exposes the showEvent field of CarouselEvents as a named property, and get casts its argument to
 * CarouselEvents and returns that field.
 */
package app.ui;

/** Property reference to {@code CarouselEvents.showEvent}. */
public final class ShowEventProperty2 extends PropertyReference {
    public static final ShowEventProperty2 instance = new ShowEventProperty2();

    public ShowEventProperty2() {
        super(CarouselEvents.class, "showEvent", "getShowEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CarouselEvents) obj).showEvent;
    }
}
