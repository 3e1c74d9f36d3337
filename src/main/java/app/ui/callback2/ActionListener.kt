/*
 * A callback that receives an Intent, a name and an optional TextView to act on.
 */
package app.ui.callback2

import android.content.Intent
import android.widget.TextView

interface ActionListener {
    fun handleAction(intent: Intent, name: String, tv: TextView?)
}
