/*
 * Adapts the selector's result listener to a Kotlin lambda that receives the picked media;
 * cancelling calls nothing.
 */
package app.util

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PictureResultListener(
    private val callback: (List<LocalMedia>) -> Unit
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: MutableList<LocalMedia>) {
        callback(result)
    }

    override fun onCancel() = Unit
}
