/*
 * Declares FallbackViewHolder, a RecyclerView.ViewHolder with only a protected no-argument
 * constructor.
 */
package app.home.holder

import androidx.recyclerview.widget.RecyclerView

class FallbackViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)
