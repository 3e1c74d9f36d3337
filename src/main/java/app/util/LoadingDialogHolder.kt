/*
 * Holds one LoadingDialog built from the given context; showDialog shows it or, if already
 * showing, only updates cancelability and message, and dismissDialog hides it.
 */
package app.util

import android.content.Context
import com.dalsalor.zero.dialog.LoadingDialog

class LoadingDialogHolder(context: Context) {
    var dialog: LoadingDialog

    init {
        dialog = LoadingDialog(context)
    }

    fun showDialog(canCancel: Boolean = false, message: String? = null) {
        dialog.setCancelable(canCancel) // 设置是否可以按回退键取消
        if (dialog.isShowing) {
            dialog.setMessage(message)
            return
        }
        dialog.show()
        dialog.setMessage(message)
    }

    fun dismissDialog() {
        dialog.dismiss()
    }
}
