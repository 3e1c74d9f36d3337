/*
 * A plain holder of eight mutable values.
 */
package com.dalsalor.zero.bean.welfare

/**
 * `receiveAward` is `List<Any>`, so readers must check or cast each element. Both lists are
 * read-only `List` types even though the properties can be reassigned.
 */
class ContentDataListBean(var award: String, var awardTitle: String, var chargeLimit: Int, var choiceNum: Int,
                          var receiveAwardId: Int, var welfareContentId: Int, var choiceAward: List<String>,
                          var receiveAward: List<Any>)
