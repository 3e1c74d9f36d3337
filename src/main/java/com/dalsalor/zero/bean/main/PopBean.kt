package com.dalsalor.zero.bean.main

import java.io.Serializable

/**
 * 首页弹窗，随网页弹窗或网页页面传递，关闭时经 EventBus "main_pop" 发回
 */
class PopBean : Serializable
