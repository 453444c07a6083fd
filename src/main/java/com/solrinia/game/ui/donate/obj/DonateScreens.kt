package com.solrinia.game.ui.donate.obj

/**
 * The screens of the donate menu; DonateMenu keeps at most one live service for each.
 */
enum class DonateScreens {
    MENU_SCREEN,
    STOCKS_SCREEN,
    VIPS_SCREEN,
    SERVICES_SCREEN,
    EXCHANGE_SCREEN,
    SELECT_CASE_SCREEN,
    SELECTED_CASE_SCREEN,
    SELECT_CASE_STORAGE_SCREEN,
    CARS_SCREEN,
    SKINS_SCREEN,
    ACS_SCREEN,
    PAYMENT_SCREEN
}
