/*
 * Runs a three-step registration screen: the server decides which panel is visible (account form,
 * sex choice or skin choice), and each button tap is reported back through notifier.notifyServer
 * with this element's ID and an action code. Outgoing code 0 carries the account form as JSON, 1
 * the chosen sex, 2 a skin step and 3 the skin confirmation. Incoming codes 0 to 2 switch panels,
 * and 3 shows or hides an info banner. The two sex buttons write regSex and the sex confirm button
 * reads it, so it sends whichever button was tapped last.
 */
package com.solrinia.game.ui.registration

import android.app.Activity
import android.view.View
import com.solrinia.game.R
import com.solrinia.game.databinding.RegistrationBinding
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.communication.UiElement
import com.solrinia.launcher.common.EasyAnimation
import com.solrinia.launcher.utils.toModel
import com.solrinia.launcher.utils.toStringJson

class Registration(activity: Activity, uiElementID: UIElementID) :
    UiElement<RegistrationBinding>(activity, RegistrationBinding::class, uiElementID) {

    companion object{

        /**
         * Serialized with toStringJson as the payload of outgoing action 0, so the field names
         * become the JSON keys.
         */
        data class RegRequest(val email: String, val password: String, val repeatPassword: String)
        data class RegInfo(val toggle: Boolean, val header: String, val info: String)
    }

    /**
     * 0 means male and 1 means female; it starts at 0, so confirming without tapping either button
     * sends "0".
     */
    private var regSex: Int = 0

    init {
        with(binding) {
            EasyAnimation.animateClick(binding.regPlay) {
                notifier.notifyServer(
                    UIElementID.REGISTRATION,
                    0,
                    RegRequest(regMail.text.toString(), regPassword.text.toString(), regPasswordtwo.text.toString()).toStringJson()
                )
            }

            EasyAnimation.animateClick(binding.choosesexMale) {
                choosesexMale.setBackgroundResource(R.drawable.choosesex_male_active)
                choosesexFemale.setBackgroundResource(R.drawable.choosesex_female)
                regSex = 0
            }
            EasyAnimation.animateClick(binding.choosesexFemale) {
                choosesexMale.setBackgroundResource(R.drawable.choosesex_male)
                choosesexFemale.setBackgroundResource(R.drawable.choosesex_female_active)
                regSex = 1
            }
            EasyAnimation.animateClick(binding.choosesexBtn) {
                notifier.notifyServer(
                    UIElementID.REGISTRATION,
                    1,
                    regSex.toString()
                )
            }

            // Both skin arrows use action 2 and differ only in payload: "0" for left and "1" for
            // right.
            EasyAnimation.animateClick(binding.chooseSkinLeft) {
                notifier.notifyServer(
                    UIElementID.REGISTRATION,
                    2,
                    0.toString()
                )
            }

            EasyAnimation.animateClick(binding.chooseSkinRight) {
                notifier.notifyServer(
                    UIElementID.REGISTRATION,
                    2,
                    1.toString()
                )
            }

            EasyAnimation.animateClick(binding.chooseSkinBtn) {
                notifier.notifyServer(
                    UIElementID.REGISTRATION,
                    3,
                )
            }

        }
    }

    override fun onServerSendData(actionId: Int, data: String) {
        // Incoming action IDs are handled apart from the outgoing ones, and any ID other than 0 to
        // 3 is ignored.
        when (actionId) {
            0 -> {
                // For action 0 the payload is plain text placed in the nickname field before the
                // form panel is shown.
                binding.regNick.setText(data)
                with(binding) {
                    registrationLayout.visibility = View.VISIBLE
                    sexLayout.visibility = View.GONE
                    skinLayout.visibility = View.GONE
                }
            }

            1 -> {
                with(binding) {
                    registrationLayout.visibility = View.GONE
                    sexLayout.visibility = View.VISIBLE
                    skinLayout.visibility = View.GONE
                }
            }

            2 -> {
                with(binding) {
                    registrationLayout.visibility = View.GONE
                    sexLayout.visibility = View.GONE
                    skinLayout.visibility = View.VISIBLE
                }
            }

            3 -> {
                // Shadows the raw string parameter with the parsed RegInfo; a false toggle hides
                // the banner and leaves its old texts in place.
                val data = data.toModel(RegInfo::class.java)
                if (data.toggle) {
                    binding.regInfoContainer.visibility = View.VISIBLE
                    binding.regInfotitle.text = data.header
                    binding.regInfo.text = data.info
                } else {
                    binding.regInfoContainer.visibility = View.GONE
                }
            }
        }
    }

}
