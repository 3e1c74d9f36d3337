package app.common

import android.view.View

/**
 * Click listener that hands each click on to [onViewClick]; subclasses override either.
 */
abstract class ViewClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        onViewClick(v)
    }

    open fun onViewClick(clickedView: View?) {
    }
}
