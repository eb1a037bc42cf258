/*
 * Lists integer amounts that arrive as a comma-separated string argument under ARG_IDS, one
 * RecyclerView row each. onInit reports an analytics event, parses the argument into ids and
 * routes the back and record views to click. It then binds ids to a BaseAdapter and scrolls to the
 * last row. Rows are styled in bindItemView with SpanUtils; click either finishes the fragment or
 * opens WithdrawRecordFragment.
 */
package com.norritro.hhfg.business.withdraw

import analytics.AnalyticsReporter
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.utils.SpanUtils
import com.norritro.hhfg.R
import com.norritro.hhfg.common.extension.formatScaled
import com.norritro.hhfg.databinding.FragmentFakeWithdrawBinding
import codec.StringDecoder

class FakeWithdrawFragment : BaseFragment<FragmentFakeWithdrawBinding>() {

    companion object {

        /**
         * Bundle key that FakeWithdrawHelper uses to pass its comma-separated list here.
         */
        @JvmField
        val ARG_IDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private lateinit var adapter: BaseAdapter<Int>
    private val ids = ArrayList<Int>()

    init {
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onInit() {
        AnalyticsReporter.instance.reportSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mViewBinding.run {
            // Pieces that are not numbers become 0, so "3,x,7" gives [3, 0, 7]. If the key is
            // absent the default "" still splits into one piece, giving a single row of 0. Null
            // arguments leave ids empty.
            arguments?.getString(ARG_IDS, "")?.split(',')?.let {
                it.forEach { id -> ids.add(id.toIntOrNull() ?: 0) }
            }
            // Both views pass the fragment as their listener, so their taps are handled in click
            // below.
            ivBack.setOnClickListener(this@FakeWithdrawFragment)
            tvRecord.setOnClickListener(this@FakeWithdrawFragment)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(context)
            adapter = BaseAdapter<Int>(R.layout.item_fake_withdraw).apply {
                setItems(ids)
                setOnBind(this@FakeWithdrawFragment::bindItemView)
            }
            recyclerView.adapter = adapter
            // Shows the last entry, which is the index the helper appended most recently.
            recyclerView.scrollToPosition(ids.size - 1)

            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun loadData() {
    }

    /**
     * Fills one row. The title is a text piece followed by the amount from formatScaled, each
     * followed by its own font size. The amount and state views each get two text pieces drawn in
     * black.
     */
    private fun bindItemView(holder: BaseAdapter.BaseViewHolder<Int>, dataItem: Int) {
        val title = holder.getView<TextView?>(R.id.withdraw_title)
        val amount = holder.getView<TextView?>(R.id.withdraw_money)
        val state = holder.getView<TextView?>(R.id.withdraw_state)


        SpanUtils.with(title).run {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setFontSize(26, true)
            append(dataItem.formatScaled())
            setFontSize(40, true)
            create()
        }
        SpanUtils.with(amount).run {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setForegroundColor(Color.BLACK)
            create()
        }
        SpanUtils.with(state).run {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setForegroundColor(Color.BLACK)
            create()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_fake_withdraw


    override fun click(view: View) {
        super.click(view)
        when (view.id) {
            // The back and WeChat withdraw ids close the fragment. Either record id opens
            // WithdrawRecordFragment on top.
            R.id.ivBack, R.id.btn_wechat_withdraw -> finish()
            R.id.withdrawal_record_button, R.id.tv_record -> {
                navigateFragment(WithdrawRecordFragment::class.java.name, { WithdrawRecordFragment() })
            }
        }
    }

}
