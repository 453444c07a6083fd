/*
 * Binds the authorization screen to server messaging. The play and password-recovery buttons each
 * send an AUTHORIZATION action to the server. Incoming server data either fills in the nickname or
 * shows or hides an info block.
 */
package com.solrinia.game.ui.authorization

import android.app.Activity
import android.view.View
import com.solrinia.game.databinding.AuthorizationBinding
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.communication.UiElement
import com.solrinia.launcher.common.EasyAnimation
import com.solrinia.launcher.utils.toModel

class Authorization(
    activity: Activity,
    uiElementID: UIElementID
) : UiElement<AuthorizationBinding>(activity, AuthorizationBinding::class, uiElementID) {

    /**
     * Click handlers send action 0 with the password field's text as read at click time, and
     * action 1 with no payload.
     */
    init {
        with(binding) {
            EasyAnimation.animateClick(authPlay) {
                notifier.notifyServer(
                    UIElementID.AUTHORIZATION,
                    0,
                    authPassword.text.toString()
                )
            }

            EasyAnimation.animateClick(recoveryPassword) {
                notifier.notifyServer(
                    UIElementID.AUTHORIZATION,
                    1
                )
            }
        }
    }

    /**
     * Any actionId other than 0 or 1 is ignored. For 1, data is turned into AuthInfo by toModel.
     * When toggle is false, header and info are not applied and the container is only hidden.
     */
    override fun onServerSendData(actionId: Int, data: String) {
        when (actionId) {
            0 -> {
                binding.authNick.text = data
            }
            1 -> {
                val info = data.toModel(AuthInfo::class.java)
                if (info.toggle) {
                    with(binding) {
                        authInfoContainer.visibility = View.VISIBLE
                        authInfoTitle.text = info.header
                        authInfo.text = info.info
                    }
                } else {
                    binding.authInfoContainer.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        data class AuthInfo(
            val toggle: Boolean,
            val header: String,
            val info: String
        )
    }

}
