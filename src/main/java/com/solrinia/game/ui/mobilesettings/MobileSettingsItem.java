package com.solrinia.game.ui.mobilesettings;

/**
 * One row of the mobile settings list.
 * Supports three control types: toggle (0/1), slider (range), picker (options list).
 */
public class MobileSettingsItem {

    public interface ToggleAccessor {
        boolean get();
        void set(boolean on);
    }

    public static final int TYPE_TOGGLE = 0;
    public static final int TYPE_SLIDER = 1;
    public static final int TYPE_PICKER = 2;

    public final int index;          // settings index (used for callbacks)
    public final String label;   // UI label
    public final int type;           // TYPE_*
    public final int min;            // for slider
    public final int max;            // for slider
    /**
     * The only mutable field. Rows read it back after applyChange to refresh their text.
     */
    public int value;            // current
    public final String[] options;   // for picker: showable strings
    /**
     * When present, entry i is the value stored for options[i]. When null, the option index is the
     * value.
     */
    public final int[] optionValues; // for picker: underlying values

    /**
     * Optional direct accessor; null when not provided.
     */
    public final ToggleAccessor customAccessor;

    public MobileSettingsItem(int index, String label, int type, int min, int max, int value, String[] options, int[] optionValues) {
        // Leaves customAccessor null.
        this(index, label, type, min, max, value, options, optionValues, null);
    }

    public MobileSettingsItem(int index, String label, int type, int min, int max, int value, String[] options, int[] optionValues, ToggleAccessor customAccessor) {
        this.index = index;
        this.label = label;
        this.type = type;
        this.min = min;
        this.max = max;
        this.value = value;
        this.options = options;
        this.optionValues = optionValues;
        this.customAccessor = customAccessor;
    }
}
