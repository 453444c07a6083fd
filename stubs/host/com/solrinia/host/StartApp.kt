/*
 * The start harness: launches the manifest's launcher activity under Robolectric with the
 * stand-ins of stubs/, runs it until idle, prints the activity on screen and writes a PNG of it
 * to target/screens/. Run it with: mvn -q test -Dtest=StartApp
 */
package com.solrinia.host

import android.app.Activity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Device.setUp()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        Device.runUntilIdle()
        println("On screen: ${activity.javaClass.name}")
        Device.screenshot(activity, File("target/screens/${activity.javaClass.simpleName}.png"))
        println("Screenshot: target/screens/${activity.javaClass.simpleName}.png")
    }
}
