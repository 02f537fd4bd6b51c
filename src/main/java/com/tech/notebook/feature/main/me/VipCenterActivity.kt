/*
 * Shows the membership purchase screen: a grid of member benefits, a grid of selectable price
 * plans and a summary panel for the chosen plan, then starts an in-app payment for it. Plans come
 * from a flow in VipViewModel; each emission rebuilds mVipPriceList, and any plan lasting 10000
 * days starts selected. Tapping a plan or receiving the list calls setsubmitViewData, which stores
 * mPriceId, the id that wxPay later sends to the view model. Payment results come back as EventBus
 * events handled in onLoginEvent.
 */
package com.tech.notebook.feature.main.me

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tech.notebook.AppLifecycle
import com.tech.notebook.R
import com.tech.notebook.adapter.VipMenuAdapter
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.databinding.ActivityVipcenterViewBinding
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.getVipMenuList
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.model.VipPriceBean
import com.tech.notebook.util.ToastUtil
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.math.BigDecimal
import java.text.DecimalFormat

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipCenterActivity : BaseVMActivity<ActivityVipcenterViewBinding, VipViewModel>() {


    companion object {
        /**
         * Launches from whichever activity AppLifecycle reports as latest; if that is null nothing
         * opens. A negative request code means no result is returned to the caller.
         */
        fun startVipCenter() {
            AppLifecycle.latestActivity()?.apply {
                startActivityForResult(Intent(this, VipCenterActivity::class.java), -1)
            }
        }
    }

    /**
     * The price adapter is built in setPriceAdapter, so it is null until initData has run.
     */
    var mPriceAdapter: BaseQuickAdapter<VipPriceBean, BaseViewHolder>? = null
    var mVipPriceBean = VipPriceBean()
    var mVipPriceList: MutableList<VipPriceBean> = mutableListOf()
    /**
     * Starts at 0 and is replaced only by setsubmitViewData; wxPay sends whatever value it holds.
     */
    var mPriceId: Int? = 0

    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.2f).statusBarView(binding.statusBarView).init()
    }

    /**
     * The adapters must exist before getVipList runs, because the collected list is handed to
     * mPriceAdapter and a null adapter would silently drop it.
     */
    override fun initData() {
        onViewClick()
        setMenuAdapter()
        setPriceAdapter()
        getVipList()
    }


    private fun onViewClick() = binding.apply {
        //原价加入删除线
        tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        ivBackImg.click(0, EnumViewData.BACK) {
            finish()
        }

        // Payment starts for the plan whose id is currently stored in mPriceId.
        llSubmitBtn.click {
          wxPay(this@VipCenterActivity)
        }

        // Both document links open the same screen; the "type" extra ("2" here, "1" below) tells
        // it which text to show.
        flServiceView.click {
            var i = Intent(this@VipCenterActivity, PrivacypolicyActivity::class.java)
            i.putExtra("type", "2")
            startActivityForResult(i, -1)
        }

     flUserAgreeView.click {
            var i = Intent(this@VipCenterActivity, PrivacypolicyActivity::class.java)
            i.putExtra("type", "1")
          startActivityForResult(i, -1)
        }

    }


    private fun getVipList() {
        lifecycleScope.launch {
            viewModel.getVipMoneyData().collect { list ->
                mVipPriceList = mutableListOf()
                var i=0
                // A null or empty emission leaves the adapter showing its previous data.
                if (!list.isNullOrEmpty() && list.size > 0) {
                    list.forEach {
                        // Every 10000-day plan is marked selected and pushed to the summary; if
                        // several exist, the last one seen decides the summary text.
                        if(it.days==10000){//永久
                            list[i].isSelect = true
                            setsubmitViewData(list[i])
                        }
                        i++
                    }
                    mVipPriceList.addAll(list)
                    mPriceAdapter?.setNewInstance(mVipPriceList)
                }
                Log.v("dddd","data = ${list}")
            }
        }
    }

    /**
     * 会员菜单
     */
    private fun setMenuAdapter() {
        var adapter = VipMenuAdapter(R.layout.vip_menu_item_view, getVipMenuList)
        binding.rvMenuView.adapter = adapter
        // Four benefit items per row.
        var gridLayoutManager = GridLayoutManager(this, 4)
        binding.rvMenuView.layoutManager = gridLayoutManager
    }

    /**
     * 设置金额
     */
    private fun setPriceAdapter() {
        // The adapter starts with the current mVipPriceList reference; getVipList later swaps in a
        // new list via setNewInstance.
        mPriceAdapter =
            object : BaseQuickAdapter<VipPriceBean, BaseViewHolder>(
                R.layout.vip_price_item,
                mVipPriceList
            ) {
                override fun convert(holder: BaseViewHolder, item: VipPriceBean) {

                    var llItemBg = holder.getView<LinearLayout>(R.id.llItemBg)
                    var tvTitle = holder.getView<TextView>(R.id.tvTitle)
                    var tvPriceTip = holder.getView<TextView>(R.id.tvPriceTip)
                    var tvPriceName = holder.getView<TextView>(R.id.tvPriceName)
                    var tvDayNum = holder.getView<TextView>(R.id.tvDayNum)
                    var ivTip = holder.getView<ImageView>(R.id.ivTip)

                    tvTitle.text = item.name
                    tvPriceName.text = item.promo.toString()
                    // Only 30-day plans show a per-day price, e.g. promo 18.0 over 30 days gives
                    // "0.6元/天"; every other duration shows the struck-through original price.
                    when (item.days) {
                        30 -> {
                            tvDayNum.text = "${roundedNumber(item.promo!! / item.days)}元/天"
                        }
                        else -> {
                            tvDayNum.text = "¥${item.price}"
                            tvDayNum.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    }
                    if (item.days == 10000) {
                        ivTip.visibility = View.VISIBLE
                    }else{
                        ivTip.visibility = View.GONE
                    }


                    if ( item.isSelect==true) {
                        llItemBg.setBackgroundResource(R.drawable.vip_select_icon)
                    } else {
                        llItemBg.setBackgroundResource(R.drawable.vip_unselect_icon)
                    }

                    // Any duration other than 30 or 365 days is labelled as permanent.
                    when(item.days){
                        30-> tvPriceTip.text="/月"
                        365->tvPriceTip.text="/年"
                        else->tvPriceTip.text="/永久"
                    }
                }

            }

        binding.rvVipPrice.adapter = mPriceAdapter
        var gridLayoutManager = GridLayoutManager(this, 3)
        binding.rvVipPrice.layoutManager = gridLayoutManager

        // Selection is exclusive by id: each item's isSelect becomes true only when its id equals
        // the tapped one, and the whole grid is redrawn so the old highlight clears.
        mPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            var item = adapter.data[position] as VipPriceBean
            mVipPriceBean = item
            setsubmitViewData(item)
            for (i in 0 until mPriceAdapter!!.data.size) {
                mPriceAdapter?.data?.get(i)?.isSelect =
                    mPriceAdapter!!.data[i].id == item.id
            }
            mPriceAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 填充数据
     */
    private fun setsubmitViewData(item: VipPriceBean) {
        // The !! calls below throw if price or promo is null.
        binding.tvPrive.text = item.promo.toString()
        binding.tvOriginalPrice.text = "¥${item.price}"
        binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // This stored id is what the next wxPay call sends.
        mPriceId = item.id
        when(item.days){
            30->{
                // The saving is price minus promo as a Double, e.g. 30.0 and 18.0 give "立减12.0元".
                binding.tvTipName.text="月度会员限时特价，立减${(item.price!!-item.promo!!)}元"
                binding.tvDayNum.text="月度会员购买折后${roundedNumber(item.promo!!/item.days)}/天"
            }
            365->{
                binding.tvTipName.text="年度会员限时特价，立减${(item.price!!-item.promo!!)}元"
                // Example: promo 98.0 over 365 days is about 0.2685, which is 0.27 after the
                // two-place step and "0.3" after formatting.
                binding.tvDayNum.text="年会员购买折合${roundedNumber(item.promo!!/item.days)}/天"
            }
            else -> {
                binding.tvTipName.text="永久大会员限时特价，立减${(item.price!!-item.promo!!)}元"
                binding.tvDayNum.text="一次购买终身享用"
            }
        }
    }



    /**
     * 四舍五入到两位后，格式化为一位小数
     */
    fun roundedNumber(number: Double): String {
        // BigDecimal(Double) keeps the full binary value, so the half-up step acts on that exact
        // expansion; e.g. 25.0/30 = 0.8333… becomes 0.83, then "0.8".
        val bd = BigDecimal(number)
        val rounded = bd.setScale(2, BigDecimal.ROUND_HALF_UP)
        val roundedNumber = rounded.toDouble()
        // DecimalFormat rounds again to one place using its own default half-even mode.
        val format = DecimalFormat("0.0") // 保留一位小数
        return format.format(roundedNumber)
    }


    /**
     * 微信支付
     */
    fun wxPay(activity: Activity?){
        if (activity != null) {
            // The payment API object is created and registered once, then kept on the view model
            // for later calls; with a null activity creation is skipped but the order is still
            // requested.
            if(viewModel.mWxPayApi==null){
                viewModel.mWxPayApi = WXAPIFactory.createWXAPI(activity,"YOUR_WX_APP_ID")
                viewModel.mWxPayApi?.registerApp("YOUR_WX_APP_ID")
            }
        }

        // Throws if mPriceId has been set to null; otherwise it requests an order for the selected
        // plan.
        viewModel.createWxPayProOrder(mPriceId!!)
    }


    /**
     * EventBus
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onLoginEvent(eventBusModel: EventBusModel) {
        // Runs on the main thread with priority 1; codes other than the three listed are ignored.
        when (eventBusModel.code) {
            "pay_success" -> {
                // The dialog can be closed only with its confirm button, which refreshes user info
                // and closes this screen.
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        "提示",
                        "支付成功",
                        "",
                        "确定",
                        {
                            EventBus.getDefault().post(EventBusModel("getUserMsg"))
                            finish()
                        },
                        {},
                        true
                    )
                    .show()
                // Independently of the dialog, user info is requested again after one second, so a
                // successful payment can trigger two refreshes.
                lifecycleScope.launch {
                    delay(1000)
                    EventBus.getDefault().post(EventBusModel("getUserMsg"))
                }
            }

            "pay_cancle" -> {
                ToastUtil.showCustomCenterToast(
                    this,
                    getString(R.string.pay_vip_cancle)
                )
            }

            "pay_error" -> {
                ToastUtil.showCustomCenterToast(
                    this,
                    getString(R.string.pay_vip_error)
                )
            }
            else -> {
            }
        }
    }


    /**
     * Opts this screen into the base class's EventBus handling, which onLoginEvent relies on to
     * receive payment results.
     */
    override fun useEventBus(): Boolean  = true

    override fun getViewModelClass(): Class<VipViewModel> = VipViewModel::class.java
}
