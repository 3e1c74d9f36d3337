package lib.app.skin.loader

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * 皮肤包加载：a skin is an APK whose resources carry the same names as the app's. While a skin
 * is active, colours and drawables are looked up by name in the skin and fall back to the app's
 * own resources when the skin lacks them.
 */
class SkinLoader {

    class SkinResources private constructor() {

        companion object {
            private val INSTANCE: SkinResources by lazy { SkinResources() }

            @JvmStatic
            fun getInstance(): SkinResources = INSTANCE
        }

        private var skinResources: Resources? = null
        private var skinPackageName: String = ""
        private var skinMD5: String = ""
        private var active = false

        /**
         * MD5 of the loaded skin package, or "" when none is loaded.
         */
        fun getSkinMD5(): String = skinMD5

        /**
         * Back to the app's own resources; the loaded package is kept for [applyCachedSkin].
         */
        fun reset() {
            active = false
        }

        /**
         * Makes the already loaded package active again.
         */
        fun applyCachedSkin() {
            if (skinResources != null) {
                active = true
            }
        }

        /**
         * Loads the skin APK at [skinPath] and makes it active; an unforced load of the package
         * already loaded reuses it. False when the file cannot be read as a package.
         */
        fun loadSkin(skinPath: String, md5: String, application: Application, force: Boolean): Boolean {
            if (!force && md5 == skinMD5 && skinResources != null) {
                active = true
                return true
            }
            return try {
                val pm = application.packageManager
                val info = pm.getPackageArchiveInfo(skinPath, 0) ?: return false
                val appInfo = info.applicationInfo ?: return false
                appInfo.sourceDir = skinPath
                appInfo.publicSourceDir = skinPath
                val resources = pm.getResourcesForApplication(appInfo)
                skinResources = resources
                skinPackageName = info.packageName
                skinMD5 = md5
                active = true
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * The skin's resource id with the same type and name as the app's [resId], or 0.
         */
        private fun skinIdOf(context: Context, resId: Int): Int {
            val skin = skinResources ?: return 0
            if (!active) return 0
            return try {
                val appRes = context.resources
                skin.getIdentifier(appRes.getResourceEntryName(resId), appRes.getResourceTypeName(resId), skinPackageName)
            } catch (e: Resources.NotFoundException) {
                0
            }
        }

        fun getColor(context: Context, resId: Int): Int {
            val skinId = skinIdOf(context, resId)
            if (skinId != 0) {
                return ResourcesCompat.getColor(skinResources!!, skinId, null)
            }
            return ContextCompat.getColor(context, resId)
        }

        fun getDrawable(context: Context, resId: Int): Drawable? {
            val skinId = skinIdOf(context, resId)
            if (skinId != 0) {
                return ResourcesCompat.getDrawable(skinResources!!, skinId, null)
            }
            return ContextCompat.getDrawable(context, resId)
        }
    }
}
