package skin.inflate

import android.view.View

/**
 * 相当于Skin View的视图缓存
 */
data class ViewCache(
    val view: View,
    val attrResIds: Map<String, Int>
)
