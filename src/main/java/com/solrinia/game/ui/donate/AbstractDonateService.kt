/*
 * Base for donate screens: inflates the screen's binding class through its static
 * inflate(LayoutInflater) method, using the menu root's context, and attaches the result to that
 * root filling both axes; destroy detaches it again.
 */
package com.solrinia.game.ui.donate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solrinia.game.databinding.DonateMenuRenderBinding
import kotlin.reflect.KClass

abstract class AbstractDonateService<T : ViewBinding>(
    private val baseBinding: DonateMenuRenderBinding,
    bindingClass: KClass<T>
) {

    protected var binding: T

    init {
        val method = bindingClass.java.getMethod("inflate", LayoutInflater::class.java)
        val inflater = LayoutInflater.from(baseBinding.root.context)

        binding = method.invoke(null, inflater) as T

        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Index 0 puts the screen first among the root's children.
        baseBinding.root.addView(binding.root, 0, params)
    }

    open fun destroy() {
        baseBinding.root.removeView(binding.root)
    }
}
