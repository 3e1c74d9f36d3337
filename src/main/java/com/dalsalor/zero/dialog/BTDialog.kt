package com.dalsalor.zero.dialog

import android.app.Dialog
import android.content.Context
import com.dalsalor.huli.R

/**
 * A dialog in the app's dialog style (no title, transparent window, dimmed behind); subclasses set
 * their own content.
 */
open class BTDialog(context: Context?) : Dialog(context!!, R.style.customDialog_1)
