package com.solrinia.game.ui.donate.obj

/**
 * Incoming donate menu actions; DonateMenu routes each one's data to its screen by actionId.
 */
enum class DonateMenuResponse(val actionId: Int) {
    DONATE_UPDATE_BALANCE(0),
    DONATE_GET_CURRENCY_EXCHANGE_RATE(1),
    DONATE_GET_SKINS(2),
    DONATE_GET_CARS(3),
    DONATE_GET_VIP(4),
    DONATE_GET_SERVICES(5),
    DONATE_GET_SERVICE_INFO_FOR_BUY(6),
    DONATE_GET_STOCKS(7),
    DONATE_GET_CASES(8),
    DONATE_GET_PRIZES(9),
    DONATE_GET_PRIZE_RESULT(10),
    DONATE_NOT_HAVE_CASE(11),
    DONATE_SELL_SUM(12),
    DONATE_GET_ACS(13),
    DONATE_ADD_BALANCE(14),
    DONATE_GET_STORAGE(15),
    DONATE_REMOVE_STORAGE(16),
    DONATE_PAGE_STORAGE(17),
    DONATE_RESET_STORAGE(18),
    DONATE_PAYMENT(19)
}
