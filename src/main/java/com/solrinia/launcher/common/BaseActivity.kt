/*
 * Gives full-screen activities a common base: onCreate hides the system UI, keeps the screen on
 * and inflates the subclass's view binding, which subclasses read through binding. Both
 * replaceActivity and back navigation use the fade animations.
 */
package com.solrinia.launcher.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.solrinia.launcher.utils.SystemUtils
import com.solrinia.game.R

abstract class BaseActivity<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> T,
    private var enableBackNavigation: Boolean = true
) : AppCompatActivity() {

    /**
     * Reading binding before onCreate has run throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: T

    protected val binding: T
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Полностью скрыть системные элементы
        SystemUtils.hideSystemUI(window)

        // Держать экран активным
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        _binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
    }

    fun <A : Activity> replaceActivity(targetActivity: Class<A>, extras: Bundle? = null) {
        val intent = Intent(this, targetActivity).apply {
            extras?.let { putExtras(it) }
        }
        // The current activity is finished, so it does not stay on the back stack under the target.
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    /**
     * When enableBackNavigation is false, the press is swallowed: the activity stays open and no
     * transition runs.
     */
    override fun onBackPressed() {
        if (enableBackNavigation) {
            super.onBackPressed()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

}
