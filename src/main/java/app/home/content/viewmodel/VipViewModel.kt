/*
 * Fills the VIP icon and text from user data; a null user gets an empty icon and a fixed login
 * prompt.
 */
package app.home.content.viewmodel

import androidx.databinding.ObservableField
import com.dalsalor.zero.bean.userinfo.UserData

class VipViewModel {

    val vipIcon = ObservableField<String>()
    val vipText = ObservableField<String>()

    fun bindUser(data: UserData?) {
        if (data == null) {
            vipIcon.set("")
            vipText.set("尊享优质服务  登录查看等级")
        } else {
            vipIcon.set(data.vipIcon)
            // For a logged-in user the text is a fixed growth-value label followed by countValue.
            vipText.set("成长值：${data.countValue}")
        }
    }
}
