/*
 * Stand-in for the game's native engine (the game engine and its multiplayer client, reached
 * through JNI), which is not rebuilt. Robolectric shadows replace the app's native methods; each
 * records its call with its arguments here, where a test or run can read it. No game logic.
 */
package com.solrinia.host.engine

import com.solrinia.game.ui.LoadingScreen
import java.util.concurrent.CopyOnWriteArrayList

object Engine {
    data class Call(val name: String, val args: List<Any?>) {
        override fun toString() = "$name(${args.joinToString()})"
    }

    val calls: MutableList<Call> = CopyOnWriteArrayList()

    fun record(name: String, vararg args: Any?) {
        calls.add(Call(name, args.toList()))
    }

    /** The loading screen whose native init() ran last. */
    @Volatile var loadingScreen: LoadingScreen? = null

    /** The engine's step "the game has loaded": it calls the loading screen's private invisible(), as the engine does. */
    fun gameLoaded() {
        LoadingScreen::class.java.getDeclaredMethod("invisible").apply { isAccessible = true }.invoke(loadingScreen)
    }

    /** The calls made so far, as "name(arg, arg)" lines. */
    fun log(): List<String> = calls.map { it.toString() }
}
