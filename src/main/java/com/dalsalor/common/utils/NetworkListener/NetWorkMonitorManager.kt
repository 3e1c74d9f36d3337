/*
 * Keeps one process-wide monitor that, after init, listens to the default network and turns each
 * callback into a NetWorkState. dispatch posts every state to the main thread, drops repeats, and
 * calls each registered object's onNetWorkStateChange method, found by reflection at register
 * time. register and unregister edit a map that dispatch copies before iterating.
 */
package com.dalsalor.common.utils.NetworkListener

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Method

/**
 * 网络状态监听。Registered objects get their public `onNetWorkStateChange(NetWorkState)` method
 * called on the main thread whenever the network state changes.
 */
class NetWorkMonitorManager private constructor() {

    companion object {
        private val INSTANCE: NetWorkMonitorManager by lazy { NetWorkMonitorManager() }

        @JvmStatic
        fun getInstance(): NetWorkMonitorManager = INSTANCE

        private const val CALLBACK_NAME = "onNetWorkStateChange"
    }

    private val handler = Handler(Looper.getMainLooper())

    private val receivers = LinkedHashMap<Any, Method>()

    private var application: Application? = null

    private var lastState: NetWorkState? = null

    fun init(app: Application) {
        // Later calls return early, so only one network callback is ever registered.
        if (application != null) return
        application = app
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                dispatch(stateOf(cm.getNetworkCapabilities(network)))
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                dispatch(stateOf(networkCapabilities))
            }

            override fun onLost(network: Network) {
                dispatch(NetWorkState.NONE)
            }
        })
    }

    private fun stateOf(caps: NetworkCapabilities?): NetWorkState {
        return when {
            caps == null -> NetWorkState.NONE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetWorkState.WIFI
            // Transports other than Wi-Fi and cellular, such as ethernet, report WIFI.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetWorkState.GPRS
            else -> NetWorkState.WIFI
        }
    }

    /**
     * Only a change of state is passed on.
     */
    private fun dispatch(state: NetWorkState) {
        handler.post {
            // lastState is read and written only inside posted blocks, so comparisons run on the
            // main thread in post order. The first state always passes because lastState starts as
            // null.
            if (state == lastState) return@post
            lastState = state
            // Iterating over a copy means a receiver that unregisters itself during its callback
            // does not disturb the loop.
            ArrayList(receivers.entries).forEach { (receiver, method) ->
                method.invoke(receiver, state)
            }
        }
    }

    /**
     * Adds [receiver]; an object without a public onNetWorkStateChange(NetWorkState) is ignored.
     */
    fun register(receiver: Any) {
        val method = try {
            receiver.javaClass.getMethod(CALLBACK_NAME, NetWorkState::class.java)
        } catch (e: NoSuchMethodException) {
            return
        }
        // Registering the same object again replaces its entry. The map holds receivers until
        // unregister is called.
        receivers[receiver] = method
    }

    fun unregister(receiver: Any) {
        receivers.remove(receiver)
    }
}
