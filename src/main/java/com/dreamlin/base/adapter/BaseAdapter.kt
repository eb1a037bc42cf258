/*
 * Binds a list to RecyclerView rows that share one layout: setData stores the list and redraws
 * every row, onBindViewHolder hands each holder and item to the bind callback, and a click looks
 * its item up again by the holder's current position. The alias setters lead to setData and
 * setOnBind.
 */
package com.dreamlin.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** A list adapter: every item uses the layout [layoutId] and is filled by the bind function. */
open class BaseAdapter<T>(@param:LayoutRes private val layoutId: Int) : RecyclerView.Adapter<BaseAdapter.BaseViewHolder<T>>() {

    /** The items shown; the list is kept, not copied, so changes to it show after a notify call. */
    var datas: List<T> = emptyList()

    /**
     * Either callback may be unset; rows are then inflated but left unfilled, or clicks do
     * nothing.
     */
    private var onBind: ((BaseViewHolder<T>, T) -> Unit)? = null
    private var onItemClick: ((Int, View, T) -> Unit)? = null

    fun setData(list: List<T>) {
        datas = list
        // Every row is rebound; there is no per-item diffing.
        notifyDataSetChanged()
    }

    fun setItems(list: List<T>) = setData(list)
    fun setList(list: List<T>) = setData(list)

    fun setOnBind(bind: (BaseViewHolder<T>, T) -> Unit) {
        onBind = bind
    }

    fun setOnBindView(bind: (BaseViewHolder<T>, T) -> Unit) = setOnBind(bind)
    fun setOnBindItem(bind: (BaseViewHolder<T>, T) -> Unit) = setOnBind(bind)

    fun setOnItemClick(click: (Int, View, T) -> Unit) {
        onItemClick = click
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder<T>(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val item = datas[position]
        onBind?.invoke(holder, item)
        holder.itemView.setOnClickListener { view ->
            val at = holder.bindingAdapterPosition
            // The position is read when the click happens, not captured at bind time, so a row
            // moved since binding reports its current index; NO_POSITION, while a row is being
            // removed, is ignored.
            if (at != RecyclerView.NO_POSITION) onItemClick?.invoke(at, view, datas[at])
        }
    }

    class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun findView(id: Int): View? = itemView.findViewById(id)

        @Suppress("UNCHECKED_CAST")
        fun <V : View?> getView(id: Int): V? = itemView.findViewById<View>(id) as V?

        fun setText(id: Int, text: CharSequence?) {
            getView<TextView>(id)?.text = text
        }
    }
}
