/*
 * Keeps a list of view caches and reapplies them through SkinViewRegistry when a skin is loaded or
 * cleared. loadSkin reuses the loader's cached skin when the MD5 matches, and otherwise loads the
 * skin. loadSkinForced always loads and keeps the caches. Each reapply is posted to the main
 * looper. A view leaves the list when it detaches. setApplication must run before any load that
 * reaches loadSkinInternal, which reads the lateinit mApplication.
 */
package com.dalsalor.skin

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import lib.app.skin.loader.SkinLoader
import skin.attr.SkinViewInflater
import skin.attr.SkinViewRegistry
import skin.inflate.SkinLayoutFactory
import skin.inflate.ViewCache

@Suppress("unused")
class SkinManager {

    object InstanceHolder {
        val holder = SkinManager()
    }

    private val viewCaches: MutableList<ViewCache> = mutableListOf()
    private lateinit var mApplication: Application
    /**
     * Set false by clearSkin and true by both load methods; read through isEnabled.
     */
    private var enabled = true

    companion object {

        @JvmStatic
        val instance: SkinManager
            get() {
                return InstanceHolder.holder
            }

        fun createLayoutFactory(context: Context): LayoutInflater.Factory2 {
           return SkinLayoutFactory(context)
        }

    }


    fun addViewCache(viewCache: ViewCache){
        viewCache.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {
            }
            override fun onViewDetachedFromWindow(v: View) {
                v?.run {
                    // Removes every cache whose view is the detached one, so later reapply passes
                    // skip it.
                    viewCaches.removeAll { it.view == this }
                }
            }

        })
        viewCaches.add(viewCache)
    }

    fun clearSkin(){
        enabled = false
        SkinLoader.SkinResources.getInstance().reset()
        // Reapplies on the main thread with remove set to true, so the list is emptied after the
        // reset.
        Handler(Looper.getMainLooper()).post(Runnable {
            loadCacheSkin(true)
        })
    }



    fun setApplication(application: Application): SkinManager{
        this.mApplication = application
        return this
    }

    fun isEnabled() = enabled


    /**
     * 加载缓存
     * @param remove 使用后删除缓存
     */
    fun loadCacheSkin(remove: Boolean){
        // The predicate does two jobs: it applies every cache, and its result decides removal.
        // With true all caches are dropped, and with false all are kept.
        viewCaches.removeAll{
            SkinViewRegistry.applyViewCache(it)
            remove
        }
    }


    /**
     * 加载皮肤
     */
    fun loadSkin(skinPath: String, skinMD5: String){
        enabled = true
        val loader = SkinLoader.SkinResources
        if (skinMD5 == loader.getInstance().getSkinMD5()){
            //使用缓存
            loader.getInstance().applyCachedSkin()
        }else{
            loadSkinInternal(skinPath, skinMD5, false)
        }
    }

    private fun loadSkinInternal(skinPath: String, skinMD5: String, force: Boolean){
        val loader = SkinLoader.SkinResources.getInstance()
        // Reapplies only if the loader reports success and at least one cache exists. A forced
        // load passes remove as false, so its caches survive, and a normal load empties them.
        loader.loadSkin(skinPath, skinMD5, mApplication, force).takeIf { it && viewCaches.size>0}?.also {
            //加载皮肤
            Handler(Looper.getMainLooper()).post(Runnable {
                loadCacheSkin(!force)
            })
        }

    }


    /**
     * 加载皮肤
     * 强制更新 不使用缓存
     */
    fun loadSkinForced(skinPath: String, skinMD5: String){
        enabled = true
        loadSkinInternal(skinPath, skinMD5, true)
    }



    fun installInflater(inflater: SkinViewInflater): SkinManager{
        SkinViewRegistry.register(inflater)
        return this
    }


    fun clearViewCaches(){
        viewCaches.clear()
    }

}
