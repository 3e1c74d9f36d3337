/*
 * Runs the sell-account form: the caller passes a game user and a game through jump, the screen
 * shows the game header, and every edit to the five required text fields or to the picture list
 * re-runs isFormValid to enable or disable the sale button. Pressing it runs the stricter
 * validateForm. If the user chose to upload pictures themselves and none are uploaded yet, it
 * uploads them through UploadViewModel2 and then calls submitSale; otherwise it submits at once.
 * selectedImages is shared with SaleAccountImageAdapter, and an empty entry at index 0 acts as the
 * add tile. Any change to the pictures clears uploadedImages, so the next submit uploads again.
 */
package com.dalsalor.zero.main.transaction.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ActivitySaleAccountBinding
import chat.decoration.GridSpacingDecoration
import app.account.viewmodel.UploadViewModel2
import app.util.NumberUtils
import app.util.PictureHelper
import app.util.StringUtils
import app.im.util.getStringRes
import app.im.util.setOnClick
import e.b.e.k.image.ImageHelper
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataListModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.transaction.GameUserBean
import com.dalsalor.zero.bean.transaction.SaleAccountBean
import com.dalsalor.zero.bean.transaction.TransactionGameBean
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.main.transaction.adapter.SaleAccountImageAdapter
import com.dalsalor.zero.main.transaction.viewmodel.SaleAccountViewModel
import com.dalsalor.zero.main.web.WebActivity
import com.dalsalor.zero.utils.TaskUtils
import org.simple.eventbus.EventBus

/**
 *  描述: 出售界面
 **/
class SaleAccountActivity : BaseBindingActivity<ActivitySaleAccountBinding>() {

    /**
     * Intent keys used by jump to write the extras and by the lazy properties below to read them
     * back.
     */
    companion object {
        const val DATA = "data"
        const val GAME = "game"

        @JvmStatic
        fun jump(context: Context, gameUser: GameUserBean, game: TransactionGameBean) {
            val intent = Intent(context, SaleAccountActivity::class.java)
            intent.putExtra(DATA, gameUser)
            intent.putExtra(GAME, game)
            context.startActivity(intent)
        }
    }

    /**
     * Read on first use and forced non-null, so opening this screen without the DATA extra (other
     * than through jump) throws when this is first accessed.
     */
    private val gameUser: GameUserBean by lazy {
        intent.getParcelableExtra<GameUserBean>(DATA)!!
    }

    private val game: TransactionGameBean by lazy {
        intent.getParcelableExtra<TransactionGameBean>(GAME)!!
    }

    //允许上传最大的图片数量
    private val maxImageCount = 8

    //选择的图片列表
    val selectedImages = mutableListOf<String>()

    //上传成功的图片列表
    var uploadedImages = mutableListOf<String>()

    //图片适配器
    val imageAdapter = SaleAccountImageAdapter(selectedImages, createImageAdapterListener())

    /**
     * Only onTextChanged reacts, so the sale button's enabled state follows each keystroke in the
     * watched fields.
     */
    private val formTextWatcher = object: TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateSubmitButton()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    // 销售
    private val saleViewModel: SaleAccountViewModel by viewModels()

    // 上传图片
    private val uploadViewModel: UploadViewModel2 by viewModels()

    /**
     * Order matters only in that the adapter and toggles exist before any watcher can call
     * updateSubmitButton; the button starts with whatever state the layout gives it until the
     * first change.
     */
    override fun initViewProperty() {
        initTitleBar()
        initImageList()
        initBargainToggle()
        initImageUploadToggle()
        initSubmitClick()
        addTextWatchers()
    }

    override fun initData() {
        // Seeds the add tile, which onItemClick turns into a picker call. The list is empty before
        // this, so the tile is always at index 0.
        selectedImages.add("")
        ImageHelper.loadWithContext(binding.ivIcon, game.gameIcon)
        binding.tvGameName.text = game.gameName
    }

