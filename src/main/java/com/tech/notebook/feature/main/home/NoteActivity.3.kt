package com.tech.notebook.feature.main.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.tech.notebook.R
import com.tech.notebook.adapter.BooksEditListAdapter
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.databinding.ActivityHandaccountbookEditBinding
import com.tech.notebook.databinding.DialogHabookEditSaveBinding
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.visibles
import com.tech.notebook.model.Book
import com.tech.notebook.model.Note
import com.tech.notebook.util.DateUtil
import com.tech.notebook.util.KeyboardktUtils
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.util.ToastUtil
import com.tech.notebook.views.sticker.StickerManagerDelegate
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(), StickerManagerDelegate {

    private var mBookTitle: String = ""
    private var mWeatherIconName = ""
    var mBookListAdapter: BooksEditListAdapter? = null
    private var mDateName: String = ""
    var imageList = java.util.ArrayList<Book>()
    var mNote: Note? = null
    private var tempEdit: CharSequence? = null
    var mWeatherFlag = false
    var mBid: Int = 0

    private fun onSaveDialogData() {
        val handAccountEditSaveBinding = DialogHabookEditSaveBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(1f)
            .setGravity(Gravity.BOTTOM)
            .build(handAccountEditSaveBinding.root)

        // Boxed flag so the date-name, date-save and title listeners all read and write the same
        // open state of the date picker.
        val isDayClickFlag = Ref.BooleanRef()

        // Plays the close sound however the dialog is dismissed: outside touch, back, or a save
        // path.
        dialog.setOnDismissListener { SongPlayer.playCloseSong() }

        //Set default data 设置默认数据
        if (mNote !== null) {
            val week = mNote?.date?.let { DateUtil.getDayOfWeek(it) }
            handAccountEditSaveBinding.tvDateName.text = mNote?.date.toString() + "星期" + week
            mDateName = mNote?.date.toString()

            // The picker allows 2020-01-01 up to 30 years ahead and starts on the note's own date.
            if (mDateName.isNotEmpty()) {
                // The pattern must match mDateName, which is always written as yyyy-MM-dd.
                val simpleFormatData = SimpleDateFormat("yyyy-MM-dd")
                handAccountEditSaveBinding.dwlDate.setRange(
                    DateEntity.target(2020, 1, 1),
                    DateEntity.yearOnFuture(30),
                    DateEntity.target(simpleFormatData.parse(mDateName))
                )
            }
            handAccountEditSaveBinding.etBookTitleName.setText(mNote!!.title)
        } else {
            // A new note defaults to today, in the same yyyy-MM-dd form the picker listener
            // writes.
            val dateTime = DateTime().toString("yyyy-MM-dd")
            val week = DateUtil.getDayOfWeek(dateTime)
            handAccountEditSaveBinding.tvDateName.text = "$dateTime" + "星期" + week
            mDateName = dateTime
            handAccountEditSaveBinding.dwlDate.setRange(
                DateEntity.target(2020, 1, 1),
                DateEntity.yearOnFuture(30),
                DateEntity.today()
            )
        }

        setHabAdapter(handAccountEditSaveBinding.mBookRecyclerView)
        getHandAccountBookList()
        setWeatherAdapter(handAccountEditSaveBinding)

        val imgDown: Drawable? = ContextCompat.getDrawable(this, R.drawable.hab_save_down_icon)
        if (imgDown != null) {
            // setCompoundDrawables draws a drawable only with bounds set, so the arrows get their
            // minimum size here.
            imgDown.setBounds(0, 0, imgDown.minimumWidth, imgDown.minimumHeight)
        }
        val imgUp: Drawable? = ContextCompat.getDrawable(this, R.drawable.hab_save_up_icon)
        if (imgUp != null) {
            imgUp.setBounds(0, 0, imgUp.minimumWidth, imgUp.minimumHeight)
        }

        //Set date picker建立选择时间控件
        handAccountEditSaveBinding.tvDateSave.click(OnSaveDateClick(handAccountEditSaveBinding, imgDown, isDayClickFlag))
        // Tapping the title closes the weather panel and date picker and restores the default
        // layout with the arrow pointing down.
        handAccountEditSaveBinding.etBookTitleName.setOnClickListener {
            isDayClickFlag.element = false
            // Cleared so the next weather tap opens the panel instead of closing it.
            mWeatherFlag = false
            gones(
                handAccountEditSaveBinding.optionspicker,
                handAccountEditSaveBinding.rlWeatherLayout
            )
            visibles(
                handAccountEditSaveBinding.llDateLayout,
                handAccountEditSaveBinding.llHabLayout, handAccountEditSaveBinding.tvSubmitSave
            )
            handAccountEditSaveBinding.tvDateName.setCompoundDrawables(null, null, imgDown, null)
        }

        //Date name 日期控件
        handAccountEditSaveBinding.tvDateName.click(OnDateNameClick(isDayClickFlag,handAccountEditSaveBinding,imgUp,imgDown))

        /*dwlDate: date picker 选择日期控件*/
        handAccountEditSaveBinding.dwlDate.setOnDateSelectedListener { year: Int, month: Int, day: Int ->
            val m = if (month < 10) "0$month" else month.toString()
            val d = if (day < 10) "0$day" else day.toString()
            // Month and day are zero-padded so mDateName keeps the yyyy-MM-dd form the setup
            // parses; e.g. 2023, 3, 7 gives "2023-03-07".
            mDateName = "$year-$m-$d"
            val week = DateUtil.getDayOfWeek(mDateName)
            handAccountEditSaveBinding.tvDateName.text = "$mDateName" + "星期" + week
        }

        /*ivWeather: when click weather icon 点击天气图标*/
        mWeatherFlag = false
        handAccountEditSaveBinding.ivWeather.click {

            // The branch is chosen by the flag before this tap; it is flipped after the branch.
            if (!mWeatherFlag) {
                KeyboardktUtils.hideKeyboard(handAccountEditSaveBinding.etBookTitleName)
                handAccountEditSaveBinding.rlWeatherLayout.visibility = View.VISIBLE
                handAccountEditSaveBinding.llDateLayout.visibility = View.GONE
                handAccountEditSaveBinding.llHabLayout.visibility = View.GONE
                handAccountEditSaveBinding.optionspicker.visibility = View.GONE
                isDayClickFlag.element = false
                handAccountEditSaveBinding.tvSubmitSave.visibility = View.GONE
            } else {
                handAccountEditSaveBinding.rlWeatherLayout.visibility = View.GONE
                handAccountEditSaveBinding.llDateLayout.visibility = View.VISIBLE
                handAccountEditSaveBinding.llHabLayout.visibility = View.VISIBLE
                handAccountEditSaveBinding.tvSubmitSave.visibility = View.VISIBLE
            }
            mWeatherFlag = !mWeatherFlag
        }


        /*tvSubmitSave: submit data 提交数据*/
        handAccountEditSaveBinding.tvSubmitSave.click {
            mBookTitle = handAccountEditSaveBinding.etBookTitleName.text.toString()
            if (mBookTitle.isEmpty()) {
                ToastUtil.showCustomCenterToast(this, getString(R.string.hab_edit_hint))
                return@click
            }
            // A non-null mNote means the dialog edits that note; otherwise a new one is created.
            if (mNote !== null) {
                onEditHandAccount(dialog)
            } else {
                onCreateHandAccount(dialog)
            }
            clearTempNote()
        }

        handAccountEditSaveBinding.etBookTitleName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                tempEdit = s
            }

            override fun afterTextChanged(s: Editable?) {
                setEditName(s, handAccountEditSaveBinding)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    @SuppressLint("SetTextI18n")
    private fun setEditName(s: Editable?, dialogBinding: DialogHabookEditSaveBinding) {
        // Caps the title at 8 characters. The setText below calls this watcher again, but the new
        // length is 8, so it does not loop; e.g. a 9-character paste is cut to its first 8.
        if (s.toString().length > 8) {
            ToastUtil.showCustomCenterToast(this, getString(R.string.hab_edit_title_length))
            dialogBinding.etBookTitleName.setText(s.toString().substring(0, 8))
            // setText moves the cursor back to the start, so it is placed at the end of the 8 kept
            // characters.
            dialogBinding.etBookTitleName.setSelection(8)
        }
    }

    /**
     * The create path dismisses the dialog and shows loading before saving, while the edit path
     * hands the dialog to its collector.
     */
    private fun onCreateHandAccount(dialog: Dialog) {
        dialog.dismiss()
        showLoading()
        launchUI(lifecycleScope) {
            viewModel.createBooksOrNotes(
                mBid,
                mBookTitle,
                mDateName,
                mWeatherIconName,
                stickerManger.json
            ).collect(OnCreateHandAccountCollector(this@NoteActivity))
        }
    }


    private fun onEditHandAccount(dialog: Dialog) {
        launchUI(lifecycleScope) {
            // Only reached when mNote is non-null; its id must also be non-null here.
            viewModel.editBooksOrNotes(mNote?.id!!,
                mBid,
                mBookTitle,
                mDateName,
                mWeatherIconName,
                stickerManger.json
            ).collect(OnEditHandAccountCollector(this@NoteActivity,dialog))
        }
    }

    private fun setHabAdapter(mBookRecyclerView: RecyclerView) {
        // Book covers scroll horizontally in one row.
        mBookRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        /*book cover list adapter*/
        mBookListAdapter = BooksEditListAdapter(R.layout.activity_bookcover_list_item, imageList)
        mBookRecyclerView.adapter = mBookListAdapter
        mBookListAdapter?.setOnItemClickListener { adapter, view, position ->
            onHabItemClick(this,adapter,view,position)
        }
    }

}
