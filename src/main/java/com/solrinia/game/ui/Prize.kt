/*
 * Shows a prize panel. Exit and give clicks each send their own action id through sendPacket. An
 * ACTION_UPDATE_DATA packet fills the caption, the button label and the item image from JSON.
 */
package com.solrinia.game.ui

import com.solrinia.game.databinding.PrizeBinding
import com.google.gson.Gson

class Prize: NativeGui<PrizeBinding>(PrizeBinding::class) {
    init {
        EasyAnimation.setOnClickListenerWithAnim(binding.exitButton) {
            sendPacket(ACTION_CLICK_EXIT)
        }

        EasyAnimation.setOnClickListenerWithAnim(binding.giveButton) {
            sendPacket(ACTION_CLICK_COLLECT)
        }
    }

    override fun receivePacket(actionId: Int, json: String) {
        println("Prize receive = $json")

        // Any other action id is ignored. The img string goes to SnapHelper.setToImageView, so
        // "sprite_name" loads a drawable, while veh, skin, obj or num prefixes request a rendered
        // snapshot.
        if (actionId == ACTION_UPDATE_DATA) {
            val dt = Gson().fromJson(json, ActionUpdateData::class.java)

            binding.caption.text = dt.caption
            binding.giveButtonText.text = dt.buttonText

            SnapHelper.setToImageView(dt.img, binding.itemImg)
        }
    }

    companion object {
        const val ACTION_UPDATE_DATA = 0

        const val ACTION_CLICK_EXIT = 1

        const val ACTION_CLICK_COLLECT = 2

        data class ActionUpdateData(
            val caption: String,
            val buttonText: String,
            val img: String
        )
    }
}
