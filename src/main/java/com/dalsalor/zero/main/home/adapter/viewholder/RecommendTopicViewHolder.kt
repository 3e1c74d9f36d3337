/*
 * Binds one recommended topic row: it loads the topic image with Glide, shows the title and
 * reports taps to the HomeContentCallback.
 */
package com.dalsalor.zero.main.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecommendTopicItemBinding
import app.home.callback.HomeContentCallback
import app.im.util.getDrawableRes
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.huli.R
import com.dalsalor.zero.main.home.model.SubjectListBean
import com.bumptech.glide.Glide

class RecommendTopicViewHolder(private val binding: RecommendTopicItemBinding, private val actionListener: HomeContentCallback) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: SubjectListBean) {
        // Glide.with(view) ties the request to that view's lifecycle. A transparent placeholder
        // shows while the image loads, and the default classify image shows if loading fails.
        Glide.with(binding.topicImage)
            .load(data.images)
            .placeholder(getDrawableRes(R.color.transparent))
            .error(getDrawableRes(R.drawable.classify_list_default))
            .into(binding.topicImage)


        binding.topicTitle.text = data.title
        binding.root.setOnClick {
            // The subject and the value supplied by invokeWithAdapterPosition are passed to
            // showSubjectList.
            invokeWithAdapterPosition {
                actionListener.showSubjectList(data, it)
            }
        }
    }
}
