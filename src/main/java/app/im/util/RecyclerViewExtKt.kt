/*
 * Runs an optional action with the holder's binding adapter position, and skips it when the
 * position is NO_POSITION.
 */
package app.im.util

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.invokeWithAdapterPosition(action: ((position:Int)->Unit)?){
    val position = bindingAdapterPosition
    if(position != RecyclerView.NO_POSITION){
        action?.invoke(position)
    }
}
