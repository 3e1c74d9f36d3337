/*
 * Wraps the home page module template list in the shared BaseDataModel response shape.
 */
package com.dalsalor.zero.bean.home

import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.main.home.model.TemplateListBean

/**
 * @Description 首页模块
 */
class HomeTemplateBean: BaseDataModel<Any>() {
    val templateList: List<TemplateListBean> = listOf()
}
