/*
 * Shows every bean in dataList as a recommended-game row in a plain RecyclerView adapter with no
 * footer. Each holder gets the click callback when it is created and gets its bean on each bind.
 * Because dataList is a read-only List, the row count can change only if the caller passes a list
 * that is mutable elsewhere.
 */
package app.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemServeRecommendGameBinding
import com.dalsalor.zero.bean.category.CategoryGameBean
import com.dalsalor.zero.main.category.adapter.viewholder.ServeRecommendGameViewHolder

class ServeRecommendAdapter(
    val dataList: List<CategoryGameBean>,
    private val callback: (CategoryGameBean) -> Unit
) : RecyclerView.Adapter<ServeRecommendGameViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServeRecommendGameViewHolder = ServeRecommendGameViewHolder(
        ItemServeRecommendGameBinding.inflate(LayoutInflater.from(parent.context), parent,false),callback
    )

    override fun onBindViewHolder(holder: ServeRecommendGameViewHolder, position: Int) {
        holder.bind(dataList[position])
    }




}
