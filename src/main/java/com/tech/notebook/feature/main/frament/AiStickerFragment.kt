/*
 * Shows the user's AI sticker categories and lets them rename, delete, or create stickers. Data
 * comes from AiStickerViewModel flows collected in lifecycleScope, and the list is reloaded on
 * every resume, after each successful edit, and on matching EventBus events. A new sticker follows
 * a fixed chain: image picker (REQ_CODE_SELECT_PIC), then UCrop (REQ_CODE_CROP), then
 * HighQualitySettingActivity with the cropped file path. First-time users get a tutorial sheet
 * whose grid of sample images can open AiSplitStickerActivity directly.
 */
package com.tech.notebook.feature.main.frament

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tech.notebook.ktx.dp2px
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.builder.MXPickerBuilder
import com.tech.notebook.R
import com.tech.notebook.adapter.MyStickerManagerListAdapter
import com.tech.notebook.api.Constants
import com.tech.notebook.base.BaseVMFragment
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.DialogAiStickerNameBinding
import com.tech.notebook.databinding.DialogAistickerNewuserBinding
import com.tech.notebook.databinding.DialogAistickerTutorialBinding
import com.tech.notebook.databinding.DialogHabookDeleteBinding
import com.tech.notebook.databinding.FragmentAiStickerBinding
import com.tech.notebook.feature.MainTabActivity
import com.tech.notebook.feature.main.ai.AiSplitStickerActivity
import com.tech.notebook.feature.main.ai.AiStickerViewModel
import com.tech.notebook.feature.main.ai.HighQualitySettingActivity
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.load
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.model.StickerCategory
import com.tech.notebook.util.FileUtil
import com.tech.notebook.util.KeyboardktUtils
import cn.ralronia.core.util.LogUtil
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.util.ToastUtil
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiStickerFragment : BaseVMFragment<FragmentAiStickerBinding, AiStickerViewModel>(), MyStickerManagerListAdapter.OnItemListener {

  /**
   * Created in setListAdapter from initData and shared by loadData and the item callbacks; it
   * stays null until then, so the safe calls skip updates made earlier.
   */
  private var mStickerListAdapter: MyStickerManagerListAdapter? = null

  /**
   * Enables EventBus registration so onMessageEvent receives list-refresh events.
   */
  override fun useEventBus(): Boolean {
    return true
  }

  override fun getViewModelClass(): Class<AiStickerViewModel> {
    return AiStickerViewModel::class.java
  }

  override fun initView() {
    val immersionBar = ImmersionBar.with(this, false)
    immersionBar.statusBarDarkFont(true, 0.2f)
    immersionBar.statusBarView(binding.statusBarView)
    immersionBar.init()
  }

  override fun initData() {
    setListAdapter()
    onViewClick()
  }


  /**
   * Reloads on every resume so the list reflects changes made in the picker, crop and high-quality
   * screens started from here.
   */
  override fun onResume() {
    super.onResume()
    loadData()
  }



  /**
   * Each call starts a new collection; the empty state hides both the list and the add-more button
   * and shows aiEmptyLayout instead.
   */
  private fun loadData() {
    launchUI(lifecycleScope) {
      viewModel.getAiStickers().collect {
        when {
          it.data.isNullOrEmpty() -> {
            binding.rvSticker.visibility = View.GONE
            binding.tvAddSticker.visibility = View.GONE
            binding.aiEmptyLayout.visibility = View.VISIBLE
          }
          else -> {
            binding.rvSticker.visibility = View.VISIBLE
            binding.tvAddSticker.visibility = View.VISIBLE
            binding.aiEmptyLayout.visibility = View.GONE
          }
        }
        // The adapter is updated on every emission, including the empty case, so rows from an
        // earlier load do not linger.
        mStickerListAdapter?.setNewInstance(it.data)
      }
    }
  }

  private fun onViewClick() {

    binding.ivBackImg.run {
      (parent as View).visibility = if (activity is MainTabActivity) View.GONE else View.VISIBLE
      if (activity !is MainTabActivity) {
        binding.tvTitleName.text = "贴纸管理"
      }
      click(EnumViewData.BACK) {
        activity?.finish()
      }
    }

    binding.ivMoreSticker.click {
      val intent: Intent =
        if (Intent.ACTION_VIEW.isNotEmpty()) {
          Intent(Intent.ACTION_VIEW)
        } else {
          Intent()
        }
      intent.data = Uri.parse("https://huaban.com/boards/81867861")
      // A negative request code means no result is delivered back to onActivityResult.
      startActivityForResult(intent, -1)
    }

    // Order matters: login is checked first, then the one-time tutorial, and only after both does
    // the picker open.
    binding.ivAddSticker.click {
      if (UserCache.isLogin().not()) {
        EventBus.getDefault().post(EventBusModel("showLogin"))
        return@click
      }
      if (UserCache.aiStickerNewUser) {
        showTutorialDialog()
        // The flag is cleared as soon as the tutorial is shown, so later taps go straight to the
        // picker.
        UserCache.aiStickerNewUser = false
        return@click
      }
      onChoisePickerData(REQ_CODE_SELECT_PIC)
    }

    // This button is visible only when the list is non-empty, and it opens the picker without the
    // login or tutorial checks.
    binding.tvAddSticker.click {
      onChoisePickerData(REQ_CODE_SELECT_PIC)
    }
  }

  private fun setListAdapter() {
    mStickerListAdapter = MyStickerManagerListAdapter()
    mStickerListAdapter?.setOnItemListener(this)
    binding.rvSticker.adapter = mStickerListAdapter
    context?.let {
      binding.rvSticker.layoutManager = LinearLayoutManager(it)
    }
  }

  override fun onStickerUpdateName(item: StickerCategory) {
    context?.let { context ->
      val ui = DialogAiStickerNameBinding.inflate(layoutInflater)
      val builder = DialogBuilder.get(context).setCanceledOnTouchOutside(false).setWidth(0.64f).setCancelable(false)
      val dialog = builder.build(ui.root)
      dialog.setOnDismissListener {
        SongPlayer.playCloseSong()
      }
      ui.etName.setText(item.name)
      // Places the cursor at the end of the existing name; a null name gives position 0.
      ui.etName.setSelection(item.name?.length ?: 0)
      ui.tvCancel.click(EnumViewData.NORMAL) {
        dialog.dismiss()
      }

      ui.etName.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
          // Keeps the text as it stood before this edit, which afterTextChanged uses for the
          // length check.
          tempEdit = s
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
          // When the pre-edit text was longer than four characters, the field is cut to its first
          // four and the cursor moves to the end. The setText call re-enters this watcher.
          if (tempEdit.toString().length > 4) {
            ToastUtil.showCustomCenterToast(activity, getString(R.string.ai_edit_length))
            // Keep at most four characters of the new text
            val limited = s.toString().take(4)
            ui.etName.setText(limited)
            ui.etName.setSelection(limited.length)
          }
        }
      })

      ui.tvSave.click {
        if (ui.etName.text.toString().isEmpty()) {
          // An empty name is rejected and the field's hint is shown as the error message.
          toastError(ui.etName.hint.toString())
          return@click
        }
        updateAiSticker(dialog, item.id, ui.etName.text.toString())
      }

      launchUI(lifecycleScope) {
        // The short delay lets the dialog's view attach before the keyboard is requested for the
        // field.
        delay(500)
        KeyboardktUtils.showKeyboard(ui.etName)
      }
    }
  }

  /**
   * Shared scratch value between the watcher callbacks of the rename dialog.
   */
  private var tempEdit: CharSequence? = null

  /**
   * A null id is sent as "0". The dialog closes on any result, success or error, and the list
   * reloads only on success.
   */
  private fun updateAiSticker(dialog: Dialog,id: Int?, name: String) {
    launchUI(lifecycleScope) {
      viewModel.updateAiStickerName((id ?: 0).toString(), name)
        .collect {
          dialog.dismiss()
          if (it.error != null) {
            toastError(it.error?.message)
            return@collect
          }

          ToastUtil.showCustomCenterToast(activity, "保存成功")
          loadData()
        }
    }
  }

  /**
   * Same flow as updateAiSticker. On success it also posts "asDelete" so other EventBus
   * subscribers can react before this list reloads.
   */
  private fun deleteAiSticker(dialog: Dialog,id: Int?) {
    launchUI(lifecycleScope) {
      viewModel.deleteAiSticker((id ?: 0).toString())
        .collect {
          dialog.dismiss()
          if (it.error != null) {
            toastError(it.error?.message)
            return@collect
          }

          EventBus.getDefault().post(EventBusModel("asDelete"))

          ToastUtil.showCustomCenterToast(activity, "删除成功")
          loadData()
        }
    }
  }

  override fun onStickerDel(item: StickerCategory) {
    context?.let { context ->
      val ui = DialogHabookDeleteBinding.inflate(LayoutInflater.from(context))
      // Unlike the rename dialog, this one can be dismissed by tapping outside or pressing back.
      val dialog = DialogBuilder.get(context).setCanceledOnTouchOutside(true).setCancelable(true).setWidth(0.55f).setGravity(Gravity.CENTER).build(ui.root)
      dialog.setOnDismissListener {
        SongPlayer.playCloseSong()
      }
      ui.tvCancle.click(EnumViewData.NORMAL) {
        dialog.dismiss()
      }
      ui.tvOk.click {
        deleteAiSticker(dialog, item.id)
      }
    }
  }

  /**
   * Either "AiSticker" or "sticker_success" triggers a reload on the main thread; other codes are
   * ignored.
   */
  @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
  fun onMessageEvent(eventBusModel: EventBusModel) {
    if (eventBusModel.code == "AiSticker" ||  eventBusModel.code == "sticker_success") {
      loadData()
    }
  }


  private fun onChoisePickerData(requestCode: Int) {
    // The image loader and activity callback are registered again on every call before the picker
    // opens.
    MXImagePicker.setDebug(true)
    MXImagePicker.registerImageLoader { item, imageView ->
      when {
        // Chooses the Glide source by path: an existing local file, then an http(s) URL, and
        // otherwise the string parsed as a Uri.
        File(item.path).exists() -> {
          Glide.with(imageView).load(File(item.path)).placeholder(R.drawable.ic_splash_logo).into(imageView)
        }
        item.path.startsWith("http") -> {
          Glide.with(imageView).load(item.path).placeholder(R.drawable.ic_splash_logo).into(imageView)
        }
        else -> {
          Glide.with(imageView).load(Uri.parse(item.path)).placeholder(R.drawable.ic_splash_logo).into(imageView)
        }
      }
    }

    MXImagePicker.registerActivityCallback {
      // Styles each picker activity's system bars white, and fitsSystemWindows keeps content below
      // the status bar.
      ImmersionBar.with(it).autoDarkModeEnable(true).statusBarColorInt(it.resources.getColor(R.color.white)).fitsSystemWindows(true).navigationBarColor(R.color.white)
        .init()
    }
    context?.let {
      val intent =
        MXPickerBuilder()
          .setMaxSize(1)
          .setCameraEnable(true)
          .createIntent(it)

      // At most one image can be picked, and the camera is offered as a source.
      startActivityForResult(intent, requestCode)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled or failed results are ignored, so backing out of the picker or cropper ends the
    // chain silently.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        REQ_CODE_SELECT_PIC -> {
          val data0 = MXPickerBuilder.getPickerResult(data)
          if (data0.isNotEmpty()) {
            // Only the first picked path is used; fromCover is true, so the crop uses the fixed
            // 435 dp height.
            cutWithUCrop(data0[0], true)
          }
        }
        REQ_CODE_CROP -> {
          // The crop result must carry data and an output Uri, or the non-null assertions throw.
          val resultUri = UCrop.getOutput(data!!)
          context?.let {
            val croppedPath = FileUtil.getPathAbove19(it, resultUri!!)!!
            if (croppedPath.isNotEmpty()) {
              val intent = Intent(it, HighQualitySettingActivity::class.java)
              intent.putExtra("img", croppedPath)
              // Passes the cropped file path as "img"; as with the other -1 launches, no result
              // returns here and the refresh relies on onResume or events.
              startActivityForResult(intent, -1)
            }
          }

        }
      }
    }
  }

  /**
   * Builds the crop frame from screen size. For example, with fromCover on a 1080-pixel-wide
   * screen the aspect ratio is 1080 by 435 dp in pixels, and the output is capped at that size.
   * Otherwise it uses full width by full height.
   */
  private fun cutWithUCrop(sourceFilePath: String, fromCover: Boolean) {
    context?.let {
      val coverWidth: Float
      val coverHeight: Float
      if (fromCover) {
        coverWidth = it.resources.displayMetrics.widthPixels.toFloat()
        coverHeight = it.dp2px(435f)
      } else {
        coverWidth = it.resources.displayMetrics.widthPixels.toFloat()
        coverHeight = it.resources.displayMetrics.heightPixels.toFloat()
      }
      val context: Context = it
      val filePath = Constants.COVER_AFTER_SHEAR_DIR
      val file = File(FileUtil.YCHAT_DIR)
      if (!file.exists()) {
        // mkdir creates only the last path segment, so each level is created in turn; a false
        // result is only logged.
        val res = file.mkdir()
        LogUtil.i("res: $res")
      }
      val file2 = File(filePath)
      if (!file2.exists()) {
        val res = file2.mkdir()
        LogUtil.i("res: $res")
      }

      //截取之前，清空封面剪裁目录
      if (!fromCover) {
        // Clears the crop folder only when fromCover is false, so crops made through the picker
        // flow stay there.
        FileUtil.deleteFiles(filePath)
      }
      // 裁剪后图片的绝对路径
      val cameraScalePath = filePath + System.currentTimeMillis() + ".jpg"
      // Stops with a toast if the picked file is missing, because UCrop reads the source as a file
      // Uri.
      if (!File(sourceFilePath).exists()) {
        ToastUtil.showToast(context, R.string.file_not_exist)
        return
      }
      //以源文件为输入，最终截取属于输出
      val inputUri = Uri.fromFile(File(sourceFilePath))
      val outputUri = Uri.fromFile(File(cameraScalePath))
      val options = UCrop.Options()
      // Hiding the bottom controls leaves a plain crop screen with the aspect ratio fixed by
      // withAspectRatio.
      options.setHideBottomControls(true)
      UCrop.of(inputUri, outputUri)
        .withOptions(options)
        .withAspectRatio(coverWidth, coverHeight)
        .withMaxResultSize(coverWidth.toInt(), coverHeight.toInt())
        .getIntent(context).let { startActivityForResult(it, REQ_CODE_CROP) }
    }
  }
  private fun showTutorialDialog(){
    context?.let { context ->
      val binding = DialogAistickerNewuserBinding.inflate(layoutInflater)
      val dialog = DialogBuilder.get(context).setCancelable(true).setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM)
        .build(binding.root)

      // Each option closes this sheet after starting its own action: the tutorial grid or the
      // picker.
      binding.tvNewUser.click(EnumViewData.NORMAL) {
        tutorialDialog()
        dialog.dismiss()
      }
      binding.tvChoosePic.click {
        onChoisePickerData(REQ_CODE_SELECT_PIC)
        dialog.dismiss()
      }
      binding.tvCancel.click {
        dialog.dismiss()
      }
    }
  }

  private fun tutorialDialog(){
    context?.let { context ->
      val binding = DialogAistickerTutorialBinding.inflate(layoutInflater)
      val dialog = DialogBuilder.get(context).setCancelable(true).setCanceledOnTouchOutside(true).setWidth(1f)
        .setGravity(Gravity.BOTTOM)
        .build(binding.root)
      binding.recyclerView.run {
        layoutManager = GridLayoutManager(context, 2)
        // Picking a sample in the grid also closes the tutorial dialog through makeClick.
        adapter = getAdapter{
          dialog.dismiss()
        }
      }
      binding.ivClose.click {
        dialog.dismiss()
      }
    }
  }

  /**
   * Shows every image in Constants.aiTutorialImages. Tapping "make" on one launches
   * AiSplitStickerActivity with that image's string as "img", then runs makeClick.
   */
  private fun getAdapter(makeClick: () -> Unit = {}) =
    object :
      BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_aisticker_tutorial, Constants.aiTutorialImages) {
      override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.ivLogo).load(item)

        holder.getView<View>(R.id.tvMake).click {
          val intent = Intent(this@AiStickerFragment.context, AiSplitStickerActivity::class.java)
          intent.putExtra("img", item)
          startActivityForResult(intent, -1)
          makeClick()
        }
      }
    }

  /**
   * These two codes separate picker results from crop results in onActivityResult.
   */
  companion object {
    private const val REQ_CODE_SELECT_PIC = 35
    private const val REQ_CODE_CROP = 13
  }
}
