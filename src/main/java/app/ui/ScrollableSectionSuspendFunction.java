/*
 * Coroutine body that walks every item in a toolbar item list and reports each item's type to an
 * action callback with the default action. create copies the list and callback into a new
 * instance, so each run starts fresh. invoke creates that instance and runs it at once.
 * invokeSuspend does the loop without suspending, bracketed by trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.edit.uiview.ToolbarKt$ScrollableSection$1$1", f = "Toolbar.kt", l = {}, m = "invokeSuspend")
public final class ScrollableSectionSuspendFunction extends SuspendLambda implements Function2 {
	public final ItemList7<ToolbarRenderItem<ToolbarItem, CellModel2<? extends ToolbarItem>>> itemsFlow;
	public final Function2<ToolbarItem, ToolbarAction, Unit> onItemAction;

	public ScrollableSectionSuspendFunction(ItemList7<ToolbarRenderItem<ToolbarItem, CellModel2<? extends ToolbarItem>>> itemList7, Function2<? super ToolbarItem, ? super ToolbarAction, Unit> function2, Continuation<? super ScrollableSectionSuspendFunction> continuation) {
		super(2, (Continuation) continuation);
		this.itemsFlow = itemList7;
		this.onItemAction = (Function2<ToolbarItem, ToolbarAction, Unit>) function2;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		// The incoming argument is not kept; only the captured list and callback carry over.
		return (Continuation<Unit>) (Continuation) new ScrollableSectionSuspendFunction(this.itemsFlow, this.onItemAction, (Continuation) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((ScrollableSectionSuspendFunction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.begin("ToolbarKt@4f8c.ScrollableSection$1$1");
		CoroutineSingletons.getCoroutineSuspended();
		ResultUtils.throwOnFailure(obj);
		Iterable list = this.itemsFlow;
		Function2 function2 = this.onItemAction;
		// Items are reported in list order; an empty list makes no calls and simply returns Unit.
		for (ToolbarRenderItem toolbarRenderItem : (Iterable<ToolbarRenderItem>) list) {
			function2.invoke(toolbarRenderItem.itemType, ToolbarDefaults.DEFAULT);
		}
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("ToolbarKt@4f8c.ScrollableSection$1$1");
		return unit;
	}
}
