/*
 * Lets a view take a lambda as its click handler by wrapping it in a ViewClickListener whose
 * onViewClick passes on the clicked view.
 */
@file:JvmName("ViewExtKt")

package app.im.util

import android.view.View
import app.common.ViewClickListener

inline infix fun View.setOnClick(crossinline callback:(View?) -> Unit){
    setOnClickListener(object : ViewClickListener(){
        override fun onViewClick(clickedView: View?) {
            callback.invoke(clickedView)
        }
    })
}
