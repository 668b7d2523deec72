/*
 * Builds the picker's LazyColumn items in a fixed order: an optional multi-entrance area, an
 * optional title, an optional fixed-top permission banner, and then either a keyed permission item
 * or a sticky header followed by the media grid. Each item wraps a ComposableLambdaImpl around
 * values copied from the constructor, so the item bodies hold those values rather than this scope.
 * SocialMediaPickerContent remembers one instance and passes it to LazyColumn, which calls invoke
 * to fill the list.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

/**
 * Each field is only read here and passed into one of the item bodies; invoke changes none of
 * them.
 */
class StickyHeaderItemsScope(
    val viewModel: SocialMediaPickerViewModel,
    val showTop: Boolean,
    val titleState: MutableState<String>,
    val permissionBannerVisible: MutableState<Boolean>,
    val content: ComposableSlot<Modifier, Composer, Int, Unit>,
    val modifier: Modifier,
    val horizontalPadding: Float,
    val countState: MutableState<Int>,
    val hasMultiple: Boolean,
    pagerState: DefaultPagerState,
    val pageStates: StateMap<Int, PageGridState>,
    val enableStickyNestedScroll: Boolean,
    val listState: LazyListState,
    val density: PointerDensityScope,
    val verticalPadding: Float,
    val topPadding: Float,
    val onMediaSelected: Function2<MediaPickerHost, SocMediaResource, Unit>,
    val indexStore: MutableIntState,
    val firstVisibleIndex: State<Int>,
    val currentPageGrid: State<PageGridState>,
    val isScrolled: State<Boolean>
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    /**
     * Stored under the PagerState type while the constructor takes DefaultPagerState; the grid
     * item receives it through this field.
     */
    val pagerState: PagerState = pagerState

    override fun invoke(lazyListScope: LazyListScope) {
        // The multi-entrance item appears only when the config provides its UI config.
        if (viewModel.config.multiEntranceAreaUIConfig != null) {
            // Copied to a local so the item body holds the view model itself.
            val viewModel = viewModel
            lazyListScope.item(
                null,
                null,
                ComposableLambdaImpl(
                    -1857755133,
                    { _: Any?, composer: Composer, _: Int -> MultiEntranceArea(viewModel, composer, 0) },
                    true
                )
            )
        }
        // The title item is added only when the check passes on the current title text.
        if (TextChecks.isNotEmpty(titleState.value)) {
            val titleState = titleState
            lazyListScope.item(
                null,
                null,
                ComposableLambdaImpl(
                    1118568940,
                    { _: Any?, composer: Composer, _: Int -> PickerTitle(titleState, composer, 0) },
                    true
                )
            )
        }
        // Both conditions must hold: the banner is visible and its style is FIXED_TOP. The banner
        // is then drawn by content with modifier.
        if (permissionBannerVisible.value &&
            viewModel.config.mediaLoadingStrategy.permissionBannerStyle == PermissionBannerStyle.FIXED_TOP
        ) {
            val content = content
            val modifier = modifier
            lazyListScope.item(
                null,
                null,
                ComposableLambdaImpl(
                    364544651,
                    { _: Any?, composer: Composer, _: Int -> content.invoke(modifier, composer, 0) },
                    true
                )
            )
        }
        // Any null link in this chain leaves contentSlot null, which sends control to the header
        // and grid branch.
        val permissionBannerController = viewModel.permissionBannerController
        val permissionBannerContent = permissionBannerController?.bannerContent()
        val contentSlot = permissionBannerContent?.content()
        // When a permission slot exists and the AI live switch is on, the list ends with this
        // keyed permission item and shows neither the sticky header nor the grid.
        if (contentSlot != null && ((viewModel.aiLiveSwitchOn as StateValue).value as Boolean)) {
            // Uses "permission" as both key and content type, so the item keeps its identity
            // across rebuilds.
            lazyListScope.item(
                "permission",
                "permission",
                ComposableLambdaImpl(
                    -389479638,
                    { _: Any?, composer: Composer, _: Int -> contentSlot.invoke(composer, 0) },
                    true
                )
            )
        } else {
            // The sticky header is added only when showTop is set and stays pinned while the grid
            // below scrolls; its countState is the int state that also keys the page index effect
            // in SocialMediaPickerContent.
            if (showTop) {
                val horizontalPadding = horizontalPadding
                val viewModel = viewModel
                val countState = countState
                lazyListScope.stickyHeader(
                    "StickyHeaderItemKey",
                    null,
                    ComposableLambdaImpl(
                        1405423738,
                        AmeValue(horizontalPadding, viewModel, countState),
                        true
                    )
                )
            }
            // Locals copied before building the grid item, whose body receives all of them.
            val hasMultiple = hasMultiple
            val pagerState = pagerState
            val pageStates = pageStates
            val enableStickyNestedScroll = enableStickyNestedScroll
            val showTop = showTop
            val viewModel = viewModel
            val listState = listState
            val density = density
            val verticalPadding = verticalPadding
            val topPadding = topPadding
            val onMediaSelected = onMediaSelected
            val indexStore = indexStore
            val firstVisibleIndex = firstVisibleIndex
            val currentPageGrid = currentPageGrid
            val isScrolled = isScrolled
            // The grid item has no key, so the list places it by position after the optional
            // header.
            lazyListScope.item(
                null,
                null,
                ComposableLambdaImpl(
                    1177343425,
                    MediaGridContent(
                        hasMultiple,
                        pagerState,
                        pageStates,
                        enableStickyNestedScroll,
                        showTop,
                        viewModel,
                        listState,
                        density,
                        verticalPadding,
                        topPadding,
                        onMediaSelected,
                        indexStore,
                        firstVisibleIndex,
                        currentPageGrid,
                        isScrolled
                    ),
                    true
                )
            )
        }
    }
}
