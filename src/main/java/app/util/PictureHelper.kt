/*
 * Opens the picture selector in three setups: a multi-image gallery pick, a single avatar pick and
 * a camera capture. Only pickImages returns its result through a callback wrapped in
 * PictureResultListener; the other two pass request codes 188 and 909, so the calling activity
 * must handle those results itself.
 */
package app.util

import android.app.Activity
import com.dalsalor.common.utils.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

object PictureHelper {

    /**
     * The gallery also offers the camera, and picked images are compressed at quality 60.
     */
    fun pickImages(
        activity: Activity,
        maxSelectNum: Int,
        callback: (List<LocalMedia>) -> Unit
    ) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(maxSelectNum)
            .isCamera(true)
            .isCompress(true)
            .compressQuality(60)
            .scaleEnabled(true)
            .isPreviewEggs(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .freeStyleCropEnabled(false)
            .withAspectRatio(1, 1)
            .forResult(PictureResultListener(callback))
    }

    /**
     * Limited to one image, with cropping and the in-gallery camera turned off.
     */
    fun pickAvatar(activity: Activity) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)
            .isCamera(false)
            .isEnableCrop(false)
            .isCompress(true)
            .isPreviewEggs(true)
            .withAspectRatio(1, 1)
            .forResult(188)
    }

    fun takePhoto(activity: Activity) {
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isCompress(true)
            .isEnableCrop(false)
            .isPreviewEggs(true)
            .withAspectRatio(1, 1)
            .forResult(909)
    }
}
