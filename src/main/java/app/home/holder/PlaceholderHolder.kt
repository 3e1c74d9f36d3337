/*
 * Declares a RecyclerView view holder that can only be built through a protected constructor with
 * no arguments.
 */
package app.home.holder

import androidx.recyclerview.widget.RecyclerView

class PlaceholderHolder protected constructor() :
    RecyclerView.ViewHolder(null!!) {
}
