/*
 * An empty RecyclerView view holder type that only this class can construct.
 */
package app.category.holder

import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)
