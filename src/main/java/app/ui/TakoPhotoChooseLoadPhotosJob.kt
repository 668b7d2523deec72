/*
 * Extension that loads all device photos into the photo chooser's album state. It checks media
 * permission and records the access mode; without access it publishes an empty album list with the
 * all-photos label selected. With access it queries every photo, drops unusable entries and copies
 * the rest, groups them by album class behind a leading all-photos entry, and publishes the list
 * with that first entry shown.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the device photos and groups them into albums. */
 suspend fun TakoPhotoChooseViewModel.loadPhotos(context: Context) {
        val hasPermission = MediaPermissionChecker.isGranted()
        val isLimited = MediaPermissionChecker.hasUserSelectedOnlyAccess()
        // Mode is 0 with full access, 1 with only user-selected access, 2 with neither.
        TakoMonitor.state.mode = if (hasPermission) 0 else if (isLimited) 1 else 2
        val b = hasPermission || isLimited
        if (!b) {
            withContext(Dispatchers.IO) {
                // Without access, publish an empty album list
                val albums = mutableListOf<PhotoAlbumItem>()
                val allLabel = allAlbumLabel.value
                withState {
                    val list = albums.toList()
                    this.copy(
                        curShowAlbum = allLabel,
                        albumGroups = list,
                    )
                }
            }
            return
        }
        TakoServiceDelegate.tracker.resetTracking()
        // Any exception from the query is caught and the method returns, leaving the state
        // unchanged.
        val res = runCatching {
            MediaQueryHelper.query( //查到所有照片
                context,
                false,
                -1,
                -1,
                null,
                true,
                true,
                false
            )
        }.getOrNull() ?: return

        withContext(Dispatchers.IO) {

            val include = mutableListOf<MediaModel>()
            val existed = HashSet<String>()
            // Entries with a null or empty file path or an empty album class are dropped before
            // copying.
            res.forEach top@{ model ->
                if (model.filePath == null ||
                    TextUtils.isEmpty(model.filePath) ||
                    TextUtils.isEmpty(model.albumClass)
                ) return@top
                val copy = MediaModelCopier.copy(model)
                existed.add(copy.id)
                include.add(copy)
            }

            // Clearing the map first keeps albums from an earlier load from being reused in this
            // one.
            _albumGroups.clear()
            // The first entry holds every photo and is not kept in the album map
            val albums = mutableListOf<PhotoAlbumItem>()
            albums.add(
                PhotoAlbumItem(
                    label = allAlbumLabel.value,
                    items = LinkedHashSet(include),
                    canAddItem = { false }
                )
            )
            include.forEach { model ->
                val camera = if (TextUtils.isEmpty(model.albumClass)) "" else model.albumClass
                // Lookup by album class: the first photo of a class creates and appends its entry,
                // so photos A(Camera), B(Screen), C(Camera) give [all: A,B,C], [Camera: A,C],
                // [Screen: B].
                var album = _albumGroups[camera]
                if (album == null) {
                    album = PhotoAlbumItem(camera, LinkedHashSet(), canAddItem = { false })
                    albums.add(album)
                    _albumGroups[camera] = album
                }
                album.items.add(model)
            }
            withState {
                this.copy(
                    albumGroups = albums,  //可预览的照片的列表
                    curShowAlbum = albums.first().label
                )
            }
        }

    }
