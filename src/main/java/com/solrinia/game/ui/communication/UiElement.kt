/*
 * Builds a full-screen overlay: a view-binding layout is inflated by reflection into a
 * ConstraintLayout that is placed above the Activity's content. Setup runs on the UI thread and
 * plays the enter animation, and subclasses then work through the protected binding and notifier.
 * destroy plays the exit animation, and only then are the views torn down, shared caches cleared
 * and the server told.
 */
package com.solrinia.game.ui.communication

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBinding
import com.solrinia.game.ui.SnapHelper
import com.solrinia.game.util.ImageUtils
import com.solrinia.launcher.common.EasyAnimation
import com.nvidia.devtech.NvEventQueueActivity
import kotlin.reflect.KClass

abstract class UiElement<T : ViewBinding>(
    private val activity: Activity,
    private val bindingClass: KClass<T>,
    private val uiElementID: UIElementID
) {

    private lateinit var baseLayout: ConstraintLayout
    protected lateinit var binding: T
    /**
     * The Activity must implement RPCBackend, or this cast throws during construction.
     */
    protected val notifier: RPCBackend = activity as RPCBackend

    /**
     * Off the UI thread this block is posted, so binding may be unset when the constructor
     * returns.
     */
    init {
        activity.runOnUiThread {
            initBaseLayout()
            initBinding()
            setupView()
            getEnterAnimation()(binding.root)
        }
    }

    private fun initBaseLayout() {
        baseLayout = ConstraintLayout(activity).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            id = View.generateViewId()
        }
        // addContentView adds the layer above the existing content without replacing it.
        activity.addContentView(baseLayout, baseLayout.layoutParams)
    }

    private fun initBinding() {
        val inflater = LayoutInflater.from(activity)
        // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) with a null
        // receiver; attachToParent is false because setupView adds the root itself.
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, baseLayout, false) as T
    }

    private fun setupView() {
        binding.root.apply {
            id = View.generateViewId()
            baseLayout.addView(
                this,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
        }

        // ConstraintSet works on view ids, which is why both views get generated ids; the root is
        // pinned to all four edges of baseLayout with zero margin.
        ConstraintSet().apply {
            clone(baseLayout)
            connect(binding.root.id, ConstraintSet.TOP, baseLayout.id, ConstraintSet.TOP, 0)
            connect(binding.root.id, ConstraintSet.BOTTOM, baseLayout.id, ConstraintSet.BOTTOM, 0)
            connect(binding.root.id, ConstraintSet.START, baseLayout.id, ConstraintSet.START, 0)
            connect(binding.root.id, ConstraintSet.END, baseLayout.id, ConstraintSet.END, 0)
            applyTo(baseLayout)
        }
    }


    protected open fun View.visible() {
        this.visibility = View.VISIBLE
    }

    protected open fun View.invisible() {
        this.visibility = View.INVISIBLE
    }

    protected open fun View.gone() {
        this.visibility = View.GONE
    }

    /**
     * Teardown runs from the exit animation's end callback, so the views stay until the animation
     * finishes.
     */
    open fun destroy() {
        getExitAnimation()(binding.root) {
            cleanup()
        }
    }

    /**
     * The isInitialized checks keep teardown from reading an unset lateinit property.
     */
    private fun cleanup() {
        if (::baseLayout.isInitialized && baseLayout.parent != null) {
            val parent = baseLayout.parent as ViewGroup
            parent.removeView(baseLayout)
            Log.d("CLEAN UP", "baseLayout successfully deleted")
        }
        if (::baseLayout.isInitialized) {
            baseLayout.removeAllViews()
            Log.d("CLEAN UP", "baseLayout successfully removeAllViews")
        }
        if (::binding.isInitialized) {
            binding.root.let { rootView ->
                (rootView as ViewGroup).removeAllViews()
                Log.d("CLEAN UP", "binding.root successfully removeAllViews")
            }
        }
        ImageUtils.clearImageCache()
        SnapHelper.clearEntityCache()
        notifier.notifyServerUIDestroyed(uiElementID.id)
        (activity as NvEventQueueActivity).removeFromStore(uiElementID)
    }

    /**
     * Replaces any existing click listener on the view; block runs before the server is notified.
     */
    open fun View.notifyServerData(actionId: Int, data: String = "", block: (() -> Unit)? = null) {
        this.setOnClickListener {
            Log.d(TAG, "Click on backendId: ${uiElementID.name}, id: ${uiElementID.id}, actionId: $actionId")
            block?.invoke()
            notifier.notifyServer(uiElementID, actionId, data)
        }
    }

    /**
     * Sets elevation one above the highest child of the parent, counting this layer itself; for
     * example, children at 0 and 3 give 4, and repeated calls keep rising.
     */
    fun bringToTop() {
        baseLayout.elevation = findMaxElevation(baseLayout.parent as ViewGroup) + 1f
    }

    private fun findMaxElevation(viewGroup: ViewGroup): Float {
        // Returns 0f for a parent with no children.
        return (0 until viewGroup.childCount)
            .map { viewGroup.getChildAt(it).elevation }
            .maxOrNull() ?: 0f
    }

    protected open fun getEnterAnimation(): (View) -> Unit = { view ->
        EasyAnimation.animateVisible(view, true)
    }

    protected open fun getExitAnimation(): (View, () -> Unit) -> Unit = { view, onEnd ->
        EasyAnimation.animateVisible(view, visible = false, onEndAction = onEnd)
    }

    /**
     * No-op defaults for subclasses to override.
     */
    open fun onHeightChanged(height: Int) { }

    open fun onServerSendData(actionId: Int, data: String) { }

    companion object {
        private const val TAG = "UIElement"
    }
}
