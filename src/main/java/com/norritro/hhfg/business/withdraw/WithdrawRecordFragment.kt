/*
 * Shows the user's withdrawal records in a list with pull-to-refresh. onInit sets the title and
 * close button, attaches a BaseAdapter backed by the records list, and asks the view model to load
 * records. observeRecords receives each list from recordsLive and either appends it or replaces
 * the list's contents, depending on the refresh layout's current state. bindRecordItem fills one
 * row: it converts the amount from hundredths to yuan and cuts the creation time down to its date
 * part. The adapter reads records directly, so every change to that list is paired with a matching
 * notify call.
 */
package com.norritro.hhfg.business.withdraw

import android.view.View
import android.widget.TextView
import analytics.AnalyticsReporter
import androidx.recyclerview.widget.LinearLayoutManager
import codec.StringDecoder
import com.alimm.tanx.ui.R as TanxR
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.VMFragment
import com.norritro.hhfg.R
import com.norritro.hhfg.databinding.FragmentWithdrawRecordBinding
import com.norritro.hhfg.entity.WithdrawRecord
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.math.RoundingMode
import java.text.DecimalFormat

class WithdrawRecordFragment : VMFragment<FragmentWithdrawRecordBinding, WithdrawViewModel>()
{

    /**
     * Assigned in onInit; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseAdapter<WithdrawRecord>
    /**
     * Handed to adapter.datas in onInit, so the adapter and the observer work on this same list
     * object.
     */
    val records = mutableListOf<WithdrawRecord>()
    /**
     * HALF_DOWN rounds an exact tie toward zero and every other value to the nearest digit.
     */
    private val amountFormat = DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
        roundingMode = RoundingMode.HALF_DOWN
    }

    companion object
    {
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }


    override fun getViewModelClass(): Class<WithdrawViewModel>
    {
        return WithdrawViewModel::class.java
    }

    override fun getLayoutId(): Int
    {
        return R.layout.fragment_withdraw_record
    }

    override fun bindViewModel()
    {
        requireViewBinding().setViewModel(viewModel)
    }

    override fun onInit()
    {
        // 上报事件
        AnalyticsReporter.reportSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val binding = requireViewBinding()
        binding.layoutTitle.tvTitle.text = getString(R.string.withdraw_record_title)
        // The fragment itself is the listener, so the click is handled in onClick.
        binding.layoutTitle.ivClose.setOnClickListener(this)

        // 设置列表
        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = LinearLayoutManager(context)

        adapter = BaseAdapter(R.layout.item_withdraw_record)
        // The list is shared rather than copied, which is why observeRecords changes records and
        // then notifies the adapter.
        adapter.datas = records
        adapter.setOnBindItem { holder, item ->
            bindRecordItem(holder, item)
        }
        binding.rv.adapter = adapter

        // 下拉刷新
        binding.SmartRefreshLayout.setOnRefreshListener {
            // A refresh makes the same request as the first load, and the result comes back
            // through observeRecords, which ends the refresh animation.
            viewModel.loadRecords()
        }

        // With load-more switched off, data is requested here only by pull-to-refresh and by the
        // initial call in onInit.
        binding.SmartRefreshLayout.setEnableLoadMore(false)

        // 观察记录数据
        observeRecords()

        // 加载数据
        viewModel.loadRecords()
    }

    override fun onClick(v: View)
    {
        super.onClick(v)
        when (v.id) {
            // Any of these three ids pops the fragment, including the iv_close id from the Tanx UI
            // library.
            R.id.iv_close, R.id.iv_back, TanxR.id.iv_close -> pop()
        }
    }

    fun observeRecords()
    {
        // The fragment is the lifecycle owner, so LiveData stops delivering updates once the
        // fragment is destroyed.
        viewModel.recordsLive.observe(this) { list ->
            val binding = requireViewBinding()
            when (binding.SmartRefreshLayout.state) {
                RefreshState.Loading -> {
                    // 加载更多
                    if (list.isNotEmpty()) {
                        // The old size is captured before addAll so that the inserted range starts
                        // at the old end. With 10 rows and 5 new items, this calls
                        // notifyItemRangeInserted(10, 5).
                        val startIndex = records.size
                        records.addAll(list)
                        adapter.notifyItemRangeInserted(startIndex, list.size)
                    }
                    binding.SmartRefreshLayout.finishLoadMore(100)
                }
                else -> {
                    // 刷新或首次加载
                    records.clear()
                    // An empty result still clears the old rows and shows the empty view.
                    // INVISIBLE hides that view but keeps its layout space.
                    if (list.isEmpty()) {
                        binding.llEmpty.visibility = View.VISIBLE
                    } else {
                        binding.llEmpty.visibility = View.INVISIBLE
                        records.addAll(list)
                    }
                    adapter.notifyDataSetChanged()
                    // This branch also handles the first load, when no refresh is running, so the
                    // refresh is finished only if one is in progress.
                    if (binding.SmartRefreshLayout.state == RefreshState.Refreshing) {
                        binding.SmartRefreshLayout.finishRefresh(100)
                    }
                }
            }
        }
    }

    fun bindRecordItem(holder: BaseAdapter.BaseViewHolder<WithdrawRecord>, item: WithdrawRecord)
    {
        // The safe-nullable casts let a missing view come back as null; that field is then left
        // unset.
        val tvStatus = holder.getView(R.id.tv_status) as TextView?
        val tvDate = holder.getView(R.id.tv_date) as TextView?
        val tvAmount = holder.getView(R.id.tv_amount) as TextView?

        // 金额（元）
        val amount = item.amount
        if (amount != null) {
            // The stored amount is in hundredths, so 1250 becomes 12.5 before formatting, and the
            // text gets a "+" prefix.
            val yuan = amount / 100f
            tvAmount?.text = "+" + viewModel.amountFormat.format(yuan) + ""
        }

        // 日期
        val time = item.createTime
        if (time != null && tvDate != null) {
            try {
                // Keeps the text before the first space. split always returns at least one
                // element, so a value with no space is shown whole.
                tvDate.text = time.split(' ')[0]
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
