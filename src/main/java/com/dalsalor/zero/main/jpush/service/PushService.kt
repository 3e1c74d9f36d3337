/*
 * Declares an empty JCommonService subclass for the JPush SDK.
 */
package com.dalsalor.zero.main.jpush.service

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
