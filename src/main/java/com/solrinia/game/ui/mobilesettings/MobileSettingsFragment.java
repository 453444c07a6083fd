/*
 * Holds no state or behaviour, and its private constructor blocks creating any instance.
 */
package com.solrinia.game.ui.mobilesettings;

public final class MobileSettingsFragment {
    private MobileSettingsFragment() {}
}
