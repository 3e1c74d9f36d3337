/*
 * Keeps the JPush alias and tags in step with the logged-in user through a lazily created
 * singleton. initAlias and initTag each register one forever observer on the user LiveData from a
 * main-thread coroutine, setting the alias to the username and the tag to the login agent when a
 * user appears, and removing them when the user becomes null. setAlias and setTag store values
 * that stop later init calls from registering. The retry methods resend the current values after
 * one second.
 */
package com.dalsalor.zero.main.jpush.helper

import android.app.Application
import android.content.Context
import app.util.LogUtils
import app.util.StringUtils
import cn.jpush.android.api.JPushInterface
import com.dalsalor.zero.manager.UserManager
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JPushHelper private constructor() {

    private var alias: String? = null

    private var tag: String? = null

    /**
     * Set before the observer is added, so repeated initAlias calls never stack observers.
     */
    private var aliasObserved = false

    private var tagObserved = false

    @OptIn(DelicateCoroutinesApi::class)
    fun initAlias(context: Context?){
        // Does nothing once setAlias has stored an alias, or once the observer below is in place.
        if (alias != null || aliasObserved) return
        aliasObserved = true
        // observeForever must be called on the main thread, hence Dispatchers.Main; the observer
        // is never removed afterwards.
        GlobalScope.launch(Dispatchers.Main) {
            UserManager.getInstance().getUserDataLiveData().observeForever {
                if (it != null){
                    LogUtils.log("JIGUANG","setAlias: ${it.username}")
                    JPushInterface.setAlias(context, 0, it.username)
                }else if (StringUtils.isNotEmpty(alias)){
                    // On logout the alias is deleted only when setAlias has stored a non-empty
                    // value.
                    JPushInterface.deleteAlias(context, 0)
                }
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun initTag(context: Context?){
        if (tag != null || tagObserved) return
        tagObserved = true
        GlobalScope.launch(Dispatchers.Main) {
            UserManager.getInstance().getUserDataLiveData().observeForever {
                if (it != null){
                    // A missing or empty agent returns from the lambda without touching the tags,
                    // so any earlier tag stays in place.
                    val agentName = UserManager.getInstance().getLoginData()?.agent?.takeIf {agent ->
                        agent.isNotEmpty()
                    } ?: return@observeForever
                    LogUtils.log("JIGUANG","setTags: $agentName")
                    JPushInterface.setTags(context, 0, setOf(agentName))
                }else{
                    // Logout clears every tag unconditionally, unlike the alias branch, which
                    // depends on the stored value.
                    JPushInterface.cleanTags(context, 0)
                }
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun retryInitAlias(context: Context?){
        GlobalScope.launch {
            // Runs on the default dispatcher after one second; if no user data exists by then,
            // nothing is sent.
            delay(1000)
            UserManager.getInstance().getUserData()?.run {
                JPushInterface.setAlias(context, 0, username)
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun retryInitTag(context: Context?) {
        GlobalScope.launch {
            delay(1000)
            UserManager.getInstance().getLoginData()?.run {
                // Unlike initTag, the agent is not checked for emptiness before it is sent.
                JPushInterface.setTags(context, 0, setOf(agent))
            }
        }
    }

    fun initApplication(context: Application){
        // The client reports its connection to JPushReceiver, which then registers alias and tag.
        JPushInterface.init(context)
    }

    fun setAlias(alias: String?) {
        this.alias = alias
    }

    fun setTag(set: MutableSet<String>?) {
        // A null or empty set leaves the previous tag unchanged; otherwise only the first element
        // the set iterates is kept.
        if (set == null || set.isEmpty()) return
        tag = set.first()
    }

    companion object InstanceHolder{
        /**
         * lazy creates one instance, synchronized, on the first read of instance.
         */
        private val INSTANCE by lazy { JPushHelper() }

        val instance: JPushHelper
            get() = INSTANCE
    }
}