    /**
     * 给输入框添加textWatcher
     */
    fun addTextWatchers() {
        // The remark and second-password fields are optional, so they are not watched and never
        // affect the button.
        binding.etRole.addTextChangedListener(formTextWatcher)
        binding.etZone.addTextChangedListener(formTextWatcher)
        binding.etPrice.addTextChangedListener(formTextWatcher)
        binding.etTitle.addTextChangedListener(formTextWatcher)
        binding.etReason.addTextChangedListener(formTextWatcher)
    }

    /**
     * 检查表单是否合法
     */
    fun isFormValid(): Boolean {
        if (StringUtils.isEmpty(binding.etRole.text.toString().trim())) {
            return false
        }
        if (StringUtils.isEmpty(binding.etZone.text.toString().trim())) {
            return false
        }
        if (StringUtils.isEmpty(binding.etPrice.text.toString().trim())) {
            return false
        }
        if (StringUtils.isEmpty(binding.etTitle.text.toString().trim())) {
            return false
        }
        if (StringUtils.isEmpty(binding.etReason.text.toString().trim())) {
            return false
        }
        // When self-upload is chosen, a size of 1 or less means only the add tile is present (the
        // tile disappears only at 8 real pictures), so at least one picture is required.
        if (binding.tvSelfUpload.isSelected && selectedImages.size <= 1) {
            return false
        }
        return true
    }

    /**
     * 检查表单是否合法
     */
    fun validateForm(): Pair<Boolean, String> {
        if (StringUtils.isEmpty(binding.etRole.text.toString().trim())) {
            return Pair(false, getStringRes(R.string.game_role_hint))
        }
        if (StringUtils.isEmpty(binding.etZone.text.toString().trim())) {
            return Pair(false, getStringRes(R.string.please_input_account_area))
        }
        if (StringUtils.isEmpty(binding.etPrice.text.toString().trim())) {
            return Pair(false, getStringRes(R.string.please_input_pricing))
        }
        // The untrimmed text goes to NumberUtils.parseInt, and any value below 6 is rejected; for
        // example "5" fails and "6" passes.
        if (NumberUtils.parseInt(binding.etPrice.text.toString()) < 6) {
            return Pair(false, getStringRes(R.string.pricing_error_hint))
        }
        if (StringUtils.isEmpty(binding.etTitle.text.toString().trim())) {
            return Pair(false, getStringRes(R.string.please_input_title))
        }
        if (binding.etTitle.text.toString().trim().length < 5) {
            return Pair(false, getStringRes(R.string.please_input_completion_title))
        }
        if (StringUtils.isEmpty(binding.etReason.text.toString().trim())) {
            return Pair(false, getStringRes(R.string.please_input_reason))
        }
        if (binding.tvSelfUpload.isSelected && selectedImages.size <= 1) {
            return Pair(false, getStringRes(R.string.please_upload_image))
        }
        return Pair(true, "")
    }

    /**
     * 创建图片适配器的监听
     */
    fun createImageAdapterListener(): SaleAccountImageAdapter.ImageActionListener = object: SaleAccountImageAdapter.ImageActionListener {
        //当移除图片
        override fun onRemove(position: Int) {
            // Removal shifts later pictures down, and the add tile is restored at index 0 when it
            // is missing. For example, with 8 pictures and no tile, removing one leaves 7; the
            // first entry is not empty, so "" is inserted and the size returns to 8.
            selectedImages.removeAt(position)
            imageAdapter.notifyItemRemoved(position)
            val isFirstEmpty = if (selectedImages.isEmpty()) {
                false
            }else {
                selectedImages[0].isEmpty()
            }
            if (selectedImages.size < maxImageCount && !isFirstEmpty) {
                selectedImages.add(0, "")
                imageAdapter.notifyItemInserted(0)
            }
            // The uploaded set no longer matches the chosen pictures, so submit will upload again.
            uploadedImages.clear()
            updateSubmitButton()
        }

        override fun onItemClick(position: Int) {
            // Only the empty add tile opens the picker; tapping a real picture does nothing here.
            if (StringUtils.isEmpty(selectedImages[position])) {
                chooseImages()
            }
        }
    }

