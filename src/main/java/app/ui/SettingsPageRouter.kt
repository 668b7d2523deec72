package app.ui

/**
 * 路由配置工具：根据入口 PublishPosition 查询页面名称
 * - advanced_settings: 高级设置（AdvancedType）
 * - subpage_settings: 子页面（SubpageTypeA、SubpageTypeB、VideoPostType）
 * - video_post_page: 其他入口
 */
object SettingsPageRouter {

    /**
     * 根据 PublishPosition 获取页面名称
     * @param page PublishPosition 值
     * @return page_name，高级设置返回 advanced_settings，子页面返回 subpage_settings，其他返回 video_post_page
     */
    @JvmStatic
    fun getPageName(page: PublishPosition): String {
        return when {
            page == PublishPosition.AdvancedType -> LYNX_PAGE_NAME
            // VideoPostType maps to subpage_settings, not video_post_page. Every other unlisted
            // position, such as PositionLType or PositionMType, falls through to video_post_page.
            listOf(
                PublishPosition.SubpageTypeA,
                PublishPosition.SubpageTypeB,
                PublishPosition.VideoPostType
            ).contains(page) -> SUBPAGE_NAME
            else -> VIDEO_POST_PAGE_NAME
        }
    }

    private const val LYNX_PAGE_NAME = "advanced_settings"
    private const val SUBPAGE_NAME = "subpage_settings"
    private const val VIDEO_POST_PAGE_NAME = "video_post_page"
}
