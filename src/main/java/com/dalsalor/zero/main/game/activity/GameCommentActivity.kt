/*
 * Collects a star rating, text and either up to six images or one video for a game, then publishes
 * it as a new comment or as an edit of an existing one. initData reads the game id, name and
 * comment id from the intent; a new comment loads a local draft and fetches game details, while an
 * edit fetches the comment detail first and game details after it. applyGameInfo then picks the
 * comment type and restores text, rating and media. Images upload as soon as they are picked, and
 * submitComment is re-entered after each video step (compress, upload, cover upload) until every
 * remote URL exists.
 */
package com.dalsalor.zero.main.game.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.comment.adapter.CommentImgAdapter
import app.databinding.ActivityCommitCommentBinding as ActivityGameCommentBinding
import app.databinding.ItemCommentVideoBinding2
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.ui.game.player.ReplyGuide
import app.util.BitmapUtils
import app.util.FileUtils
import app.util.ListUtils
import app.util.SpUtils
import app.util.StringUtils
import app.viewmodel.CommentViewModel
import com.dalsalor.common.db.DatabaseManager
import com.dalsalor.common.db.dao.GameCommentDao
import com.dalsalor.common.db.entity.GameCommentEntity
import com.dalsalor.common.utils.Constant
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.GlideEngine
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.bean.base.BaseDataListModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.details.GameInfoResult
import com.dalsalor.zero.bean.messagereplay.MessageReplayBean
import com.dalsalor.zero.dialog.CommentExitInquireDialog
import com.dalsalor.zero.dialog.OKDialog
import com.dalsalor.zero.enums.CommentType
import com.dalsalor.zero.main.common.viewmodel.UploadViewModel
import com.dalsalor.zero.main.game.viewmodel.GameCommentViewModel
import com.dalsalor.zero.main.game.viewmodel.GameInfoViewModel
import com.dalsalor.zero.main.web.WebActivity
import com.dalsalor.zero.utils.TaskUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

//游戏评论页面
class GameCommentActivity : BaseBindingActivity<ActivityGameCommentBinding>() {

    /**
     * Renders the `images` list itself, so every change to that list has to be followed by
     * notifyDataSetChanged, which refreshImageAdapter does.
     */
    private lateinit var adapter: CommentImgAdapter
    /**
     * Stays 0 when the intent has no "game_id" extra, and saveCache writes no draft for a game id
     * of 0.
     */
    private var gameId = 0
    private var gameName: String? = null
    /**
     * Set by loadCache only for new comments, so draft inserts and deletes happen only on that
     * path.
     */
    private var gameCommentDao: GameCommentDao? = null
    /**
     * Filled on an IO coroutine by loadCache; applyGameInfo uses whatever value is set at the time
     * the game details arrive.
     */
    private var gameCommentEntity: GameCommentEntity? = null
    /**
     * Set on a successful publish so that the onPause triggered by finish() does not save again
     * the draft that deleteCache is removing.
     */
    private var isPublish: Boolean = false
    /**
     * The first type the server lists for the game; hasDraftContent compares the chosen type
     * against it to detect a type change.
     */
    private var firstCommentType = 0
    private var videoBinding: ItemCommentVideoBinding2? = null
    /**
     * Local path of the picked or drafted video, or the remote video URL when an existing comment
     * is edited; non-null sends submitComment down the video path.
     */
    private var originVideo: String? = null
    /**
     * The file that gets uploaded: the compressed copy for videos of 15 MB or more, otherwise the
     * same path as originVideo.
     */
    private var compressedVideo: String? = null
    /**
     * Remote URL after upload; while empty, submitComment uploads compressedVideo before
     * publishing.
     */
    private var videoUrl: String? = null
    private var message: MessageReplayBean? = null
    /**
     * True while a submit waits for picked images to finish uploading; onCommentListResult clears
     * it and resumes or ends the submit.
     */
    private var isWaitUploading = false
    private lateinit var dialog: CommentExitInquireDialog
    /**
     * -1 means a new comment; any other value is the id of the comment being edited.
     */
    private var commentId = -1

    /**
     * Holds remote image URLs, one "uploading" placeholder per image in flight, and at most one ""
     * entry that the adapter shows as the add button.
     */
    private val images = ArrayList<String>()

