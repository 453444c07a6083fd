/*
 * Stand-in for the game's native engine (the game engine and its multiplayer client, reached
 * through JNI), which is not rebuilt. Robolectric shadows replace the app's native methods; each
 * records its call with its arguments here, where a test or run can read it. No game logic.
 */
package com.solrinia.host.engine

import java.util.concurrent.CopyOnWriteArrayList

object Engine {
    data class Call(val name: String, val args: List<Any?>) {
        override fun toString() = "$name(${args.joinToString()})"
    }

    val calls: MutableList<Call> = CopyOnWriteArrayList()

    fun record(name: String, vararg args: Any?) {
        calls.add(Call(name, args.toList()))
    }

    /** The calls made so far, as "name(arg, arg)" lines. */
    fun log(): List<String> = calls.map { it.toString() }
}
