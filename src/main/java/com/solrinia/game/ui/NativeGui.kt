package com.solrinia.game.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.nvidia.devtech.NvEventQueueActivity
import kotlin.reflect.KClass

/**
 * A screen that the engine creates, feeds and closes. The binding is inflated at once, so
 * subclasses can use it in their init blocks, and its root joins the game activity's UI layout on
 * the UI thread. The engine keeps the object it created: it calls [receivePacket] with its
 * packets and [close] when the screen goes; the screen answers with [sendPacket].
 */
abstract class NativeGui<T : ViewBinding>(bindingClass: KClass<T>) {
    protected val activity: NvEventQueueActivity = NvEventQueueActivity.getInstance()

    /** Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean), unattached. */
    @Suppress("UNCHECKED_CAST")
    protected val binding: T = bindingClass.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    ).invoke(null, activity.layoutInflater, activity.mRenderMoreViews, false) as T

    init {
        activity.runOnUiThread { activity.mRenderMoreViews.addView(binding.root) }
    }

    /** Called by the engine with a packet for this screen. */
    abstract fun receivePacket(actionId: Int, json: String)

    /** Sends an action of this screen to the engine. */
    protected external fun sendPacket(actionId: Int)

    /** Called by the engine when it closes the screen: its views leave the activity. */
    fun close() {
        activity.runOnUiThread { activity.mRenderMoreViews.removeView(binding.root) }
    }
}
