/*
 * Engine stand-in (see Engine.kt): the native side of the screens the engine creates (NativeGui:
 * the prize popup and the treasure roulette). Each packet a screen sends is recorded as
 * "<Screen>.sendPacket(actionId)".
 */
package com.solrinia.host.engine

import com.solrinia.game.ui.NativeGui
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

@Implements(NativeGui::class)
class ShadowNativeGui {
    @RealObject
    lateinit var gui: NativeGui<*>

    @Implementation
    protected fun sendPacket(actionId: Int) = Engine.record("${gui.javaClass.simpleName}.sendPacket", actionId)
}
