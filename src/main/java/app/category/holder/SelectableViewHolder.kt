/*
 * An empty view holder type that also implements PlayableViewHolder and that only this class can
 * construct.
 */
package app.category.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.video.holder.PlayableViewHolder

class SelectableViewHolder protected constructor() : RecyclerView.ViewHolder(null!!), PlayableViewHolder
