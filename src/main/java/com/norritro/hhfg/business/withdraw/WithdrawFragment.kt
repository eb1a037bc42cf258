/*
 * Shows a withdrawal screen with a balance, a three-column grid of products, and buttons for
 * withdrawing or opening the withdrawal records. The view model's dataLive feeds uiState, which
 * stores the balance, refills the shared products list and re-flags the item at selectedPosition
 * before refreshing the adapter. selectItem moves the selected flag and index, and bindProduct
 * styles each cell from that flag. The withdraw button checks the stored index, then
 * exchangeProduct compares the product's gold with the stored balance before asking the view model
 * to withdraw. onResume reloads the data each time the screen comes back.
 */
package com.norritro.hhfg.business.withdraw

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.common.ClickUtils
import com.dreamlin.utils.SpanUtils
import com.dreamlin.utils.Toast
import com.norritro.hhfg.R
import com.norritro.hhfg.common.extension.formatInt
import com.norritro.hhfg.databinding.FragmentWithdrawBinding
import com.norritro.hhfg.entity.Product
import com.norritro.hhfg.entity.WithdrawData
import codec.StringDecoder
import app.ui.util.ClickThrottle
import app.ui.util.NumberFormatter
import analytics.AnalyticsReporter

/**
 * 提现
 */
class WithdrawFragment : VMFragment<FragmentWithdrawBinding, WithdrawViewModel>() {

    /**提现数据*/
    private val products = mutableListOf<Product>()

    /**列表适配器*/
    private lateinit var adapter: BaseAdapter<Product>

    /**余额*/
    private var balance: Int = 0

    /**彩色*/
    private val selectedTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
    private val normalTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))

    /**选中位置*/
    private var selectedPosition = -1



    override fun getLayoutId(): Int =  R.layout.fragment_withdraw

    override fun getViewModelClass(): Class<WithdrawViewModel> = WithdrawViewModel::class.java

    /**
     * 绑定视图模型，并将其与当前视图进行绑定
     */
    override fun bindViewModel() {
        // 获取数据绑定对象并将视图模型与它绑定
        getBinding().setViewModel(getViewModel())
    }

    /**
     * The amount text is rebuilt only when gold converts to an Int. Both branches set background
     * and colour, so a recycled cell never keeps the styling of its previous item.
     */
    private fun bindProduct(holder: BaseAdapter.BaseViewHolder<Product>, item: Product) {
        val tvAmount: TextView? = holder.getView(R.id.tv_amount)
        val count: Int? = item.gold?.toInt()
        if (count != null) {
            SpanUtils.with(tvAmount).append( count.formatInt()).append(StringDecoder.decode(byteArrayOf(),byteArrayOf())).create()
        }
        //重置状态
        if (item.selected) {
            tvAmount?.setBackgroundResource(R.drawable.background_white_26_10dp)
            tvAmount?.setTextColor(selectedTextColor)
        } else {
            tvAmount?.setBackgroundResource(R.drawable.background_normal_withdraw)
            tvAmount?.setTextColor(normalTextColor)
        }
    }

    /**
     * 兑换商品
     *
     * @param position 位置
     */
    private fun exchangeProduct(position:Int) {
        // The caller has already range-checked position. A product whose gold is null does nothing
        // at all, not even a toast.
        val product = products[position]
        val itemGold: Int? = product.gold?.toInt()
        if (itemGold != null) {
            // With balance 500, a product costing 300 goes to the view model and one costing 800
            // shows a toast instead.
            if (balance >= itemGold) {
                getViewModel().withdraw(products[position].id)
            }else {
                Toast.show(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
        }
    }

    override fun onInit() {

        AnalyticsReporter.reportSingle(StringDecoder.decode(byteArrayOf(),byteArrayOf()))

        getBinding().header.titleText.text = getString(R.string.common_withdraw)
        with(ClickThrottle) {
            setThrottledClickListener(getBinding().header.backButton) { popBack() }
        }

        // 下划线
        getBinding().recordButton.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // Passing the fragment as listener routes these clicks to onViewClick.
        getBinding().recordButton.setOnClickListener(this)

        getBinding().withdrawButton.setOnClickListener(this)

        val gridLayoutManager = GridLayoutManager(context, 3)

        getBinding().productList.layoutManager = gridLayoutManager

        // The adapter gets the same products list that uiState later fills, and its item taps go
        // to selectItem.
        adapter = BaseAdapter<Product>(R.layout.item_withdraw).apply {
            setData(products)
            setOnBindView(this@WithdrawFragment::bindProduct)
            setOnItemClick(this@WithdrawFragment::selectItem)
        }

        getBinding().productList.adapter = adapter

        // Observation starts only after the adapter is assigned, because uiState calls the
        // lateinit adapter.
        observeData()

    }

    private fun observeData() {
        getViewModel().dataLive.observe(this@WithdrawFragment) { res -> uiState(res) }
    }

    private fun uiState(res: WithdrawData) {
        // This local shadows the field. A null amount leaves the previous balance and text in
        // place.
        val balance: Int? = res.amount?.toInt()
        if (balance != null) {
            this.balance = balance
            val formatLong = NumberFormatter.formatLong(balance.toLong())
            getBinding().balanceText.text = NumberFormatter.createSpannable(formatLong, 16)
        }
        val itemList: List<Product>? = res.itemList
        if (itemList != null) {
            // The list is changed in place rather than replaced.
            this.products.clear()
            this.products.addAll(itemList)
            // Incoming items replace the old objects, so the selection flag is restored by index.
            // If the new list is shorter, nothing is flagged, but selectedPosition keeps its old
            // value.
            if (selectedPosition in products.indices) products[selectedPosition].selected = true
            adapter.notifyDataSetChanged()
        }

    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // The header back button also has its own throttled listener set in onInit.
            R.id.btn_back, R.id.tv_header_back -> {
                popBack()
            }
            R.id.tv_record_btn -> {
                // 提现记录
                startFragment(WithdrawRecordFragment::class.java.name, {
                    WithdrawRecordFragment()
                }, replace = false)
            }
            R.id.tv_withdraw_btn -> {
                // 提现
                if (products.size > selectedPosition && selectedPosition >= 0) {
                    // 选中项符合规则
                    exchangeProduct(selectedPosition)
                } else {
                    // 未选中任何项
                    Toast.show(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                }
            }
            R.id.tv_record -> {
                // 提现记录
                startFragment(WithdrawRecordFragment::class.java.name, {
                    WithdrawRecordFragment()
                }, replace = false)
            }
        }
    }

    /**
     * This runs on every resume, including the return from the record screen, which is opened
     * without replacing this one.
     */
    override fun onResume() {
        super.onResume()
        // 刷新数据
        getViewModel().listData()
    }

    /**
     * 选项
     *
     * @param position 位置
     * @param view     视图
     * @param item     项目
     */
    private fun selectItem(position: Int, view: View, item: Product) {

        // Taps that isFastClick reports as too quick are ignored entirely.
        if (!ClickUtils.isFastClick()) {
            if (position < 0 || position >= products.size) {
                return
            }

            // Tapping the item that is already selected changes nothing, so there is no way to
            // deselect.
            if (position != selectedPosition) {
                // The old index may be stale after a reload that shrank the list, so it is
                // range-checked before it is cleared.
                if (selectedPosition in 0..<products.size) {
                    products[selectedPosition].selected = false
                    adapter.notifyItemChanged(selectedPosition)
                }
                products[position].selected = true
                adapter.notifyItemChanged(position)
                selectedPosition = position
            }

        }
    }

}
