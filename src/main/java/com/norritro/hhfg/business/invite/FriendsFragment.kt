/*
 * Shows a paged list of invited friends inside a pull-to-refresh layout, fed by FriendsViewModel.
 * onInit sets up the title bar, builds the adapter over the fragment's own friends list, wires
 * refresh and load-more to the view model, starts observing, and then requests the first page.
 * Each page the view model emits is appended or replaces the list, depending on the refresh
 * layout's state at that moment. bindFriendItem fills one row per FirstFriend.
 */
package com.norritro.hhfg.business.invite

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import analytics.AnalyticsReporter
import codec.StringDecoder
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.glide.GlideApp
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.extension.showToast
import com.dreamlin.utils.TimeUtils
import com.dreamlin.widget.ItemDecoration
import com.dreamlin.widget.radius.RadiusImageView
import com.norritro.hhfg.R
import com.norritro.hhfg.databinding.FragmentFriendsBinding
import com.norritro.hhfg.entity.FirstFriend
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.math.RoundingMode
import java.text.DecimalFormat

class FriendsFragment : VMFragment<FragmentFriendsBinding, FriendsViewModel>() {

    companion object {
        @JvmField
        val ARG_TITLE = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Assigned only in onInit; observeFriends and bindFriendItem use it, so both depend on onInit
     * having run first.
     */
    private lateinit var adapter: BaseAdapter<FirstFriend>
    /**
     * This same list instance is given to the adapter, so every change here is what the list shows
     * and must be followed by a notify call.
     */
    private val friends = mutableListOf<FirstFriend>()
    private val decimalFormat = DecimalFormat(
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    ).apply {
        // HALF_DOWN sends an exact midpoint toward zero, so 2.5 rounded to an integer becomes 2,
        // where the default HALF_EVEN would also give 2 but 3.5 would give 4 instead of 3.
        roundingMode = RoundingMode.HALF_DOWN
    }

    private val colorPending = Color.BLACK
    private val colorDone = Color.BLACK

    override fun getLayoutId(): Int = R.layout.fragment_friends

    override fun getViewModelClass(): Class<FriendsViewModel> = FriendsViewModel::class.java

    override fun loadData() {
        binding.setViewModel(viewModel)
    }

    override fun onInit() {
        AnalyticsReporter.instance.reportSingle(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )

        // Push the back button below the status bar
        activity?.let { act ->
            val itemLayoutParams = binding.titleBar.ivBack.layoutParams
            (itemLayoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = AlienScreeUtils.getStatusBarHeight(act)
            }
            // Assigning the params back makes the view request a new layout, so the margin change
            // takes effect.
            binding.titleBar.ivBack.layoutParams = itemLayoutParams as? ConstraintLayout.LayoutParams
        }

        binding.titleBar.tvTitle.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        )

        binding.titleBar.ivBack.setOnClickListener(this)

        // The subtitle is set only when the caller passed this argument; otherwise the layout's
        // own text stays.
        arguments?.getString(ARG_TITLE)?.let { title ->
            binding.textSubtitle.text = title
        }

        binding.recyclerFriends.apply {
            addItemDecoration(ItemDecoration().apply {
                setDividerColor(Color.parseColor(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )))
            })
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)

            // The qualifier is required because inside apply on the RecyclerView a bare adapter
            // would refer to the RecyclerView's own property, not this field.
            this@FriendsFragment.adapter = BaseAdapter<FirstFriend>(R.layout.item_invite_friend).apply {
                setData(friends)
                setOnBind(::bindFriendItem)
            }
            setAdapter(this@FriendsFragment.adapter)
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // On the last page no request is made; the toast explains why and the load-more
                // spinner is closed after 100 ms.
                if (viewModel.lastPageState.value == true) {
                    showToast(R.string.no_loadmore)
                    refreshLayout.finishLoadMore(100)
                } else {
                    viewModel.loadNextPage()
                }
            }
        })

        observeFriends()
        // Initial load, issued after the observer is registered.
        viewModel.refresh()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.iv_back,
            R.id.iv_left -> {
             popBack()
            }
        }
    }

    fun observeFriends() {
        viewModel.friendsState.observe(this) { list ->
            when (binding.refreshLayout.state) {
                RefreshState.Loading -> {
                    if (list.isNotEmpty()) {
                        val size = friends.size
                        friends.addAll(list)
                        // The insert starts at the old size: with 20 rows and a page of 10, rows
                        // 20 to 29 are inserted.
                        adapter.notifyItemRangeInserted(size, list.size)
                    }
                    // Called even for an empty page so the load-more spinner stops.
                    binding.refreshLayout.finishLoadMore(100)
                }

                else -> {
                    friends.clear()
                    // INVISIBLE on the empty view keeps its space in the layout while hiding it.
                    if (list.isEmpty()) binding.layoutEmpty.visibility = View.VISIBLE
                    else {
                        binding.layoutEmpty.visibility = View.INVISIBLE
                        friends.addAll(list)
                    }
                    adapter.notifyDataSetChanged()
                    // Only a user pull sets Refreshing; the first load from onInit has nothing to
                    // finish.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(100)
                    }
                }
            }
        }
    }

    fun bindFriendItem(holder: BaseAdapter.BaseViewHolder<FirstFriend>, item: FirstFriend) {
        // The casts are nullable, so a row layout lacking one of these views skips that field
        // instead of failing.
        val header = holder.findView(R.id.iv_header) as RadiusImageView?
        val status = holder.findView(R.id.text_invited) as TextView?
        val name = holder.findView(R.id.text_inviter_name) as TextView?

        header?.let { iv ->
            GlideApp.with(this).load(item.prenticeImg).placeholder(R.mipmap.icon_head_default).into(iv)
        }


        TimeUtils.formatTime(
            item.createTime, StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
            // The time text is set only when formatting returns a value.
            holder.setText(R.id.text_invited_time, it)
        }

        val nameStr = item.prenticeName.orEmpty()
        // Names longer than five characters are cut to their first five plus a suffix, so
        // "Alexander" becomes "Alexa" followed by the suffix.
        val trimmedName = if (nameStr.length > 5)
            nameStr.substring(0, 5) + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        else
            nameStr

        name?.text = trimmedName
        // Status 0 selects the first label and colorPending; any other value selects the second
        // label and colorDone.
        status?.text = if (item.status == 0)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

        item.status.let { status?.setTextColor(if (it == 0) colorPending else colorDone) }

        holder.setText(
            R.id.text_dunation_amount,
            decimalFormat.format(item.tributeValue.toFloat()) + ""
        )
    }
}
