/*
 * Callbacks for settings screen actions, one no-argument method per action, from account security
 * and notifications to logout and the third-party SDK button.
 */
package app.settings.listener

interface SettingsListener {
    /*
    * 账号安全
    *
    * */
    fun accountSecurity()

    /*
    * 通知设置
    *
    * */
    fun notificationSetting()

    /*
    * 系统权限
    *
    * */
    fun systemPermission()

    /*
    * 隐私政策
    *
    * */
    fun privacyPolicy()

    /*
   * 关于
   *
   * */
    fun about0ke()

    /*
    * 退出登录
    *
    * */
    fun logout()

    /*
    * 关于三方SDK按钮事件
    * */
    fun thirdPartSDK()
}
