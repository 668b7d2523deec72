/*
 * Function0 form of the slide move: a positive offset scrolls the room pager back one page, any
 * other offset advances it, and Unit is returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlideNavigateAction implements Function0 {
    public final RoomSlideInterceptor owner;
    public final float offset;

    public SlideNavigateAction(RoomSlideInterceptor owner, float offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        RoomSlideInterceptor interceptor = this.owner;
        float delta = this.offset;
        RoomPager pager = interceptor.fragment.roomPager;
        // Without a pager no move happens, but Unit is still returned.
        if (pager != null) {
            if (delta > 0.0F) {
                int current = pager.pageIndex;
                // At index 0 there is no earlier page, so a positive offset does nothing.
                if (current > 0) {
                    pager.smoothScroll = false;
                    pager.scrollTo(current - 1, 0, 0, true, false);
                }
            } else {
                pager.moveNext();
            }
        }
        return Unit.INSTANCE;
    }
}
