/*
 * Shows saved sticker drafts in a two-column grid. The list is reloaded from the draft cache on
 * every resume and whenever a "draftRefresh" event arrives on the main thread. The adapter is
 * created once in initData and gets each freshly loaded list through setNewInstance. Tapping a
 * draft opens the note editor with it. The adapter's delete callback asks for confirmation,
 * removes the draft by uuid and reloads. Adding a new book needs a logged-in user; otherwise a
 * "showLogin" event is posted.
 */
package com.tech.notebook.feature.main.frament

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.adapter.DraftsListAdapter
import com.tech.notebook.base.BaseFragment
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.cache.SaveDraftCache
import com.tech.notebook.cache.StickerDraft
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.DialogHabookDeleteBinding
import com.tech.notebook.databinding.FragmentDraftBinding
import com.tech.notebook.feature.main.home.NoteActivity
import com.tech.notebook.feature.main.home.TemplatesActivity
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DraftsFragment : BaseFragment<FragmentDraftBinding>(), DraftsListAdapter.OnItemListener {

    private var mDraftListAdapter: DraftsListAdapter? = null
    /**
     * Starts empty so the adapter built in setListAdapter has a list to hold; getStickerList swaps
     * this reference for the cache's list on each reload.
     */
    private var mContentList: MutableList<StickerDraft> = mutableListOf()

    override fun initView() {
        val statuBar = ImmersionBar.with(this, false)
        statuBar.statusBarDarkFont(true, 0.2f)
        statuBar.statusBarView(binding.statusBarView)
        statuBar.init()
    }

    override fun initData() {
        setListAdapter()
        onViewClick()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume means drafts that were saved or removed while another screen was in
        // front are shown on return.
        getStickerList()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    private fun onViewClick() {
        binding.tvAddBook.click(type = EnumViewData.CLICK) {
            // A logged-out tap posts "showLogin" and returns early, so the templates screen is
            // never opened.
            if (!UserCache.isLogin()) {
                EventBus.getDefault().post(EventBusModel("showLogin"))
                return@click
            }

            TemplatesActivity.start()
        }
    }

    private fun setListAdapter() {
        mDraftListAdapter = DraftsListAdapter(R.layout.fragment_draft_list_item, mContentList)
        mDraftListAdapter!!.setOnItemListener(this)
        binding.mRecyclerView.adapter = mDraftListAdapter
        binding.mRecyclerView.layoutManager = GridLayoutManager(MyApp.mContext, 2)

        // getItem is cast to a nullable type, so a tap with no item at that position is ignored
        // and no click sound plays.
        mDraftListAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as StickerDraft?
            if (item == null) return@setOnItemClickListener
            NoteActivity.startWithStick(item)
            SongPlayer.playClickSong()
        }
    }

    internal fun getStickerList() {
        // The cast requires records() to return a list that is a MutableList at runtime; otherwise
        // it throws ClassCastException.
        mContentList = SaveDraftCache.records() as MutableList<StickerDraft>

        // Both branches pass the list to the adapter, so an emptied cache also clears stale cells;
        // only the visibility of the empty-state view differs.
        if (mContentList.isNotEmpty()) {
            binding.llNoContent.visibility = View.GONE
            mDraftListAdapter?.setNewInstance(mContentList)
        } else {
            binding.llNoContent.visibility = View.VISIBLE
            mDraftListAdapter?.setNewInstance(mContentList)
        }
    }

    override fun onDraftDel(item: StickerDraft) {
        val delBinding = DialogHabookDeleteBinding.inflate(LayoutInflater.from(activity))
        // activity!! requires the fragment to be attached when the adapter fires this callback.
        val dialog = DialogBuilder.get(activity!!)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.55f)
            .setGravity(Gravity.CENTER)
            .build(delBinding.root)

        dialog.setOnDismissListener {
            SongPlayer.playCloseSong()
        }

        delBinding.tvCancle.click(type = EnumViewData.NORMAL) {
            dialog.dismiss()
        }

        delBinding.tvOk.click {
            // The draft is removed from the cache before the reload, so the new list no longer
            // holds it. The toast appears only while the fragment still has an activity.
            SaveDraftCache.remove(item.uuid)
            getStickerList()
            dialog.dismiss()
            activity?.let { act->
                ToastUtil.showCustomCenterToast(act, "删除成功")
            }
        }
    }

    /**
     * The subscriber gets every EventBusModel but acts only on "draftRefresh". MAIN delivery is
     * needed because getStickerList updates views.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: EventBusModel) {
        if (event.code.equals("draftRefresh")) {
            getStickerList()
        }
    }
}
