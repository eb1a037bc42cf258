/*
 * Shows a list of integer entries that arrive as a comma-separated fragment argument, with each
 * row rendered as styled text. Long-pressing a row records its position and grows the example
 * image in from that row's height on screen. Scrolling the list or tapping the image shrinks and
 * hides the image again. A delete click removes the recorded row, writes the remaining entries to
 * MMKV as a comma-separated string and clears the selection. All clicks go through the click
 * override, which also handles going back and opening the withdraw record screen.
 */
package com.norritro.hhfg.business.videogroup

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.view.invisible
import com.dreamlin.extension.view.visible
import com.dreamlin.utils.SpanUtils
import com.norritro.hhfg.R
import com.norritro.hhfg.business.withdraw.WithdrawRecordFragment
import com.norritro.hhfg.common.extension.formatScaled
import com.norritro.hhfg.databinding.FragmentFakeWithdrawBinding

import codec.StringDecoder
import analytics.AnalyticsReporter

class FakeWithdrawFragment : BaseFragment<FragmentFakeWithdrawBinding>() {

    /**
     * Entries in display order, shared by the adapter, the delete branch and saveIds.
     */
    private val ids = mutableListOf<Int>()
    lateinit var adapter: BaseAdapter<Int>
    /**
     * Parsed once at construction; Color.parseColor throws IllegalArgumentException if the decoded
     * string is not a colour.
     */
    private val selectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    /**
     * Adapter position of the last long-pressed row; -1 means no row is selected.
     */
    private var selectedPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_fake_withdraw
    }

    companion object {
        /**
         * Argument key that holds the comma-separated entry string.
         */
        val ARG_IDS = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onInit() {
        AnalyticsReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        mViewBinding.run {
            // Comma-separated values; entries that are not numbers become 0
            arguments?.getString(ARG_IDS, "")?.split(',')?.forEach {
                // Example: "5,x,12" gives [5, 0, 12], and an empty argument gives [0] because
                // splitting "" yields one empty piece; with no arguments nothing is added.
                ids.add(it.toIntOrNull() ?: 0)
            }
            tvRecord.setOnClickListener(this@FakeWithdrawFragment)
            ivExample.setOnClickListener(this@FakeWithdrawFragment)
            btnBack.setOnClickListener(this@FakeWithdrawFragment)
            rvListWithdraw.setHasFixedSize(true)
            rvListWithdraw.layoutManager = LinearLayoutManager(context)
            adapter = BaseAdapter<Int>(R.layout.item_fake_list).apply {
                setList(ids)
                setOnBind { holder, item -> this@FakeWithdrawFragment.bindItem(holder, item) }
            }
            rvListWithdraw.adapter = adapter
            rvListWithdraw.scrollToPosition(ids.size - 1)
            rvListWithdraw.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any scroll movement collapses the enlarged example image.
                    collapseImage()
                }
            })

            afterInit()
        }
    }

    private fun afterInit() {}

    override fun click(view: View) {
        super.click(view)

        when (view.id) {
            R.id.btn_back,R.id.tv_back -> {
                goBack()
            }
            R.id.iv_example -> {
                collapseImage()
            }
            R.id.tv_record -> {
                openFragment(WithdrawRecordFragment::class.java.name) {
                    WithdrawRecordFragment()
                }
            }
            R.id.iv_delete -> {
                val idx = selectedPosition
                // This guard keeps a stale or -1 position from throwing, but saveIds and the reset
                // still run, so the stored string is rewritten even when nothing was removed.
                if (idx in ids.indices) {
                    ids.removeAt(idx)
                    adapter.notifyDataSetChanged()
                }
                saveIds()
                selectedPosition = -1
            }
        }
    }

    private fun bindItem(
        holder: BaseAdapter.BaseViewHolder<Int>,
        item: Int
    ) {
        val formatted = item.formatScaled()
        val leftText = holder.getView<TextView>(R.id.tv_left_text)
        val midText = holder.getView<TextView>(R.id.tv_mid_text)
        val rightText = holder.getView<TextView>(R.id.tv_right_text)
        val iv = holder.getView<View>(R.id.iv_right_icon)
        // Read from MMKV under a decoded key on every bind, defaulting to false; the flag sets the
        // icon's visibility and also picks which text is appended to the right label.
        val showIv = CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
        if (showIv) {
            iv?.visibility = View.VISIBLE
        } else {
            iv?.visibility = View.INVISIBLE
        }

        // Each setter styles the text appended just before it, so the prefix is 26 and the amount
        // is 40, with true giving the sizes in dp.
        SpanUtils.with(leftText)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setFontSize(26, true)
            .append(formatted)
            .setFontSize(40, true)
            .create()
        SpanUtils.with(midText)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(Color.BLACK)
            .create()
        SpanUtils.with(rightText)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(if (showIv) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(Color.BLACK)
            .create()

        holder.itemView.setOnLongClickListener { v ->
            selectedPosition = holder.layoutPosition
            animateFromView(v)
            // Returning true consumes the long press.
            true
        }
    }

    private fun animateFromView(sourceView: View) {
        val loc = IntArray(2)
        sourceView.getLocationOnScreen(loc)
        // Only the vertical screen coordinate is used, and it becomes translationY, so the image
        // is offset from its layout position by the row's screen Y.
        val startY = loc[1].toFloat()
        mViewBinding.ivExample.translationY = startY
        mViewBinding.ivExample.scaleX = 0.2f
        mViewBinding.ivExample.scaleY = 0.2f
        mViewBinding.ivExample.alpha = 0.3f

        // Grows from 0.2 scale and 0.3 alpha to full size, and becomes visible once the animation
        // starts.
        mViewBinding.ivExample.animate()
            .scaleX(1f).scaleY(1f).alpha(1f)
            .withStartAction {
                mViewBinding.ivExample.visible()
            }
            .start()
    }

    private fun collapseImage() {
        // An already hidden image is skipped, so repeated scroll events don't restart the shrink.
        if (mViewBinding.ivExample.visibility == View.INVISIBLE) return
        mViewBinding.ivExample.animate()
            .scaleX(0.2f).scaleY(0.2f).alpha(0.3f)
            .withEndAction {
                mViewBinding.ivExample.invisible()
            }
            .start()
    }

    override fun onResume() {
        super.onResume()
    }

    // Stores the remaining entries as a comma-separated string
    private fun saveIds() {
        // Example: [5, 12] builds "5,12," and the trailing comma is then cut, giving "5,12"; an
        // empty list stores "".
        var str = ""
        ids.forEach {
            str = "$str${it},"
        }
        if (str.endsWith(",")) {
            str = str.substring(0, str.length - 1)
        }
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), str)
    }
}
