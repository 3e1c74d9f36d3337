/*
 * Must be initialised once with the Application before any other call. From then on, lifecycle
 * callbacks keep the activity list in creation order, which makes the last entry the current
 * activity. Several methods under different names return the same context or list for older
 * callers. The installer helpers hand an APK file to the system package installer through a view
 * intent.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalsalor.common.db.entity.DownloadEntity
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File

/**
 * Application context and the stack of live activities (oldest first), kept from the
 * application's activity lifecycle callbacks.
 */
object AppContextHolder {

    /**
     * Reading it before init throws, so isInitialized() lets callers check first.
     */
    private lateinit var application: Application

    private val activities = ArrayList<Activity>()

    @JvmStatic
    fun init(app: Application) {
        application = app
        // Only activities created after this registration are recorded. Any activity that already
        // exists is never in the list.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                // Removal happens on destroy, not on stop, so stopped but live activities stay in
                // the list.
                activities.remove(activity)
            }
        })
    }

    fun isInitialized(): Boolean = this::application.isInitialized

    @JvmStatic
    fun getAppContext(): Context = application.applicationContext

    @JvmStatic
    fun getContext(): Context = getAppContext()

    /**
     * A copy of the live activities, oldest first.
     */
    @JvmStatic
    fun getActivities(): List<Activity> = ArrayList(activities)

    @JvmStatic
    fun getsActivityList(): List<Activity> = getActivities()

    @JvmStatic
    fun activityList(): List<Activity> = getActivities()

    /**
     * The newest live activity, or null when there is none.
     */
    @JvmStatic
    fun getCurrentActivity(): Activity? = activities.lastOrNull()

    @JvmStatic
    fun currentActivity(): Activity? = getCurrentActivity()

    /**
     * Opens the system installer for the APK at [path].
     */
    @JvmStatic
    fun installApk(path: String?, context: Context, fromUpdate: Boolean, entity: DownloadEntity?) {
        if (path.isNullOrEmpty()) return
        installFile(File(path), context)
    }

    @JvmStatic
    fun installFile(file: File) = installFile(file, getAppContext())

    /**
     * A missing file returns silently, with no error. The read-grant flag lets the installer open
     * the content URI, and the new-task flag lets the application context start it.
     */
    private fun installFile(file: File, context: Context) {
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(PictureFileUtils.parUri(context, file), "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
