/*
 * Loads every compiled binding class by reflection and inflates each into one parent inside the
 * running activity. It then checks that bind on an empty layout names the first missing id.
 */
package com.solrinia.game.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.solrinia.game.GTASA
import com.solrinia.host.Device
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private lateinit var game: GTASA

    @Before
    fun setUp() {
        Device.setUp()
        game = Robolectric.buildActivity(GTASA::class.java).setup().get()
    }

    @Test
    fun everyBindingInflatesItsLayoutWithAllItsViews() {
        // The package's binding classes, as compiled.
        val names = File("target/classes/com/solrinia/game/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        // Requiring more than 50 keeps the test from passing on an empty or wrong folder.
        assertTrue(names.size > 50)
        val parent = FrameLayout(game)
        game.mRenderMoreViews.addView(parent)
        for (name in names) {
            val inflate = Class.forName("com.solrinia.game.databinding.$name").getMethod("inflate",
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            val binding = try {
                // With attachToParent true, the root is added to parent; reflection wraps any
                // thrown error, so the catch rethrows the real cause tagged with the class name.
                inflate.invoke(null, game.layoutInflater, parent, true) as ViewBinding
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw AssertionError("$name: ${e.targetException}", e.targetException)
            }
            assertSame(name, parent, binding.root.parent)
            parent.removeAllViews()
        }
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val e = try {
            // An empty ConstraintLayout has none of the child ids, and the message names player_id
            // as the first one bind looks for.
            TabItemBinding.bind(ConstraintLayout(game)); null
        } catch (e: NullPointerException) { e }
        assertEquals("Missing required view with ID: com.solrinia.game:id/player_id", e?.message)
    }
}
