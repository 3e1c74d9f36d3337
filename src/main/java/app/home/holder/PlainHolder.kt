/*
 * Wraps any given View in a RecyclerView view holder that adds no behaviour.
 */
package app.home.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainHolder(view: View) :
    RecyclerView.ViewHolder(view)
