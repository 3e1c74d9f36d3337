/*
 * Shows a team's chat images in a pager and can save the current one. jump packs the team id,
 * image paths, start index and a from-list flag into the Intent. initViewProperty copies the
 * paths, clamps the start index and binds the pager. The save button sends the path at the pager's
 * current item to the view model, and a true saveResult shows a toast. The title's right icon
 * closes this page when it came from the list page, and otherwise opens GroupChatImageListActivity
 * for the same team.
 */
package com.dalsalor.zero.main.im.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.databinding.ActivityGroupChatImageBinding
import app.im.adapter.ImagePagerAdapter
import app.util.ToastUtils
import app.im.util.getStringRes
import app.im.util.setOnClick
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.main.im.viewmodel.GroupChatImageViewModel

/**
 * 群聊图片查看页，可保存当前图片
 */

class GroupChatImageActivity : BaseBindingActivity<ActivityGroupChatImageBinding>() {

    private val viewModel: GroupChatImageViewModel by viewModels()

    /**
     * This is the same list the pager adapter is built from, so a pager position is also an index
     * into it.
     */
    private val imagePaths = ArrayList<String>()
    /**
     * Read lazily and asserted non-null, so it is only read when the right icon is tapped; jump
     * always supplies it.
     */
    private val mTeamId by lazy { intent.getStringExtra(TEAM_ID)!! }

    override fun createBinding() = ActivityGroupChatImageBinding.inflate(layoutInflater)

    override fun initData() {
       with(viewModel){
            saveResult.observe(this@GroupChatImageActivity){
                // A false result shows nothing.
                if(it){
                    ToastUtils.show(this@GroupChatImageActivity, R.string.saved_successfully.getStringRes())
                }
            }
        }
    }

    override fun initViewProperty() {
        with(binding){
            titleLayout.setRightIcon(R.drawable.ic_all_images, "")
            // A missing extra leaves the list empty.
            intent.getStringArrayExtra(IMAGE_DATA)?.let {
                imagePaths.addAll(it.toList())
            }
            val lastPosition = intent.getIntExtra(IMAGE_POSITION, 0)

            // A start index past the end falls back to the first page; for example, index 5 with 3
            // paths opens page 0.
            val position = if (lastPosition < imagePaths.size) lastPosition else 0

            val adapter = ImagePagerAdapter(imagePaths)

            viewPager.adapter = adapter
            viewPager.currentItem = position

        }
        initListener()
    }

    private fun initListener() {
        with(binding){
            titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
                override fun onRightClick() {
                   // The list page opens this page with fromList true, so finishing returns to the
                   // list instead of stacking another list page.
                   if(intent.getBooleanExtra(LAUNCH_FORM_LIST, false)){
                       finish()
                   } else {
                       GroupChatImageListActivity.jump(this@GroupChatImageActivity, mTeamId)
                   }
                }

                override fun onBackClick() = finish()
            })

            // Reads viewPager.currentItem at click time, so the image saved is the one showing
            // now, not the start image.
            llSave.setOnClick {
                viewModel.saveImage(this@GroupChatImageActivity,
                    imagePaths[viewPager.currentItem])
            }
        }

    }

    companion object {
        const val TEAM_ID = "team_id"
        const val IMAGE_DATA = "image_data"
        const val IMAGE_POSITION = "image_position"
        const val LAUNCH_FORM_LIST = "is_launch_from_list"

        /**
         * @param fromList 是否从图片列表页启动，为 true 时点击标题右侧按钮直接关闭当前页
         */
        @JvmStatic
        fun jump(context: Context, teamId: String, imageList: Array<String>,
                   position:Int = 0, fromList:Boolean = false) {
            val intent = Intent(context, GroupChatImageActivity::class.java)
                .apply {
                    putExtra(TEAM_ID, teamId)
                    putExtra(IMAGE_DATA, imageList)
                    putExtra(IMAGE_POSITION, position)
                    putExtra(LAUNCH_FORM_LIST, fromList)
                }
            context.startActivity(intent)
        }
    }
}