    /**
     * 刷新提交按钮
     */
    fun updateSubmitButton() {
        binding.tvSale.isEnabled = isFormValid()
    }

    /**
     * 选择需要从相册选择图片
     */
    fun chooseImages() {
        // The limit counts real pictures, assuming the tile occupies one slot: with the tile plus
        // 3 pictures, size is 4 and up to 8 - 3 = 5 more may be picked.
        PictureHelper.pickImages(this, maxImageCount - (selectedImages.size - 1)) {
            val result = mutableListOf<String>()
            it.forEach { media ->
                if (media.isCompressed) {
                    result.add(media.compressPath)
                }else {
                    result.add(media.realPath)
                }
            }
            TaskUtils.post {
                selectedImages.addAll(result)
                // Filling the last slot pushes the size past 8; dropping index 0 removes the add
                // tile. For example, tile + 3 + 5 picks gives 9, and after removal there are 8
                // real pictures.
                if (selectedImages.size > maxImageCount) {
                    selectedImages.removeAt(0)
                }

                imageAdapter.notifyDataSetChanged()
                updateSubmitButton()
                uploadedImages.clear()
            }
        }
    }

    /**
     * 初始化砍价开关
     */
    fun initBargainToggle() {
        // Bargaining defaults to yes. The two views act as a radio pair, and clicking the one
        // already selected is ignored.
        binding.tvBargainYes.isSelected = true
        binding.tvBargainYes.setOnClick {
            if (binding.tvBargainYes.isSelected) return@setOnClick
            binding.tvBargainYes.isSelected = true
            binding.tvBargainNot.isSelected = false
        }

        binding.tvBargainNot.setOnClick {
            if (binding.tvBargainNot.isSelected) return@setOnClick
            binding.tvBargainNot.isSelected = true
            binding.tvBargainYes.isSelected = false
        }
    }

    /**
     * 提交销售点击
     */
    fun initSubmitClick() {
        binding.tvSale.setOnClick {
            submit()
        }
    }

    /**
     * 处理点击提交
     */
    fun submit() {
        val result = validateForm()
        if (!result.first) {
            showToast(result.second)
            return
        }
        // An upload happens only once per picture selection; if uploadedImages is still filled
        // from an earlier attempt, the sale is resubmitted with those URLs.
        if (binding.tvSelfUpload.isSelected && uploadedImages.isEmpty()) {
            uploadImages()
        }else {
            submitSale()
        }
    }

    /**
     * 提交销售
     */
    fun submitSale() {
        // Both the direct path and the upload path reach here; hideLoadingDialog is called on
        // every response.
        val params = buildSubmitParams()
        val saleData = saleViewModel.saleAccount(params)
        saleData.observe(this, object: Observer<BaseDataModel<SaleAccountBean>> {
            override fun onChanged(t: BaseDataModel<SaleAccountBean>) {
                hideLoadingDialog()
                // The observer detaches itself on its first response, so each submit handles
                // exactly one result.
                saleData.removeObserver(this)
                if (t.isFail()) {
                    showToast(t.message)
                    return
                }

                GGSMD.accountTransactionSellChooseSubmitButtonCount(game.gameId, game.gameName)
                // Success with a null data body shows no toast and does not navigate; only a
                // non-null body posts the refresh event and opens the success screen with its id.
                t.data?.let {
                    //通知账号列表刷新
                    EventBus.getDefault().post(Object(), "refresh_transaction")
                    SaleSubmitSuccessActivity.jump(this@SaleAccountActivity, it.id)
                }
            }
        })
    }

