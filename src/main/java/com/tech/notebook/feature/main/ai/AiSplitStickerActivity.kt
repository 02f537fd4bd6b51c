/*
 * Takes an image passed in the intent, has AIManager split it into stickers, and shows the
 * progress and the resulting sticker grid. initData picks one of three upload paths (view-model
 * preprocessing for high quality, tutorial JSON for http/https links, direct upload otherwise) and
 * registers the activity as AIManager's HandleAIImageListener. The listener callbacks then switch
 * the loading stages, draw detector points on ivPhoto and fill the adapter. A Handler counts
 * timeout ticks. Checked stickers are saved under a name of up to four characters, after which an
 * EventBus event is posted and the screen closes.
 */
package com.tech.notebook.feature.main.ai

import android.app.Dialog
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.R
import com.tech.notebook.adapter.AiStickerAdapter
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.databinding.ActivityAiSplitStickerBinding
import com.tech.notebook.databinding.DialogAiStickerNameBinding
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.dp2px
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.load
import com.tech.notebook.ktx.visibles
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.model.StickerList
import com.tech.notebook.util.AIManager
import com.tech.notebook.util.AIStatus
import com.tech.notebook.util.HandleAIImageListener
import com.tech.notebook.util.KeyboardktUtils
import com.tech.notebook.util.ProcessedData
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class AiSplitStickerActivity : BaseVMActivity<ActivityAiSplitStickerBinding, AiStickerViewModel>(),
    HandleAIImageListener {

    /**
     * Stays null until setStickerAdapter runs, so stickers passed to loadImage or loadImages
     * before the moveBackgournding status are dropped by the safe calls.
     */
    var mAiStickerAdapter: AiStickerAdapter? = null

    /**
     * Replaced by a fresh list on every setStickerAdapter call and used as the new adapter's
     * backing data.
     */
    var mAiStickerList: MutableList<StickerList> = arrayListOf()
    var images: MutableList<StickerList> = arrayListOf()
    /**
     * Read from the intent in initData; when true, the image is preprocessed by the view model
     * before upload.
     */
    private var isHighQuality = false

    /**
     * Counts handler ticks; the timeout fires once it reaches 80.
     */
    private var progresss = 0
    /**
     * Set only for local images; remote links and high-quality input leave it null.
     */
    private var mStickerImage: String? = null

    /**
     * Truncates a value in [start, end), e.g. (50, 3000) with a random 0.5 gives 50 + 0.5 * 2950 =
     * 1525 ms.
     */
    fun getRadomNumber(start: Int, end: Int): Long {
        return (start + Math.random() * (end - start)).toLong()
    }

    /**
     * 识别测贴持续时间
     */
    private val WHAT_INCREASE = 1

    // Ticks the recognition progress at random intervals; after 80 ticks it is treated as a timeout
    private val handler: Handler = object : Handler() {
        // Each tick schedules the next one before checking the limit, so the removeMessages below
        // also cancels the tick that was just queued. Eighty ticks of 50 to 3000 ms each give a
        // timeout of roughly 4 seconds to 4 minutes.
        override fun handleMessage(msg: Message) {
            if (msg.what == WHAT_INCREASE) {
                progresss++
                sendEmptyMessageDelayed(WHAT_INCREASE, getRadomNumber(50, 3000))
                if (progresss >= 80) {
                    // The toast and the hiding of the loading panel run through lifecycleScope, so
                    // they are tied to the activity's lifecycle.
                    lifecycleScope.launchUI {
                        ToastUtil.showCustomBottomToast(
                            this@AiSplitStickerActivity,
                            "识别贴纸超时"
                        )
                        binding.llLoading.gones()
                    }
                    removeMessages(WHAT_INCREASE)
                }
            }
        }
    }

    /**
     * Dark status-bar icons, with statusBarView used as the status-bar spacer.
     */
    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }
    }

    override fun initData() {
        val img = intent.getStringExtra("img")
        isHighQuality = intent.getBooleanExtra("isHighQuality", false)
        // With a null or empty path nothing is uploaded, no listener is set and no loading panel
        // is shown; only the click handlers are bound.
        if (!img.isNullOrEmpty()) {
            // Registered before any upload starts, so AIManager's callbacks reach this activity.
            AIManager.listener = this
            if (isHighQuality) {
                // High-quality input first goes through the view model, and only its result is
                // uploaded; on error nothing is uploaded, and no result ends as a failure.
                viewModel.aiHighQualityImage(img) { s, e ->
                    if (e != null) {
                        toastError(e?.message);
                    } else if (s != null) {
                        AIManager.uploadHighQualityImage(s)
                    } else {
                        updateStatus(AIStatus.failed)
                    }
                }
            } else {
                if (img.startsWith("http:") || img.startsWith("https:")) {
                    AIManager.uploadTutorialJson(img)
                } else {
                    this.mStickerImage = img
                    AIManager.uploadImage(img)
                }
            }
            // Shows the input image in ivPhoto, which later also receives the detector outline
            // points.
            binding.ivPhoto.load(
                img,
                0,
                0,
                dp2px(20f).toInt(),
                isLoadLocalImage = false,
                isCircle = false,
                isSpiceImage = false
            )
            // Stage 1 puts the panel at 40% with the splitting label.
            dialogLoading(1)
        }
        onClickView()
    }

    private fun onClickView() {
        binding.ivBackImg.click(clickView = EnumViewData.BACK) {
            finish()
        }
        // Collects the URLs of checked stickers, skipping null or empty ones, and opens the name
        // dialog only if at least one remains.
        binding.ivAiSave.click {
            var imgUrl: ArrayList<String> = arrayListOf()
            mAiStickerAdapter?.data?.filter { it.checked }?.map { entity ->
                entity.imageUrl?.let {
                    if (it.isNotEmpty()) {
                        imgUrl.add(it)
                    }
                }
            }
            val url = imgUrl.joinToString(",")
            if (imgUrl.isNullOrEmpty() || imgUrl.size <= 0) {
                ToastUtil.showCustomBottomToast(this@AiSplitStickerActivity, "未选择贴纸")
            } else {
                addStickerName()
            }
        }
    }

    /**
     * Holds the text as it was before each edit.
     */
    private var tempEdit: CharSequence? = null
    /**
     * Builds a name dialog at 64% width that outside taps and back presses cannot close.
     */
    private fun addStickerName() {
        val dataBinding = DialogAiStickerNameBinding.inflate(layoutInflater)
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setWidth(0.64f)
            .setCancelable(false)
            .build(dataBinding.root)
        // Runs on every dismissal, whether from Cancel or after saving.
        dialog.setOnDismissListener {
            SongPlayer.playCloseSong()
        }
        //关闭
        dataBinding.tvCancel.click(clickView = EnumViewData.NORMAL) {
            dialog.dismiss()
        }
        dataBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                tempEdit = s
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps the name to four characters: pasting "abcde" leaves "abcd" with the cursor at
            // the end. The setText call runs this method again, but at length 4 it passes through.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 4) {
                    ToastUtil.showCustomCenterToast(
                        this@AiSplitStickerActivity,
                        getString(R.string.ai_edit_length)
                    )
                    dataBinding.etName.setText(s.toString().substring(0, 4))
                    dataBinding.etName.setSelection(4)
                }
            }
        })
        //保存
        dataBinding.tvSave.click {
            // An empty name shows the field's hint as the error and leaves the dialog open.
            if (dataBinding.etName.text.toString().isEmpty()) {
                toastError(dataBinding.etName.hint.toString())
                return@click
            }
            createAiSticker(dialog, dataBinding.etName.text.toString())
        }
        // Waits half a second after building the dialog before opening the keyboard on the name
        // field.
        lifecycleScope.launchUI {
            delay(500)
            KeyboardktUtils.showKeyboard(dataBinding.etName)
        }
    }

    /**
     * Rebuilds the selected URL list on the IO dispatcher and joins it with commas, e.g. ["a",
     * "b"] gives "a,b". It then collects the view model's result. Each emission closes the dialog;
     * an error only shows a toast, while success shows a toast, posts "AiSticker", waits one
     * second and finishes.
     */
    fun createAiSticker(
        dialog: Dialog,
        name: String
    ) {
        lifecycleScope.launchUI {
            val replacePic = async(Dispatchers.IO) {
                var imgUrl: ArrayList<String> = arrayListOf()
                mAiStickerAdapter?.data?.filter { it.checked }?.map { entity ->
                    entity.imageUrl?.let {
                        if (it.isNotEmpty()) {
                            imgUrl.add(it)
                        }
                    }
                }
                imgUrl.joinToString(",")
            }
            viewModel.createAiSticker(name, replacePic.await()).collect {
                dialog.dismiss()
                if (it.error != null) {
                    toastError(it.error?.message);
                    return@collect
                }

                ToastUtil.showCustomCenterToast(
                    this@AiSplitStickerActivity,
                    "保存成功"
                )
                // Subscribers elsewhere can react to the "AiSticker" tag.
                EventBus.getDefault().post(
                    EventBusModel(
                        "AiSticker"
                    )
                )
                delay(1 * 1000)
                finish()
            }
        }
    }

    /**
     * Creates a new list and adapter on each call and shows them in a four-column grid. A tap
     * flips an item's checked flag and redraws only that cell.
     */
    fun setStickerAdapter() {

        mAiStickerList = arrayListOf()

        mAiStickerAdapter = AiStickerAdapter(
            R.layout.activity_ai_split_sticker_recyclerview,
            mAiStickerList
        )

        binding.rvSticker.adapter = mAiStickerAdapter

        binding.rvSticker.layoutManager = GridLayoutManager(this, 4)

        mAiStickerAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as StickerList
            item.checked = !item.checked
            adapter.notifyItemChanged(position)
        }

    }

    /**
     * Maps each AI stage to the panels, the loading stage and the colours of the two progress
     * bars; any other status is ignored.
     */
    override fun updateStatus(status: AIStatus) {
        lifecycleScope.launchUI {
            when (status) {
                AIStatus.spliting -> {
                    binding.llSplitView.visibles()
                    binding.llSticker.gones()
                    binding.vProgressDelBg.setBackgroundColor(getColor(R.color.c_ceac9d))
                    binding.vProgressOver.setBackgroundColor(getColor(R.color.c_ceac9d))
                    dialogLoading(1)
                }

                // The adapter is rebuilt here, so stickers delivered earlier are discarded.
                AIStatus.moveBackgournding -> {
                    binding.vProgressDelBg.setBackgroundColor(getColor(R.color.c_ff9686))
                    binding.vProgressOver.setBackgroundColor(getColor(R.color.c_ceac9d))
                    dialogLoading(2)
                    setStickerAdapter()
                }

                AIStatus.done -> {
                    binding.llSticker.visibles()
                    binding.llSplitView.gones()
                    binding.vProgressDelBg.setBackgroundColor(getColor(R.color.c_ff9686))
                    binding.vProgressOver.setBackgroundColor(getColor(R.color.c_7fd17e))
                    binding.llLoading.gones()
                    // Stops the timeout tick chain, so a finished split shows no timeout toast.
                    handler.removeMessages(WHAT_INCREASE)
                }

                // Hides loading and stops the ticks, but keeps whatever the grid already shows.
                AIStatus.failed -> {
                    binding.llLoading.gones()
                    handler.removeMessages(WHAT_INCREASE)
                    ToastUtil.showCustomBottomToast(
                        this@AiSplitStickerActivity,
                        "识别贴纸失败"
                    );
                }

                else -> {}
            }
        }

    }

    /**
     * Appends one sticker, unchecked and not VIP, to the current adapter.
     */
    override fun loadImage(image: String) {
        lifecycleScope.launchUI {
            Log.d("AiImage", "load Image ${image}");
            var entity = StickerList(
                imageUrl = image,
                checked = false,
                isVip = false
            );
            mAiStickerAdapter?.addData(entity);
        }
    }


    /**
     * Replaces the whole grid with the given URLs, all unchecked.
     */
    override fun loadImages(string: List<String>) {
        lifecycleScope.launchUI {
            Log.d("AiImage", "loadImages ${string}");
            var listImages = string.map {
                StickerList(
                    imageUrl = it, checked = false, isVip = false
                )
            }
            mAiStickerAdapter?.setNewInstance(listImages as MutableList<StickerList>)
        }

    }

    /**
     * A null response or data leaves the view as it is; otherwise the points are set and
     * invalidate redraws the outline.
     */
    override fun drawStickerDetectorLine(data: ProcessedData) {
        lifecycleScope.launchUI {
            data.response?.data?.let {
                binding.ivPhoto.points = it as ArrayList;
                Log.d("AiImage", "drawStickerDetectorLine  ${it}");

                binding.ivPhoto.invalidate()

            }
        }
    }

    override fun handleFail(message: String) {

    }

    /**
     * Starts the tick chain that drives the timeout count in handler.
     */
    override fun handleNumber() {
        handler.sendEmptyMessage(WHAT_INCREASE)
    }

    /**
     * Stops the ticks, tells the user that no sticker was found and hides loading.
     */
    override fun handleNoData() {
        lifecycleScope.launchUI {
            handler.removeMessages(WHAT_INCREASE)
            ToastUtil.showCustomBottomToast(this@AiSplitStickerActivity, "未识别出贴纸");
            binding.llLoading.gones()
        }
    }

    /**
     * Shuts down AIManager and drops pending ticks before the base teardown.
     */
    override fun onDestroy() {
        AIManager.destroy()
        handler.removeMessages(WHAT_INCREASE)
        super.onDestroy()
    }

    /**
     * Always shows the panel; 1 sets 40% with the splitting label, 2 sets 80% with the
     * background-removal label, and other values leave the bar and label unchanged.
     */
    fun dialogLoading(i: Int) {
        binding.llLoading.visibles()
        when (i) {
            1 -> {
                binding.progress.progress = 40
                binding.tvLabel.text = "正在分割中"
            }

            2 -> {
                binding.progress.progress = 80
                binding.tvLabel.text = "正在去除背景中"
            }
        }
    }

    /**
     * Tells the base activity which view model class to create for viewModel.
     */
    override fun getViewModelClass() = AiStickerViewModel::class.java


}
