/*
 * Part of the engine stand-in (see Engine.kt): the native calls of the mobile settings, the casino,
 * the metal detector, the fishing panel and the spawn choice. The settings keep one value per index
 * (set stores it, get returns it, 0 before any set) in a range from MIN to MAX, and are ready.
 */
package com.solrinia.host.engine

import com.solrinia.game.ui.Detector
import com.solrinia.game.ui.Fishing
import com.solrinia.game.ui.SelectSpawn
import com.solrinia.game.ui.casino.BinaryManager
import com.solrinia.game.ui.mobilesettings.MobileSettingsManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(MobileSettingsManager::class)
class ShadowMobileSettingsManager {
    private val values = HashMap<Int, Int>()
    private val flags = HashMap<String, Boolean>()

    private fun record(name: String, vararg args: Any?) = Engine.record("MobileSettingsManager.$name", *args)

    private fun setFlag(name: String, value: Boolean) {
        record("nativeSet$name", value)
        flags[name] = value
    }

    private fun getFlag(name: String): Boolean {
        record("nativeGet$name")
        return flags[name] ?: false
    }

    @Implementation
    fun nativeIsReady(): Boolean {
        record("nativeIsReady")
        return true
    }

    @Implementation
    fun nativeGetValue(index: Int): Int {
        record("nativeGetValue", index)
        return values[index] ?: 0
    }

    @Implementation
    fun nativeSetValue(index: Int, value: Int) {
        record("nativeSetValue", index, value)
        values[index] = value
    }

    @Implementation
    fun nativeGetMin(index: Int): Int {
        record("nativeGetMin", index)
        return MIN
    }

    @Implementation
    fun nativeGetMax(index: Int): Int {
        record("nativeGetMax", index)
        return MAX
    }

    @Implementation
    fun nativeIsVisible(index: Int): Int {
        record("nativeIsVisible", index)
        return 1
    }

    @Implementation
    fun nativeGetDefault(index: Int): Int {
        record("nativeGetDefault", index)
        return MIN
    }

    @Implementation
    fun nativeToggleAllUI(enable: Boolean) = record("nativeToggleAllUI", enable)

    @Implementation
    fun nativeSetCutout(value: Boolean) = setFlag("Cutout", value)

    @Implementation
    fun nativeGetCutout(): Boolean = getFlag("Cutout")

    @Implementation
    fun nativeSetOutfitGuns(value: Boolean) = setFlag("OutfitGuns", value)

    @Implementation
    fun nativeGetOutfitGuns(): Boolean = getFlag("OutfitGuns")

    @Implementation
    fun nativeSetFpsCounter(value: Boolean) = setFlag("FpsCounter", value)

    @Implementation
    fun nativeGetFpsCounter(): Boolean = getFlag("FpsCounter")

    @Implementation
    fun nativeSetAndroidKeyboard(value: Boolean) = setFlag("AndroidKeyboard", value)

    @Implementation
    fun nativeGetAndroidKeyboard(): Boolean = getFlag("AndroidKeyboard")

    companion object {
        const val MIN = 0
        const val MAX = 100
    }
}

@Implements(BinaryManager::class)
class ShadowBinaryManager {
    @Implementation
    fun close() = Engine.record("BinaryManager.close")

    @Implementation
    fun startBet(bid: Int) = Engine.record("BinaryManager.startBet", bid)

    @Implementation
    fun stopBet() = Engine.record("BinaryManager.stopBet")

    @Implementation
    fun selectArrow(up: Boolean) = Engine.record("BinaryManager.selectArrow", up)
}

@Implements(Detector::class)
class ShadowDetector {
    @Implementation
    fun nativeSendClick(clickId: Int) = Engine.record("Detector.nativeSendClick", clickId)
}

@Implements(Fishing::class)
class ShadowFishing {
    @Implementation
    fun nativeSendButt(clickId: Int) = Engine.record("Fishing.nativeSendButt", clickId)
}

@Implements(SelectSpawn::class)
class ShadowSelectSpawn {
    @Implementation
    fun nativeSendClick(clickId: Int) = Engine.record("SelectSpawn.nativeSendClick", clickId)
}