    /**
     * 构建提交的表单
     */
    fun buildSubmitParams(): Map<String, Any> {
        val params = HashMap<String, Any>()
        params["accountMoney"] = binding.etPrice.text.toString()
        params["accountZone"] = binding.etZone.text.toString()
        // Bargaining is sent as 1 for yes and 0 for no.
        params["bargainingStatus"] = if (binding.tvBargainYes.isSelected) 1 else 0
        params["gameId"] = game.gameId
        params["gameUserId"] = gameUser.gameUserId
        // Picture URLs are sent only for self-upload with a finished upload; otherwise the field
        // is an empty string.
        params["accountImg"] = if (binding.tvSelfUpload.isSelected && uploadedImages.isNotEmpty()) {
            uploadViewModel.joinUrls(uploadedImages)
        }else ""
        params["gmuserTwoPassword"] = binding.etSecondPassword.text.toString()
        // Upload mode is sent as 1 for self-upload and 2 for service upload.
        params["imgType"] = if (binding.tvSelfUpload.isSelected) 1 else 2
        params["recommendReason"] = binding.etReason.text.toString()
        params["remark"] = binding.etRemark.text.toString()
        params["saleTradeTitle"] = binding.etTitle.text.toString()
        params["accountRole"] = binding.etRole.text.toString()
        return params
    }

    /**
     * 上传图片
     */
    fun uploadImages() {
        showLoadingDialog()
        // Leaves out the add tile when present; at 8 pictures there is no tile and the whole list
        // is sent.
        val uploadingImages = if (selectedImages[0].isEmpty()) {
            selectedImages.subList(1, selectedImages.size)
        }else {
            selectedImages
        }
        val uploadData = uploadViewModel.uploadImages(uploadingImages)
        uploadData.observe(this, object: Observer<BaseDataListModel<String>> {
            override fun onChanged(t: BaseDataListModel<String>) {
                // Detaches after the first result. On failure it hides the loading dialog itself;
                // on success it leaves the dialog showing for submitSale to hide.
                uploadData.removeObserver(this)
                if (t.isFail()) {
                    hideLoadingDialog()
                    showToast(t.message)
                    return
                }
                uploadedImages.clear()
                uploadedImages.addAll(t.dataList)
                submitSale()
            }
        })
    }

    // 初始化上传账号图片方式
    fun initImageUploadToggle() {
        // Service upload is the default, so the picture grid keeps its layout visibility until
        // self-upload is chosen.
        binding.tvServiceUpload.isSelected = true
        binding.tvSelfUpload.setOnClick {
            if (binding.tvSelfUpload.isSelected) {
                return@setOnClick
            }
            binding.tvSelfUpload.isSelected = true
            binding.tvServiceUpload.isSelected = false
            binding.rvContent.visibility = View.VISIBLE
            binding.tvUploadHint.text = getString(R.string.user_upload_image_hint)
            // Switching mode changes whether pictures are required, so the button state is
            // re-checked.
            updateSubmitButton()
        }
        binding.tvServiceUpload.setOnClick {
            if (binding.tvServiceUpload.isSelected) {
                return@setOnClick
            }
            binding.tvServiceUpload.isSelected = true
            binding.tvSelfUpload.isSelected = false
            binding.rvContent.visibility = View.GONE
            binding.tvUploadHint.text = getString(R.string.service_upload_image_hint)
            updateSubmitButton()
        }
    }

    fun initImageList() {
        binding.rvContent.apply {
            // Four pictures per row, so the 8-picture maximum fits in two rows.
            layoutManager = GridLayoutManager(this@SaleAccountActivity, 4)
            adapter = imageAdapter
            addItemDecoration(GridSpacingDecoration())
        }
    }

    fun initTitleBar() {
        binding.titleLayout.setRightText(0, getStringRes(R.string.transaction_describe))
        binding.titleLayout.setRightTextColor(ContextCompat.getColor(this, R.color.color_3b3b3b))
        // The right text opens the description page, and the left action closes this screen.
        binding.titleLayout.setOnTitleListener(object: TitleLayout.TitleListener {
            override fun onRightClick() {
                GGSMD.accountTransactionDescriptionButtonCount()
                WebActivity.jump(this@SaleAccountActivity, "https://share.portal.example/accountTradeSale/explain")
            }

            override fun onLeftClick() {
                finish()
            }

        })
    }

    override fun createBinding() = ActivitySaleAccountBinding.inflate(layoutInflater)
}
