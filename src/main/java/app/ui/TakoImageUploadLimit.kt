/*
 * Lazily reads from settings the maximum number of album images that may be selected, defaulting
 * to 2.
 */
package app.ui

/** 当前允许最多能上传的图片数量 */
@SettingKey("tako_image_upload_max_num")
object TakoImageUploadLimit {

    @DefaultSetting(isDefault = true)
    const val DEFAULT_MAX_NUM = 2

     val maxNumLazy =  LazyFactory  .create { SettingsValues.getInt("tako_image_upload_max_num", DEFAULT_MAX_NUM) }


    /** 获取相册最多选取图片数量上限配置值（[DEFAULT_MAX_NUM]为默认值） */
     fun getMaxNum(): Int = maxNumLazy.value
}
