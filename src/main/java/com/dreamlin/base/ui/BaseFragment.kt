package com.dreamlin.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dreamlin.utils.Toast

/**
 * A page of a [NoBindActivity]: its layout is [getLayoutId] (or [layoutId]), bound to [binding]; it is its own
 * click listener ([onClick] -> [click] -> [onViewClick]); it opens other pages on top of itself and closes itself.
 * The files call the same member under several names; each name below leads to one implementation.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment(), View.OnClickListener {

    private var currentBinding: B? = null

    @get:JvmName("bindingValue")
    val binding: B
        get() = currentBinding ?: throw IllegalStateException("${javaClass.name} has no view")

    fun getBinding(): B = binding
    fun binding(): B = binding
    fun requireBinding(): B = binding
    fun requireViewBinding(): B = binding
    val viewBinding: B get() = binding
    val mBinder: B get() = binding
    val mBind: B get() = binding
    val mViewBinding: B get() = binding

    open fun getLayoutId(): Int = layoutId()
    open fun layoutId(): Int = throw IllegalStateException("${javaClass.name} names no layout")

    /** The page hides the status bar while it is shown. */
    open val isFullWindow: Boolean get() = false
    open fun isFullScreen(): Boolean = isFullWindow

    /** The page's content keeps clear of the system bars. */
    open fun hasTitleBar(): Boolean = true

    /** The page takes every touch on it, so nothing beneath it reacts. */
    open fun isFlagEnabled(): Boolean = true

    /** Set-up hooks, called in this order once the view exists. */
    open fun onInit() = Unit
    open fun initView() = Unit
    open fun refreshView() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: B = inflateBinding(this, inflater, getLayoutId(), container, viewLifecycleOwner)
        currentBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.fitsSystemWindows = hasTitleBar()
        view.isClickable = isFlagEnabled()
        if (isFullScreen()) showStatusBar(false)
        onInit()
        initView()
        refreshView()
    }

    override fun onDestroyView() {
        if (isFullScreen()) showStatusBar(true)
        super.onDestroyView()
    }

    private fun showStatusBar(show: Boolean) {
        val window = activity?.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (show) controller.show(WindowInsetsCompat.Type.statusBars())
        else controller.hide(WindowInsetsCompat.Type.statusBars())
    }

    override fun onClick(v: View) = click(v)
    open fun click(view: View) = onViewClick(view)
    open fun onViewClick(v: View) = Unit

    /** Back was pressed on this page: true keeps the press, false lets the activity close the page. */
    open fun onBackPressed(): Boolean = false
    fun interceptBackPressed(): Boolean = onBackPressed()

    /** Shows the failure, or hands token expiry to the activity. */
    fun handleFailure(e: Exception) {
        (activity as? NoBindActivity)?.handleFailure(e) ?: Toast.show(e.message)
    }

    /** Opens the page [creator] makes on top of this one; with [replace] this page closes first. */
    fun startFragment(tag: String, creator: () -> Fragment, replace: Boolean = false) {
        if (replace) close()
        (activity as? NoBindActivity)?.navigateFragment(tag, creator)
    }

    fun navigateFragment(tag: String, creator: () -> Fragment) = startFragment(tag, creator)
    fun navigate(tag: String, creator: () -> Fragment) = startFragment(tag, creator)
    fun nav(tag: String, creator: () -> Fragment) = startFragment(tag, creator)
    fun switchTo(tag: String, creator: () -> Fragment) = startFragment(tag, creator)
    fun openFragment(tag: String, creator: () -> Fragment) = startFragment(tag, creator)
    fun popFragment(tag: String, creator: () -> Fragment) = startFragment(tag, creator)
    fun launchFragment(fragmentTag: String, creator: () -> Fragment) = startFragment(fragmentTag, creator)
    fun replaceFragment(tag: String, creator: () -> Fragment) = startFragment(tag, creator, true)

    /** Closes this page. */
    fun close() = removeSelf()

    fun back() = close()
    fun goBack() = close()
    fun popBack() = close()
    fun pop() = close()
    fun popFragment() = close()
    fun popBackStack() = close()
    fun navigateUp() = close()
    fun closePage() = close()
    fun closeFragment() = close()
    fun dismiss() = close()
    fun finish() = close()
    fun exit() = close()
}
