/*
 * Engine stand-in (see Engine.kt): the game activity's native calls, the loading screen's native
 * init (which hands the engine the LoadingScreen that Engine.gameLoaded() hides), and the
 * renderer, which answers each snapshot request with a plain solid bitmap.
 */
package com.solrinia.host.engine

import android.graphics.Bitmap
import android.graphics.Color
import com.nvidia.devtech.NvEventQueueActivity
import com.solrinia.game.ui.LoadingScreen
import com.solrinia.game.util.SnapShotHelper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity

@Implements(NvEventQueueActivity::class)
class ShadowNvEventQueueActivity : ShadowActivity() {
    @Implementation
    fun sendClick(command: String) = Engine.record("sendClick", command)

    @Implementation
    fun sendGameCommand(command: String) = Engine.record("sendGameCommand", command)

    @Implementation
    fun turnEngine() = Engine.record("turnEngine")

    @Implementation
    protected fun sendToServer(uiElementId: Int, actionId: Int, data: ByteArray) =
        Engine.record("notifyServer", uiElementId, actionId, String(data, Charsets.UTF_8))

    @Implementation
    protected fun sendUIDestroyed(uiElementId: Int) = Engine.record("notifyServerUIDestroyed", uiElementId)
}

@Implements(LoadingScreen::class)
class ShadowLoadingScreen {
    @RealObject
    lateinit var screen: LoadingScreen

    @Implementation
    protected fun init() {
        Engine.record("LoadingScreen.init")
        Engine.loadingScreen = screen
    }
}

@Implements(SnapShotHelper::class)
class ShadowSnapShotHelper {
    @Implementation
    fun RequestSnapShot(
        type: Int, modelId: Int, color1: Int, color2: Int, rotX: Float, rotY: Float, rotZ: Float, zoom: Float,
        renderPage: Int, renderNumber: Int, vehNumber: String, vehNumberType: Int, listener: SnapShotHelper.SnapShotListener
    ) {
        Engine.record("RequestSnapShot", type, modelId, color1, color2, rotX, rotY, rotZ, zoom, renderPage, renderNumber, vehNumber, vehNumberType)
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0x78, 0x90, 0x9C)) }
        listener.OnRenderComplete(bitmap, renderPage, renderNumber)
    }
}
