/*
 * Three network states in one enum: WIFI, GPRS and NONE.
 */
package com.dalsalor.common.utils.NetworkListener

/**
 * 网络状态
 */
enum class NetWorkState {
    WIFI,
    GPRS,
    NONE
}