    @SuppressLint("ClickableViewAccessibility")
    /**
     * 设置触摸事件监听器，处理内容区滚动时的触摸事件
     * 目的：解决父布局可能拦截滚动事件的问题，确保用户可以流畅滚动内容区
     *
     * 场景说明：
     * 1. 当内容区可滚动（长文本）时，自动接管触摸事件
     * 2. 通过设置父布局的requestDisallowInterceptTouchEvent，防止父布局拦截事件
     * 3. 当触摸事件结束时，恢复父布局的事件拦截能力
     */
    private fun setupTouchListener() {
        binding.etContent.setOnTouchListener { view, event ->
            // 判断内容区是否可滚动：向下滚动或向上滚动任一方向可滚动即可
            if (binding.etContent.canScrollVertically(1) || binding.etContent.canScrollVertically(-1)
            ) {
                // 禁止父布局拦截触摸事件，确保内容区滚动流畅
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    // 触摸事件结束（手指抬起），允许父布局重新拦截事件
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event to the EditText's own handling, so cursor placement
            // and scrolling still work.
            false
        }
    }

    // 观察评论详情数据
    private fun observeReplay() {
        messageReplayViewModel.data.observe(this) { result ->
            onReplayResult(result)
        }
    }

    /**
     * Runs only when editing: the comment detail is stored in `message` before game details are
     * requested, so applyGameInfo can prefill from it.
     */
    private fun onReplayResult(result: BaseDataModel<MessageReplayBean>) {
        if (result.isFail) {
            showToast(result.message)
            showErrorView()
            return
        }
        message = result.data
        gameInfoViewModel.refreshGameDetail(gameId)
    }

    private val gameInfoViewModel: GameInfoViewModel by viewModels()
    
    // 观察游戏信息
    private fun observeGameInfo() {
        gameInfoViewModel.gameInfoLiveData.observe(this) { result ->
            onGameInfoResult(result)
        }
    }

    /**
     * On failure the error view is shown and onRetry reloads; on success the page content is built
     * and the loading view removed.
     */
    private fun onGameInfoResult(result: BaseDataModel<GameInfoResult>) {
        if (result.isFail) {
            showToast(result.message)
            showErrorView()
            return
        }
        applyGameInfo(result.data)
        hideLoadingView()
    }

    // 图片上传结果观察
    private fun createCommentListObserver() = Observer<BaseDataListModel<String>> { result ->
        onCommentListResult(result)
    }

    /**
     * Every branch drops all "uploading" placeholders. Example for code 0:
     * ["a","uploading","uploading",""] with result ["b","c"] becomes ["a","","b","c"], and
     * refreshImageAdapter moves the slot to the end, giving ["a","b","c",""].
     */
    private fun onCommentListResult(result: BaseDataListModel<String>) {
        when (result.code) {
            0 -> {
                removeUploadingPlaceholders()
                images.addAll(result.dataList)
                refreshImageAdapter()
                if (isWaitUploading) {
                    // After the placeholders are removed, a submit that was waiting resumes here
                    // with the uploaded URLs in place.
                    if (!images.contains("uploading")) {
                        isWaitUploading = false
                        submitComment()
                    }
                }
            }
            // Code 102 still keeps the URLs the server returned while showing its message to the
            // user.
            102 -> {
                showToast(result.message)
                removeUploadingPlaceholders()
                images.addAll(result.dataList)
                refreshImageAdapter()
            }
            -1 -> {
                removeUploadingPlaceholders()
                refreshImageAdapter()
                showToast(getStringRes(R.string.system_error))
            }
            else -> {
                removeUploadingPlaceholders()
                refreshImageAdapter()
                showToast(result.message)
            }
        }
        // Any other result ends a submit that was waiting, so the page is free to submit again.
        if (isWaitUploading) {
            isWaitUploading = false
            hideLoadingDialog()
        }
    }

    /**
     * Removes through the iterator so that deleting entries while walking the list does not throw.
     */
    private fun removeUploadingPlaceholders() {
        val iterator = images.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == "uploading") {
                iterator.remove()
            }
        }
    }

    private val uploadViewModel: UploadViewModel by viewModels()
    /**
     * Loads the detail of the comment being edited; onReplayResult chains the game detail request
     * after it.
     */
    private val messageReplayViewModel: CommentViewModel by viewModels()

    /**
     * An empty value means no cover has been uploaded yet, and submitComment then calls
     * uploadCover; setVideoPreview fills it from an existing comment.
     */
    private var compressedVideoCoverUrl: String = ""
    private var commentType: CommentType = CommentType.COMMENT

    private val commentViewModel: GameCommentViewModel by viewModels()
    private fun createPublishObserver(): Observer<BaseModel> = Observer<BaseModel> {
        onPublishResult(it)
    }

    /**
     * On success the draft is deleted, the game id is posted on the "update_game_comment" event
     * tag, and the page closes; other codes keep the page open for another try.
     */
    private fun onPublishResult(result: BaseModel) {
        hideLoadingDialog()
        when (result.code) {
            0 -> {
                Tracker.detailspageWritecommentPageReleaseClick(gameId, gameName, "成功")
                isPublish = true
                deleteCache()
                showToast(getStringRes(R.string.publish_successfully))
                EventBus.getDefault().post(gameId, "update_game_comment")
                finish()
            }
            -1 -> showToast(getStringRes(R.string.system_error))
            else -> {
                showToast(result.message)
                Tracker.detailspageWritecommentPageReleaseClick(gameId, gameName, result.message)
            }
        }
    }

    /**
     * Works as a restartable chain: each missing piece starts an async step that calls back into
     * this method. Example for a 20 MB video: processVideo sets compressedVideo, the next call
     * uploads it and sets videoUrl, the next uploads a cover frame, and the last call publishes. A
     * 10 MB video skips compression. Without a video, pending image uploads make it wait via
     * isWaitUploading.
     */
    private fun submitComment() {
        if (originVideo != null) {
            if (StringUtils.isEmpty(videoUrl) && StringUtils.isEmpty(compressedVideo)) {
                val videoFile = File(originVideo!!)
                // 15 * 1024 * 1024 = 15,728,640 bytes; files at or above this size are compressed
                // before upload.
                if (videoFile.length() >= 15 * 1024 * 1024) {
                    processVideo()
                    return
                }
                // Smaller files upload as they are; because the two paths are then equal,
                // onDestroy does not delete the user's file.
                compressedVideo = originVideo
            }
            if (StringUtils.isEmpty(videoUrl)) {
                uploadVideo()
                return
            }
            if (StringUtils.isEmpty(compressedVideoCoverUrl)) {
                uploadCover()
                return
            }
        } else {
            if (images.contains("uploading")) {
                isWaitUploading = true
                showLoadingDialog()
                return
            }
        }
        // Leaves the "" add slot out of the count sent to GGSMD; for example, ["a","b",""] reports
        // 2.
        val imgSize = if (images.indexOf("") >= 0) {
            images.size - 1
        } else {
            images.size
        }
        GGSMD.detailsPageWriteCommentReleaseClickCount(
            intent.getIntExtra(
                "game_id",
                -1
            ).toString(),
            intent.getStringExtra("game_name"),
            imgSize.toString()
        )
        // A new comment calls addComment; an edit calls updateComment with commentId.
        if (commentId == -1) {
            if (StringUtils.isNotEmpty(videoUrl)) {
                // With a video, the uploaded cover URL replaces the image list.
                commentViewModel.addComment(
                    binding.etContent.text.toString(),
                    intent.getIntExtra("game_id", -1),
                    listOf(compressedVideoCoverUrl),
                    binding.ratingBar.realSource.toDouble(),
                    videoUrl,
                    commentType.type
                )
                return
            }
            commentViewModel.addComment(
                binding.etContent.text.toString(),
                intent.getIntExtra("game_id", -1),
                images,
                binding.ratingBar.realSource.toDouble(),
                "",
                commentType.type
            )
        } else {
            // Same split as the new-comment path, plus the id of the comment being replaced.
            if (StringUtils.isNotEmpty(videoUrl)) {
                commentViewModel.updateComment(
                    binding.etContent.text.toString(),
                    intent.getIntExtra("game_id", -1),
                    commentId,
                    listOf(compressedVideoCoverUrl),
                    binding.ratingBar.realSource.toDouble(),
                    videoUrl,
                    commentType.type
                )
                return
            }
            commentViewModel.updateComment(
                binding.etContent.text.toString(),
                intent.getIntExtra("game_id", -1),
                commentId,
                images,
                binding.ratingBar.realSource.toDouble(),
                "",
                commentType.type
            )
        }
    }

    /**
     * Grabs a frame of originVideo on the IO dispatcher, saves it as a compressed JPEG named by
     * the current millis in the video cache folder, then uploads it. The first returned URL
     * becomes the cover and submitComment resumes; code 1 failures are also sent to the tracker.
     */
    private fun uploadCover() {
        lifecycleScope.launch(Dispatchers.Main) {
            val coverPath = async(Dispatchers.IO) {
                val cachePath =
                    File(getVideoCacheDir(), System.currentTimeMillis().toString() + ".jpg").absolutePath
                BitmapUtils.getVideoFrame(originVideo!!)?.let {
                    BitmapUtils.saveCompressed(it, File(cachePath))
                }
                delay(100)
                return@async cachePath
            }.await()
            commentViewModel.uploadImages(listOf(coverPath)).observe(this@GameCommentActivity) {
                if (it.isFail) {
                    showToast(it.message)
                    hideLoadingDialog()
                    if (it.code == 1) {
                        Tracker.detailspageWritecommentPageReleaseClick(gameId, gameName, it.message)
                    }
                    return@observe
                }
                compressedVideoCoverUrl = it.dataList[0]
                submitComment()
            }
        }
    }

    /**
     * The loading dialog stays up through the rest of the chain and is hidden by onPublishResult
     * or by a failure branch.
     */
    private fun uploadVideo() {
        val liveData = uploadViewModel.uploadCommentVideo(compressedVideo ?: "")
        showLoadingDialog(getStringRes(R.string.uploading))
        liveData.observe(this@GameCommentActivity) {
            onVideoUploaded(liveData, it)
        }
    }

    private fun onVideoUploaded(
        liveData: LiveData<BaseDataListModel<String>>,
        result: BaseDataListModel<String>
    ) {
        // Detaching after the first result keeps a later value of this LiveData from restarting
        // the submit chain.
        liveData.removeObservers(this)
        if (result.isFail) {
            showToast(result.message)
            hideLoadingDialog()
            if (result.code == 1) {
                Tracker.detailspageWritecommentPageReleaseClick(gameId, gameName, result.message)
            }
            return
        }
        // Only the first URL of the returned list is used as the video address.
        videoUrl = result.dataList[0]
        submitComment()
    }

    /**
     * Compresses the original video; the path of the result becomes compressedVideo, and onDestroy
     * deletes it.
     */
    private fun processVideo() {
        val liveData = uploadViewModel.compressVideo(originVideo!!)
        showLoadingDialog(getStringRes(R.string.processing))
        liveData.observe(this@GameCommentActivity) {
            onVideoProcessed(liveData, it)
        }
    }

    private fun onVideoProcessed(
        liveData: LiveData<BaseDataModel<String>>,
        result: BaseDataModel<String>
    ) {
        // Detaches after the first result, the same way onVideoUploaded does.
        liveData.removeObservers(this)
        if (result.isFail) {
            showToast(result.message)
            hideLoadingDialog()
            return
        }
        compressedVideo = result.data
        submitComment()
    }

    /**
     * Shows the current length against the limit of the chosen type; a type with a 500 limit and
     * 42 typed characters shows "42/500".
     */
    @SuppressLint("SetTextI18n")
    private fun addCommentWatcher() {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvWordCount.text = "${s?.length}/${commentType.inputLength}"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.etContent.addTextChangedListener(textWatcher)
    }

    /**
     * Confirming closes the page without publishing; the onPause that follows still saves a draft
     * for a new comment.
     */
    private fun showExitDialog() {
        dialog = CommentExitInquireDialog(this, object : OKDialog.Callback {
            override fun onConfirm() {
                finish()
            }

            override fun onCancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Observers are registered before the first requests are made. A new comment loads its draft
     * and fetches game details at once, while an edit waits for the comment detail, which then
     * requests the game details.
     */
    override fun initData() {
        gameId = intent.getIntExtra("game_id", 0)
        gameName = intent.getStringExtra("game_name")
        commentId = intent.getIntExtra("comment_id", -1)
        // Delivers the upload results for images picked in onActivityResult, which calls
        // gameInfoViewModel.uploadImages.
        gameInfoViewModel.uploadImg.observe(this, createCommentListObserver())
        commentViewModel.getLiveData().observe(this, createPublishObserver())
        observeGameInfo()
        Tracker.detailsageWriteCommentPageViewCount(gameId, gameName)
        if (commentId == -1) {
            loadCache()
            gameInfoViewModel.refreshGameDetail(gameId)
        } else {
            messageReplayViewModel.loadCommentDetail(1, commentId)
            observeReplay()
        }
    }

    /**
     * Runs the draft query on the IO dispatcher and sets the DAO only after it, so a pause before
     * this finishes saves no draft.
     */
    private fun loadCache() {
        lifecycleScope.launch(Dispatchers.IO) {
            val dao = DatabaseManager.instance.gameCommentDao
            gameCommentEntity = dao.getGameComment(gameId)
            gameCommentDao = dao
        }
    }

    /**
     * Publishing requires a non-zero rating and at least 15 characters after trimming; "  good
     * game  " trims to 9 and is rejected.
     */
    override fun initViewProperty() {
        binding.titleBackImgV.setOnClick {
            showExitDialog()
        }
        binding.tvCommit.setOnClick {
            if (binding.ratingBar.realSource.toDouble() == 0.0) {
                showToast(getStringRes(R.string.please_rate_extra))
                return@setOnClick
            }
            val str = binding.etContent.text.toString()
            if (str.trim().length < 15) {
                showToast(getStringRes(R.string.comment_least_15_words))
                return@setOnClick
            }
            submitComment()
        }
        binding.tvTitle.text = intent.getStringExtra("title")
        // Starts the list with the add slot, so an empty grid still shows the add button.
        images.add("")

        adapter = CommentImgAdapter(images)
        adapter.setClickListener(object : CommentImgAdapter.ItemClickListener {
            // Builds the preview list without the "" slot and opens the large-image page at the
            // tapped position.
            override fun onImageClick(position: Int) {
                val list = ArrayList<String>()
                for (url in images) {
                    if (url != "") {
                        list.add(url)
                    }
                }

                val bundle = Bundle()
                bundle.putInt(SELECT, 2)
                bundle.putInt(CODE, position)
                bundle.putStringArrayList(IMAGE_URI, list)

                val intent = Intent(this@GameCommentActivity, ViewBigImageActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            // With any image already present (size above 1 because of the slot), only images can
            // be picked, so a video never mixes with images. The limit is 6 minus the real images:
            // ["a","b",""] allows 4. Request code 188 is matched in onActivityResult.
            override fun onAddClick() {
                var mode = PictureMimeType.ofAll()
                if (images.size > 1) {
                    mode = PictureMimeType.ofImage()
                }
                PictureSelector.create(this@GameCommentActivity)
                    .openGallery(mode)
                    .imageEngine(
                        GlideEngine.createGlideEngine()
                    )
                    .maxSelectNum(6 - (images.size - 1))
                    .maxVideoSelectNum(1)
                    .videoMinSecond(5)
                    .isCamera(true)
                    .isCompress(true)
                    .compressQuality(60)
                    .scaleEnabled(true)
                    .isPreviewEggs(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .freeStyleCropEnabled(false)
                    .withAspectRatio(1, 1)
                    .forResult(188)
            }

            // Re-adds the add slot when the list drops below six entries and holds none; deleting
            // one of six full images gives five images plus "".
            override fun onImageDelete(position: Int) {
                images.removeAt(position)
                if (images.size < 6 && images.indexOf("") < 0) {
                    images.add("")
                }
                adapter.notifyDataSetChanged()
            }
        })
        // Three thumbnails per row.
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        binding.rvImages.adapter = adapter
        binding.tvCommentRule.setOnClick {
            Tracker.detailspageWriteCommentPageRuleCount(gameId, gameName)
            WebActivity.jump(
                this@GameCommentActivity,
                "https://share.portal.example/protocol/comment/rule"
            )
        }
        addCommentWatcher()
        setupTouchListener()
        // Switching the type re-applies its length limit and is tracked only when the type really
        // changes.
        binding.tvComment.setOnClick {
            if (commentType != CommentType.COMMENT) {
                setCommentType(CommentType.COMMENT)
                Tracker.detailspageWriteCommentPageTypeCount(
                    gameId,
                    gameName,
                    CommentType.COMMENT.title
                )
            }
        }
        binding.tvStrategy.setOnClick {
            if (commentType != CommentType.STRATEGY) {
                setCommentType(CommentType.STRATEGY)
                Tracker.detailspageWriteCommentPageTypeCount(
                    gameId,
                    gameName,
                    CommentType.STRATEGY.title
                )
            }
        }
        binding.ivVideoDelete.setOnClick {
            clearVideo()
        }
    }

    /**
     * Resetting all video fields sends the next submitComment down the image path, and the player
     * is released before its view is dropped.
     */
    private fun clearVideo() {
        originVideo = null
        compressedVideo = null
        videoUrl = null
        compressedVideoCoverUrl = ""
        binding.rvImages.visibility = View.VISIBLE
        binding.flVideo.visibility = View.GONE
        binding.ivVideoDelete.visibility = View.GONE
        binding.flVideo.removeAllViews()
        videoBinding?.videoPlayer?.release()
        videoBinding = null
    }

    /**
     * 应用游戏详情数据，更新评论页面UI
     * 职责：解析游戏详情数据，更新页面的评论类型、视频预览和图片预览状态
     *
     * @param data GameInfoResult类型，包含游戏详情数据
     *
     * 核心逻辑：
     * 1. 评论类型处理：
     *    - 默认取服务器返回的第一个类型，缓存或已有评论的类型可用时改用该类型
     *    - 动态显示/隐藏类型切换UI
     * 2. 内容恢复：
     *    - 编辑已有评论时使用评论详情，否则使用本地缓存草稿
     *    - 视频预览：设置封面图并加载视频
     *    - 图片预览：只保留http地址并处理占位符
     */
    private fun applyGameInfo(data: GameInfoResult) {
        // 第一步：评论类型列表空值校验
        if (ListUtils.isEmpty(data.commentTypeList)) {
            showToast(getString(R.string.game_not_support_comments))
            finish() // 游戏不支持评论则关闭页面
            return
        }

        // 第二步：类型切换控件显示
        // 单类型：隐藏分段控件，展示单一评论类型
        // 多类型：显示分段控件，允许用户切换
        if (data.commentTypeList!!.size == 1) {
            binding.commentTypeLayout.visibility = View.GONE
            binding.tvComment.visibility = View.GONE
            binding.tvStrategy.visibility = View.GONE
        } else {
            binding.commentTypeLayout.visibility = View.VISIBLE
            binding.tvComment.visibility = View.VISIBLE
            binding.tvStrategy.visibility = View.VISIBLE
        }
        checkCommentGuide()

        // 第三步：确定评论类型（缓存类型优先，其次已有评论的类型，否则默认类型）
        var type: Int = data.commentTypeList!![0]
        firstCommentType = type
        // Example: the server lists types [1, 2] and the draft holds 2, so 2 is used; a draft type
        // of 3 is not listed and is ignored, and the message type or the default 1 applies
        // instead.
        if (gameCommentEntity != null && gameCommentEntity?.type != type && data.commentTypeList!!.contains(
                gameCommentEntity?.type
            )
        ) {
            type = gameCommentEntity?.type!!
        } else if (message != null && message?.type != type && data.commentTypeList!!.contains(
                message?.type
            )
        ) {
            type = message?.type!!
        }
        commentType = CommentType.fromType(type)

        // 第四步：显示发布按钮
        binding.tvCommit.visibility = View.VISIBLE

        // 第五步：编辑已有评论时预填内容
        if (message != null) {
            // Editing an existing comment fills in its text and star rating.
            binding.etContent.setText(message?.content) // 预填文本
            binding.ratingBar.source = message!!.starNum.toFloat() // 预填评分
            // 视频预览状态恢复
            if (StringUtils.isNotEmpty(message!!.video)) {
                // For a video comment, the first entry of the image field is used as the cover,
                // and setVideoPreview sets both remote URLs so submitComment can publish without
                // uploading again.
                val imgList = ArrayList(message!!.img.split(","))
                if (imgList.isNotEmpty()) {
                    setVideoPreview(message!!.video, imgList[0])
                }
            } else if (StringUtils.isNotEmpty(message!!.img)) {
                // 图片预览状态恢复（过滤有效URL）
                val imageUrlList = ArrayList(message!!.img.split(","))
                for (s in imageUrlList) {
                    // Only http entries are kept, which drops empty pieces from the split and any
                    // non-URL text.
                    if (s.startsWith("http")) {
                        images.add(s)
                    }
                }
                if (images.isNotEmpty()) {
                    // refreshImageAdapter moves the leading add slot to the end: ["", "u1", "u2"]
                    // becomes ["u1", "u2", ""].
                    refreshImageAdapter()
                }
            }
        } else if (gameCommentEntity != null) {
            // 第六步：本地缓存状态恢复（用户未发布的草稿）
            binding.etContent.setText(gameCommentEntity!!.content)
            // Restores the draft; its video is a local path, so the full compress and upload chain
            // runs on submit.
            binding.ratingBar.source = gameCommentEntity!!.score.toFloat()
            // 视频预览状态恢复（校验文件存在性）
            if (StringUtils.isNotEmpty(gameCommentEntity!!.video)
                && File(gameCommentEntity!!.video).exists()
            ) {
                if (File(gameCommentEntity!!.video).exists()) {
                    showVideoPreview(gameCommentEntity!!.video)
                }
            } else if (StringUtils.isNotEmpty(gameCommentEntity!!.imageList)) {
                // 图片预览状态恢复（过滤有效URL）
                val imageUrlList = ArrayList(gameCommentEntity!!.imageList.split(","))
                for (s in imageUrlList) {
                    // Draft entries that are local paths or "uploading" placeholders are not http
                    // URLs and are dropped here.
                    if (s.startsWith("http")) {
                        images.add(s)
                    }
                }
                if (images.isNotEmpty()) {
                    refreshImageAdapter()
                }
            }
        }

        // 第七步：应用评论类型
        setCommentType(commentType)
    }


    /**
     * Local video: the thumbnail comes from a frame of the file, and videoUrl stays empty so
     * submitComment uploads it.
     */
    private fun showVideoPreview(video: String) {
        originVideo = video
        val videoBinding =
            ItemCommentVideoBinding2.inflate(LayoutInflater.from(this@GameCommentActivity))
        binding.flVideo.removeAllViews()
        binding.flVideo.addView(videoBinding.root)
        BitmapUtils.getVideoFrame(video)?.let { videoBinding.videoPlayer.setThumbView(it) }
        videoBinding.videoPlayer.setVideo(video, false)
        binding.rvImages.visibility = View.GONE
        binding.flVideo.visibility = View.VISIBLE
        binding.ivVideoDelete.visibility = View.VISIBLE
    }

    /**
     * Setting the text again runs it through the new length filter, trimming it when the new type
     * allows fewer characters, and fires the watcher so the counter updates.
     */
    private fun setCommentType(type: CommentType) {
        InputFilter.LengthFilter(type.inputLength)
        binding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(type.inputLength))
        commentType = type
        binding.tvComment.isSelected = commentType == CommentType.COMMENT
        binding.tvStrategy.isSelected = commentType == CommentType.STRATEGY
        binding.etContent.setText(binding.etContent.text.toString())
    }

    /**
     * Remote video from an existing comment: originVideo and videoUrl both hold the remote path,
     * and compressedVideo stays null, so onDestroy deletes nothing.
     */
    private fun setVideoPreview(videoPath: String, coverPath: String) {
        originVideo = videoPath
        videoUrl = videoPath
        compressedVideoCoverUrl = coverPath
        val videoBinding =
            ItemCommentVideoBinding2.inflate(LayoutInflater.from(this@GameCommentActivity))
        binding.flVideo.removeAllViews()
        binding.flVideo.addView(videoBinding.root)
        videoBinding.videoPlayer.setThumbView(compressedVideoCoverUrl)
        videoBinding.videoPlayer.setVideo(videoPath, false)
        binding.rvImages.visibility = View.GONE
        binding.flVideo.visibility = View.VISIBLE
        binding.ivVideoDelete.visibility = View.VISIBLE
    }

    /**
     * A single video selection becomes the video preview; any other selection is treated as images
     * and uploaded at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 188) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.size == 1 && PictureMimeType.isHasVideo(selectList[0].mimeType)) {
                var video = selectList[0].realPath
                // Videos longer than three minutes are rejected before any rename or preview.
                if (isVideoTooLong(video)) {
                    TaskUtils.post2 {
                        showToast(getStringRes(R.string.not_support_exceed_three_minutes_video))
                    }
                    return
                }
                val pattern =
                    Pattern.compile("[一-龥|！|，|。|（|）|《|》|“|”|？|：|；|【|】]")
                if (pattern.matcher(video).find()) {
                    // The extension starts at the last '.' in the path. For example,
                    // "/sdcard/游戏.mp4" becomes "<millis>.mp4" in the same folder. If the rename
                    // fails, the video keeps its path.
                    if (video.indexOf('.') > 0) {
                        // 路径含中文或中文标点时，以时间戳重命名文件
                        val oldVideo = File(video)
                        val newVideo = File(
                            oldVideo.parent,
                            System.currentTimeMillis().toString() +
                                    video.substring(
                                        video.lastIndexOf('.')
                                    )
                        )
                        if (oldVideo.renameTo(newVideo)) {
                            video = newVideo.absolutePath
                            // Scans the renamed file so the media store picks it up.
                            scanMediaFile(newVideo)
                        }
                    }
                }
                showVideoPreview(video)
            } else {
                val paths = ArrayList<String>()
                for (media in selectList) {
                    // Uses the picker's compressed copy when one exists, otherwise the original
                    // file.
                    if (media.isCompressed) {
                        paths.add(media.compressPath)
                    } else {
                        paths.add(media.realPath)
                    }
                    // One placeholder per picked file, so two picked images add two "uploading"
                    // entries until the upload result replaces them.
                    images.add("uploading")
                }
                refreshImageAdapter()
                gameInfoViewModel.uploadImages(paths)
            }
        }
    }

    /**
     * Reads the duration metadata in milliseconds and compares it with 3 * 60 * 1000 = 180,000;
     * the retriever is released in the finally block on both return and exception.
     */
    private fun isVideoTooLong(video: String): Boolean {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(video)
            val duration =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            return duration > 3 * 60 * 1000
        } finally {
            retriever.release()
        }
    }

    /**
     * The scan completion callback does nothing.
     */
    private fun scanMediaFile(video: File) {
        MediaScannerConnection.scanFile(
            this, arrayOf(video.absolutePath), null
        ) { _, _ -> }
    }

    /**
     * Removes the first "" slot, then appends one at the end if the list holds fewer than six
     * entries. ["a","","b"] becomes ["a","b",""], while six real images end with no slot, which
     * hides the add button.
     */
    private fun refreshImageAdapter() {
        val size = images.size
        if (size > 0) {
            var i = 0
            while (true) {
                if (images[i] == "") {
                    images.removeAt(i)
                    break
                }
                if (i + 1 >= size) {
                    break
                }
                i++
            }
        }
        if (images.indexOf("") < 0 && images.size < 6) {
            images.add("")
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Back is routed through the exit dialog, so leaving always needs a confirmation.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onDestroy() {
        // Only a compressed copy is deleted; a small video is uploaded as the user's own file.
        if (StringUtils.isNotEmpty(compressedVideo) && compressedVideo != originVideo) {
            FileUtils.deleteFile(compressedVideo!!)
        }
        super.onDestroy()
    }

    /**
     * Saves the draft on every pause, including the pause that comes before finish.
     */
    override fun onPause() {
        super.onPause()
        saveCache()
    }

    /**
     * An edit whose comment detail never arrived reloads that detail, which chains to the game
     * details; otherwise only the game details are reloaded.
     */
    override fun onRetry() {
        super.onRetry()
        if (commentId > 0 && message == null) {
            messageReplayViewModel.loadCommentDetail(1, commentId)
        } else {
            gameInfoViewModel.refreshGameDetail(gameId)
        }
    }

    /**
     * Any of text, a rating, a video, a non-empty image list or a changed type counts as draft
     * content.
     */
    private fun hasDraftContent(): Boolean {
        return StringUtils.isNotEmpty(binding.etContent.text.toString()) ||
                binding.ratingBar.realSource.toDouble() > 0 ||
                StringUtils.isNotEmpty(originVideo) ||
                images.size > 0 || firstCommentType != commentType.type
    }

    /**
     * Drafts are kept only for new comments that were not published. The entity stores text, type,
     * score, the video path and the non-"" image entries joined by commas.
     */
    private fun saveCache() {
        if (gameId != 0 && !isPublish &&
            (gameCommentEntity == null || hasDraftContent()) && commentId == -1
        ) {
            if (gameCommentEntity == null) {
                gameCommentEntity = GameCommentEntity(gameId)
            }
            gameCommentEntity?.content = binding.etContent.text.toString()
            gameCommentEntity?.type = commentType.type
            gameCommentEntity?.score = binding.ratingBar.realSource.toDouble()
            val builder = StringBuilder()
            for (i in 0..images.size - 1) {
                if (images[i] == "") {
                    continue
                }
                if (i < images.size - 1) {
                    builder.append(images[i] + ",")
                } else {
                    builder.append(images[i])
                }
            }
            gameCommentEntity?.video = originVideo ?: ""
            gameCommentEntity?.imageList = builder.toString()
            // GlobalScope lets the insert keep running even when the activity is destroyed right
            // after this pause; a null DAO skips the insert.
            GlobalScope.launch(Dispatchers.IO) {
                gameCommentDao?.insert(gameCommentEntity!!)
            }
        }
    }

    /**
     * Only a draft loaded or created earlier is deleted, on the IO dispatcher.
     */
    private fun deleteCache() {
        gameCommentEntity?.let {
            lifecycleScope.launch(Dispatchers.IO) {
                gameCommentDao?.delete(it)
            }
        }
    }

    /**
     * 获取视频缓存目录路径
     * 功能：存放视频相关文件（如视频封面截图）
     *
     * @return 视频缓存目录的绝对路径
     *
     * 核心逻辑：
     * 1. 在基础缓存目录下使用名为"video"的子目录
     * 2. 目录不存在时创建
     * 3. 出现异常时回退到全局文件路径
     */
    private fun getVideoCacheDir(): String {
        try {
            // 构建视频专用缓存目录（基础缓存目录 + video子目录）
            val file = File(FileUtils.getCacheFile(BTApp.getContext()), "video")

            // 目录不存在时创建
            if (!file.exists()) {
                file.mkdir()
            }
            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            // 回退到全局文件路径
            return Constant.FILE_PATH
        }
    }

    override fun createBinding(): ActivityGameCommentBinding {
        return ActivityGameCommentBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * Bundle keys read by ViewBigImageActivity: the image list, the start position and a
         * select mode of 2.
         */
        const val IMAGE_URI = "imageUri"
        const val CODE = "code"
        const val SELECT = "select"

        /**
         * Leaving out commentId opens the page for a new comment; a real id opens it to edit that
         * comment.
         */
        fun start(context: Context, title: String, gameId: Int, gameName: String, commentId: Int = -1) {
            val intent = Intent(context, GameCommentActivity::class.java)
                .putExtra("title", title)
                .putExtra("game_id", gameId)
                .putExtra("game_name", gameName)
                .putExtra("comment_id", commentId)
            context.startActivity(intent)
        }
    }

    /**
     * 检查并显示评论指南
     * 功能：评论指南未显示过时自动显示
     * 核心逻辑：
     * 1. 检查本地标记，判断评论指南是否已显示过
     * 2. 通过post确保视图就绪
     * 3. 显示指南并标记已显示状态
     */
    private fun checkCommentGuide() {
        // 检查本地存储标记：避免重复显示
        if (!SpUtils.getBoolean2(BTApp.getContext(), "game_comment_guide", true)) {
            return
        }

        // 在视图就绪后显示
        binding.root.post {
            showCommentGuide()
        }
    }

    /**
     * The stored flag is cleared right after the guide is shown, so checkCommentGuide skips it on
     * later visits.
     */
    private fun showCommentGuide() {
        // 显示评论指南
        val guide = ReplyGuide(this@GameCommentActivity, binding)
        guide.show()
        // 持久化标记：本地存储标记为已显示
        SpUtils.putBoolean(BTApp.getContext(), "game_comment_guide", false)
    }
}
