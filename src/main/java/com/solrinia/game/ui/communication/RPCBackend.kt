package com.solrinia.game.ui.communication

/**
 * Interface for backend communication between Ui and Server
 */

interface RPCBackend {
    /**
     * data defaults to empty, so an action can be sent with no payload.
     */
    fun notifyServer(uiElementID: UIElementID, actionId: Int, data: String = "")
    fun notifyServerUIDestroyed(uiElementID: Int)
    /**
     * uiElementId is the raw id here, not a UIElementID entry.
     */
    fun onServerSendData(uiElementId: Int, actionId: Int, byteArray: ByteArray)
    fun onServerUIDestroy(uiElementId: Int)
}
