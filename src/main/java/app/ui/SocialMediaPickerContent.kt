/*
 * Renders the social media picker body as a Compose function object. It remembers its states once,
 * starts effects keyed on those states, and lays out a LazyColumn whose items come from
 * StickyHeaderItemsScope. A list-height state and a second int state key the page index effect,
 * which also shares indexStore. A pager backed by a page-count state and a map of per-page grid
 * states drives the media grid. Derived scroll states feed both the list items and the AI live
 * switch drawn over the list.
 */
package app.ui

import androidx.compose.foundation.layout.c
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

/**
 * The parent supplies the composer and change mask, and invoke recomposes the whole picker body
 * from the constructor values.
 */
@Suppress("UNCHECKED_CAST")
class SocialMediaPickerContent(
    val viewModel: SocialMediaPickerViewModel,
    val modifier: Modifier,
    val showTop: Boolean,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val topPadding: Float,
    val onMediaSelected: Function2<MediaPickerHost, SocMediaResource, Unit>,
    val titleState: MutableState<String>,
    val permissionBannerVisible: MutableState<Boolean>,
    content: ComposableLambdaImpl
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The passed lambda is treated as a slot that takes a Modifier; StickyHeaderItemsScope invokes
     * it with modifier to draw the fixed-top permission banner.
     */
    val content: ComposableSlot<Modifier, Composer, Int, Unit> =
        content as ComposableSlot<Modifier, Composer, Int, Unit>

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this group.
        if ((changed and 3) == 2 && composer.skipping) {
            // Skipping leaves the slot table as it is, so none of the remembered values or effects
            // below are touched.
            composer.skipToGroupEnd()
        } else {
            // Read from a composition local and compared by instance further down, so a new value
            // rebuilds the list content builder.
            val density = composer.consume(CompositionLocals.localPointerDensity) as PointerDensityScope
            // Starts at item 0; the same state object is handed to the list, the derived scroll
            // states and the grid content.
            val listState = LazyListStates.rememberLazyListState(0, composer, 0, 3)

            // Remember pattern: the slot holds Composer.Empty only on first composition, so the
            // state is created and stored once and returned as is afterwards; each start must pair
            // with its end, and the slots must keep this order because remembered values are read
            // by position.
            composer.startReplaceGroup(1849434622)
            var mutableIntState1Value = composer.rememberedValue()
            val empty = Composer.Empty
            if (mutableIntState1Value === empty) {
                // Receives the list height from heightCallback, which makes it one of the two keys
                // of the page index effect.
                mutableIntState1Value = SnapshotStates.mutableStateOf(0)
                composer.updateRememberedValue(mutableIntState1Value)
            }
            val mutableIntState1 = mutableIntState1Value as MutableState<Int>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1849434622)
            var mutableIntState2Value = composer.rememberedValue()
            if (mutableIntState2Value === empty) {
                // Also keys the page index effect and is handed to the sticky header as
                // countState.
                mutableIntState2Value = SnapshotStates.mutableStateOf(0)
                composer.updateRememberedValue(mutableIntState2Value)
            }
            val mutableIntState2 = mutableIntState2Value as MutableState<Int>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1849434622)
            var indexStoreValue = composer.rememberedValue()
            if (indexStoreValue === empty) {
                // Shared by the page index effect and the grid content.
                indexStoreValue = IntStates.mutableIntStateOf(0)
                composer.updateRememberedValue(indexStoreValue)
            }
            val indexStore = indexStoreValue as MutableIntState
            composer.endReplaceGroup()

            // Reading both values here subscribes this composition, so a new height or count
            // restarts the effect below with fresh keys.
            val secondValue: Int = mutableIntState2.value
            val firstValue: Int = mutableIntState1.value
            composer.startReplaceGroup(-1746271574)
            var indexSyncValue = composer.rememberedValue()
            if (indexSyncValue === empty) {
                // Built only once; it holds the state objects rather than their values, so each
                // restart reads current values.
                indexSyncValue = PageIndexSyncEffect(mutableIntState2, mutableIntState1, indexStore, null)
                composer.updateRememberedValue(indexSyncValue)
            }
            val indexSync = indexSyncValue as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            Effects.LaunchedEffect(secondValue, firstValue, indexSync, composer)

            composer.startReplaceGroup(1849434622)
            var pageCountValue = composer.rememberedValue()
            if (pageCountValue === empty) {
                val tabMediaTypes = viewModel.tabMediaTypes
                // Read only when first remembered: a null tab list gives 1 page, three tabs give
                // 3, and an empty list gives 0; later changes to tabMediaTypes do not update it
                // here.
                pageCountValue = IntStates.mutableIntStateOf(tabMediaTypes?.size ?: 1)
                composer.updateRememberedValue(pageCountValue)
            }
            val pageCount = pageCountValue as MutableIntState
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            var countProviderValue = composer.rememberedValue()
            if (countProviderValue === empty) {
                // Reading intValue inside the provider lets the pager follow later writes to
                // pageCount without recreating the provider.
                countProviderValue = { pageCount.intValue }
                composer.updateRememberedValue(countProviderValue)
            }
            val countProvider = countProviderValue as () -> Int
            composer.endReplaceGroup()
            // The pager starts on page 0 and asks countProvider for its page count.
            val pagerState = PagerStates.rememberPagerState(0, countProvider, composer, 390)

            composer.startReplaceGroup(1849434622)
            var pageStatesValue = composer.rememberedValue()
            if (pageStatesValue === empty) {
                // Per-page grid states keyed by page index, shared with the grid content and the
                // trim effect.
                pageStatesValue = StateMap<Int, PageGridState>()
                composer.updateRememberedValue(pageStatesValue)
            }
            val pageStates = pageStatesValue as StateMap<Int, PageGridState>
            composer.endReplaceGroup()

            // Read here so the trim effect below is keyed on the current page count and restarts
            // whenever it changes.
            val pageCountKey: Int = pageCount.intValue
            composer.startReplaceGroup(-1633490746)
            var pageStatesTrimValue = composer.rememberedValue()
            if (pageStatesTrimValue === empty) {
                pageStatesTrimValue = PageStatesTrimEffect(pageStates, pageCount, null)
                composer.updateRememberedValue(pageStatesTrimValue)
            }
            val pageStatesTrim = pageStatesTrimValue as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            Effects.LaunchedEffect(pageCountKey, pageStatesTrim, composer)

            composer.startReplaceGroup(1849434622)
            var currentPageValue = composer.rememberedValue()
            if (currentPageValue === empty) {
                currentPageValue = IntStates.mutableIntStateOf(0)
                composer.updateRememberedValue(currentPageValue)
            }
            val currentPage = currentPageValue as MutableIntState
            composer.endReplaceGroup()

            composer.startReplaceGroup(1849434622)
            var currentPageGridValue = composer.rememberedValue()
            if (currentPageGridValue === empty) {
                // Looks up the grid state for the current page; derivedStateOf notifies readers
                // only when the looked-up result changes, not on every read.
                currentPageGridValue = SnapshotStates.derivedStateOf { pageStates[currentPage.intValue] }
                composer.updateRememberedValue(currentPageGridValue)
            }
            val currentPageGrid = currentPageGridValue as State<PageGridState>
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1746271574)
            // Rebuilt when the pager instance or view model changes so the effect holds the
            // current ones; the effect restarts when either of its keys, pagerState or this
            // object, differs.
            val pagerChanged = composer.changedInstance(pagerState) or composer.changed(viewModel)
            var currentPageSyncValue = composer.rememberedValue()
            if (pagerChanged || currentPageSyncValue === empty) {
                currentPageSyncValue = CurrentPageSyncEffect(pagerState, viewModel, currentPage, null)
                composer.updateRememberedValue(currentPageSyncValue)
            }
            val currentPageSync = currentPageSyncValue as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            Effects.LaunchedEffect(pagerState, currentPageSync, composer)

            // Reading the filter value during composition makes a filter change recompose this
            // body and restart the filter effect with the new key.
            val mediaTypeFilter = (viewModel.mediaTypeFilter as StateValue).value
            composer.startReplaceGroup(-1633490746)
            val filterChanged = composer.changed(viewModel) or composer.changedInstance(pagerState)
            var filterEffectValue = composer.rememberedValue()
            if (filterChanged || filterEffectValue === empty) {
                filterEffectValue = MediaTypeFilterEffect(viewModel, pagerState, null)
                composer.updateRememberedValue(filterEffectValue)
            }
            val filterEffect = filterEffectValue as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            Effects.LaunchedEffect(mediaTypeFilter, filterEffect, composer)

            composer.startReplaceGroup(1849434622)
            var firstVisibleIndexValue = composer.rememberedValue()
            if (firstVisibleIndexValue === empty) {
                // Tracks the list's first visible item index for the scrolled flag and the grid
                // content.
                firstVisibleIndexValue = SnapshotStates.derivedStateOf { listState.firstVisibleItemIndex }
                composer.updateRememberedValue(firstVisibleIndexValue)
            }
            val firstVisibleIndex = firstVisibleIndexValue as State<Int>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1849434622)
            var isScrolledValue = composer.rememberedValue()
            if (isScrolledValue === empty) {
                // Example: index 0 with offset 0 gives false; index 0 with offset 12, or index 2
                // with any offset, gives true.
                isScrolledValue = SnapshotStates.derivedStateOf {
                    firstVisibleIndex.value > 0 || listState.firstVisibleItemScrollOffset > 0
                }
                composer.updateRememberedValue(isScrolledValue)
            }
            val isScrolled = isScrolledValue as State<Boolean>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1849434622)
            var hideSwitchValue = composer.rememberedValue()
            if (hideSwitchValue === empty) {
                // True while the list is being scrolled; used below to hide the cell-button
                // switch.
                hideSwitchValue = SnapshotStates.derivedStateOf { listState.isScrollInProgress }
                composer.updateRememberedValue(hideSwitchValue)
            }
            val hideSwitch = hideSwitchValue as State<Boolean>
            composer.endReplaceGroup()

            val settingsProvider = SettingsProvider.getPrimaryProvider()
            // Only a stored value of exactly 1 enables it; the default 0, or any other number,
            // leaves it off.
            val enableStickyNestedScroll = 1 == settingsProvider.getInt(31744, 0, "story_album_sticky_nested_scroll_handoff", true)
            val mediaTabListSize = viewModel.tabMediaTypes
            // A null or single-tab list gives false; two or more tabs give true.
            val hasMultipleTabs = mediaTabListSize != null && mediaTabListSize.size > 1

            val fillModifier = c.LIZLLL(modifier)
            composer.startReplaceGroup(5004770)
            var heightCallbackValue = composer.rememberedValue()
            if (heightCallbackValue === empty) {
                // Writes each new list height into the first int state, which restarts the page
                // index effect.
                heightCallbackValue = { height: Int -> mutableIntState1.value = height }
                composer.updateRememberedValue(heightCallbackValue)
            }
            val heightCallback = heightCallbackValue as (Int) -> Unit
            composer.endReplaceGroup()
            val stickyListModifier = ModifierCallbacks.onHeightChanged(fillModifier, heightCallback)

            composer.startReplaceGroup(-1224400529)
            // The builder is recreated when any compared input changes; otherwise the same
            // remembered instance is passed to LazyColumn.
            val contentChanged = composer.changed(viewModel) or composer.changedInstance(modifier) or
                composer.changed(showTop) or composer.changed(horizontalPadding) or
                composer.changed(enableStickyNestedScroll) or composer.changedInstance(listState) or
                composer.changedInstance(density) or composer.changed(verticalPadding) or
                composer.changed(topPadding) or composer.changedInstance(onMediaSelected) or
                composer.changed(hasMultipleTabs) or composer.changedInstance(pagerState)
            var lazyContentValue = composer.rememberedValue()
            if (contentChanged || lazyContentValue === empty) {
                lazyContentValue = StickyHeaderItemsScope(
                    viewModel,
                    showTop,
                    titleState,
                    permissionBannerVisible,
                    content,
                    modifier,
                    horizontalPadding,
                    mutableIntState2,
                    hasMultipleTabs,
                    pagerState,
                    pageStates,
                    enableStickyNestedScroll,
                    listState,
                    density,
                    verticalPadding,
                    topPadding,
                    onMediaSelected,
                    indexStore,
                    firstVisibleIndex,
                    currentPageGrid,
                    isScrolled
                )
                composer.updateRememberedValue(lazyContentValue)
            }
            val lazyContent = lazyContentValue as Function1<LazyListScope, Unit>
            composer.endReplaceGroup()
            // The list uses the height-reporting modifier and the shared listState, and its items
            // come from lazyContent.
            LazyColumns.LazyColumn(
                stickyListModifier,
                listState,
                null,
                false,
                null,
                null,
                null,
                false,
                null,
                lazyContent,
                composer,
                0,
                508
            )

            // && binds tighter than ||, so FLOAT_TOGGLE always shows the switch, CELL_BUTTON shows
            // it only while the list is not scrolling, and any other style never does.
            if (viewModel.config.aiLiveSwitchStyle == AiLiveSwitchStyle.FLOAT_TOGGLE ||
                viewModel.config.aiLiveSwitchStyle == AiLiveSwitchStyle.CELL_BUTTON && !hideSwitch.value
            ) {
                // Aligned to the bottom end of modifier with fixed padding values.
                val switchModifier = PaddingModifiers.padding(
                    BoxScopeInstance.align(modifier, Alignments.bottomEnd),
                    16,
                    0.0f,
                    0.0f,
                    44,
                    6
                )
                composer.startReplaceGroup(5004770)
                val viewModelChanged = composer.changed(viewModel)
                var onClickValue = composer.rememberedValue()
                // Rebuilt when the view model changes so a click reaches the current one.
                if (viewModelChanged || onClickValue === empty) {
                    onClickValue = { viewModel.onAiLiveSwitchClick() }
                    composer.updateRememberedValue(onClickValue)
                }
                val onClick = onClickValue as () -> Unit
                composer.endReplaceGroup()

                // The switch content is drawn with a click handler that calls onAiLiveSwitchClick.
                MediaPickerContentKt
                    .ModeSwitchContent(
                        viewModel,
                        Clickables.clickable(switchModifier, false, null, onClick, 7),
                        composer,
                        0,
                        0
                    )
            }
        }
    }
}
