/*
 * Builds and runs an in-game settings screen. onCreateView inflates a layout into the activity's
 * front UI layer and turns the static META table into a list of items through buildItems. It then
 * passes that list to an adapter, which is also given this manager. Each item reads and writes its
 * value one of two ways: through the indexed native getters and setters, or through a
 * ToggleAccessor that wraps a dedicated native boolean pair. applyChange writes a value through
 * the matching path and reads it back. Show and Hide turn the rest of the native UI off and on
 * around the base class's view visibility.
 */
package com.solrinia.game.ui.mobilesettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinia.game.R;
import com.solrinia.game.ui.AndroidUI;
import com.solrinia.game.util.ButtonAnimator;
import com.solrinia.game.util.GlobalViewsZ;
import com.nvidia.devtech.NvEventQueueActivity;

import java.util.ArrayList;
import java.util.List;

public class MobileSettingsManager extends AndroidUI {
    /**
     * Filled only in onCreateView, so applyChange needs onCreateView to have run first; the same
     * list object is handed to the adapter, and applyChange updates entries in place.
     */
    public List<MobileSettingsItem> items;
    public MobileSettingsAdapter adapter;

    public MobileSettingsManager(NvEventQueueActivity pContext) {
        super(pContext);
    }

    @Override
    public void onCreateView() {

        // Skips inflating a second copy of the screen while one is already shown.
        if (isShow())
            return;

        LayoutInflater inflater = (LayoutInflater) NvEventQueueActivity.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewUI = (ViewGroup) inflater.inflate(R.layout.ms_fragment, null);
        // The params are set again below because the cast to FrameLayout.LayoutParams depends on
        // the front UI layout handing out FrameLayout params.
        NvEventQueueActivity.getInstance().getFrontUILayout().addView(mViewUI, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mViewUI.getLayoutParams();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        mViewUI.setLayoutParams(lp);
        // Lifts the screen to the settings-dialog depth so it draws above other views in the same
        // layer.
        mViewUI.setZ(GlobalViewsZ.DIALOG_SETTINGS);

        // If native code is not ready, this is an empty list and the screen opens with no rows.
        items = buildItems();
        adapter = new MobileSettingsAdapter(items, mContextUI, this);
        RecyclerView list = mViewUI.findViewById(R.id.ms_list);
        LinearLayoutManager lm = new LinearLayoutManager(mContextUI);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(lm);
        list.setAdapter(adapter);

        FrameLayout btnClose = mViewUI.findViewById(R.id.ms_btn_close);
        btnClose.setOnTouchListener(new ButtonAnimator(mContextUI, btnClose));
        // Closing goes through Hide, so the other UI is switched back on along with hiding this
        // view.
        btnClose.setOnClickListener(v -> Hide());
    }

    public void Show() {
        // Turns off the rest of the UI before this screen appears; Hide reverses the order.
        nativeToggleAllUI(false);
        super.showView();
    }

    public void Hide() {
        nativeToggleAllUI(true);
        super.hideView();
    }

    /**
     * Updates the first item whose index matches; an unknown index changes nothing. For a custom
     * toggle, any nonzero value means on, and the stored value comes from reading the accessor
     * back, so newValue 2 stores 1. For a native setting, the value is written and then read back,
     * so the item holds whatever native code actually kept.
     */
    public void applyChange(int index, int newValue) {
        for (MobileSettingsItem item : items) {
            if (item.index == index) {
                if (item.customAccessor != null) {
                    item.customAccessor.set(newValue != 0);
                    item.value = item.customAccessor.get() ? 1 : 0;
                } else {
                    nativeSetValue(index, newValue);
                    item.value = nativeGetValue(index);
                }
                break;
            }
        }
    }

    /**
     * These accessor fields must be declared above META: instance fields initialise in order, and
     * META would otherwise capture null accessors.
     */
    private final MobileSettingsItem.ToggleAccessor ACC_CUTOUT = new MobileSettingsItem.ToggleAccessor() {
        public boolean get() { return nativeGetCutout(); }
        public void set(boolean val) { nativeSetCutout(val); }
    };
    private final MobileSettingsItem.ToggleAccessor ACC_OUTFIT_GUNS = new MobileSettingsItem.ToggleAccessor() {
        public boolean get() { return nativeGetOutfitGuns(); }
        public void set(boolean val) { nativeSetOutfitGuns(val); }
    };
    private final MobileSettingsItem.ToggleAccessor ACC_ANDROID_KB = new MobileSettingsItem.ToggleAccessor() {
        public boolean get() { return nativeGetAndroidKeyboard(); }
        public void set(boolean val) { nativeSetAndroidKeyboard(val); }
    };
    private final MobileSettingsItem.ToggleAccessor ACC_FPS_COUNTER = new MobileSettingsItem.ToggleAccessor() {
        public boolean get() { return nativeGetFpsCounter(); }
        public void set(boolean val) { nativeSetFpsCounter(val); }
    };

    private static final String[] VISUAL_QUALITY  = {"Низко", "Средне", "Высоко", "Максимум"};
    /**
     * Paired by position with RES_VALUES, so the label "70%" goes with the value 70; both arrays
     * must keep the same length.
     */
    private static final String[] RES_LABELS      = {"30%", "70%", "100%"};
    private static final int[]    RES_VALUES      = {30, 70, 100};
    private static final String[] STEER_TYPES     = {"Аналог", "Кнопки"};

    private static final String[] TARGETING       = {"Жёсткое", "Свободное", "Авто-прицел"};
    private static final String[] SHADOWS_QUALITY  = {"Выкл", "Вкл", "Детализированные"};
    private static final String[] CAR_REFLECTIONS  = {"Низкие", "Детализированные", "Максимальные"};
    private static final String[] BIKE_CONTROL     = {"Касание", "Аналог"};
    private static final String[] XBOX_SCHEME      = {"Схема A", "Схема B"};

    /**
     * Kept apart from the native indices used in META so that applyChange's lookup by index never
     * confuses a custom toggle with a native setting.
     */
    private static final int CUSTOM_CUTOUT        = 1001;
    private static final int CUSTOM_OUTFIT_GUNS   = 1002;
    private static final int CUSTOM_ANDROID_KB    = 1003;
    private static final int CUSTOM_FPS_COUNTER   = 1004;

    // type: 0 = toggle, 1 = range without options, 2 = option list
    private final MetaEntry[] META = {
        new MetaEntry(0,  "Качество визуала",         2, VISUAL_QUALITY),
        new MetaEntry(1,  "Разрешение",               2, RES_LABELS, RES_VALUES),
        new MetaEntry(2,  "Дальность прорисовки",     1, null),
        new MetaEntry(3,  "Тип руления",              2, STEER_TYPES),
        new MetaEntry(5,  "Тени",                     2, SHADOWS_QUALITY),
        new MetaEntry(CUSTOM_CUTOUT,       "Безграничный экран",  ACC_CUTOUT),
        new MetaEntry(CUSTOM_OUTFIT_GUNS,  "Оружие за спиной",     ACC_OUTFIT_GUNS),
        new MetaEntry(CUSTOM_ANDROID_KB,   "Android клавиатура",   ACC_ANDROID_KB),
        new MetaEntry(CUSTOM_FPS_COUNTER,  "Счётчик FPS",          ACC_FPS_COUNTER),
        new MetaEntry(6,  "Прицеливание",             2, TARGETING),
        new MetaEntry(7,  "Отражения авто",           2, CAR_REFLECTIONS),
        new MetaEntry(11, "Громкость SFX",            1, null),
        new MetaEntry(16, "Яркость",                  1, null),
    };

    private List<MobileSettingsItem> buildItems() {
        List<MobileSettingsItem> result = new ArrayList<>();
        if (!nativeIsReady()) return result;

        // Rows appear in META's order; native indices missing from the table, such as 4, are never
        // shown.
        for (MetaEntry meta : META) {
            int idx = meta.index;

            if (meta.customAccessor != null) {
                // Custom toggles always become type 0 items with range 0 to 1 and no options, and
                // they carry their accessor so applyChange can route writes to it.
                int val = meta.customAccessor.get() ? 1 : 0;
                result.add(new MobileSettingsItem(
                    idx, meta.label, 0,
                    0, 1, val, null, null, meta.customAccessor));
            } else {
                int val  = nativeGetValue(idx);
                int vmin = nativeGetMin(idx);
                int vmax = nativeGetMax(idx);
                // A type 0 native setting is forced to the range 0 to 1, whatever bounds native
                // code reports.
                if (meta.type == 0) {
                    vmax = 1;
                    vmin = 0;
                }

                result.add(new MobileSettingsItem(
                    idx, meta.label, meta.type, vmin, vmax, val, meta.options, meta.optionValues));
            }
        }

        return result;
    }

    /**
     * One row of the settings table: a native index or custom id, a label, a widget type, optional
     * labels and values, and an optional accessor that replaces the indexed native calls.
     */
    private static class MetaEntry {
        final int index, type;
        final String label;
        final String[] options;
        final int[] optionValues;
        final MobileSettingsItem.ToggleAccessor customAccessor;

        MetaEntry(int index, String label, int type, String[] options) {
            this(index, label, type, options, null, null);
        }

        MetaEntry(int index, String label, int type, String[] options, int[] optionValues) {
            this(index, label, type, options, optionValues, null);
        }

        /**
         * An accessor entry is always type 0, a boolean toggle with no option arrays.
         */
        MetaEntry(int index, String label, MobileSettingsItem.ToggleAccessor custom) {
            this(index, label, 0, null, null, custom);
        }

        MetaEntry(int index, String label, int type, String[] options,
                  int[] optionValues, MobileSettingsItem.ToggleAccessor custom) {
            this.index = index;
            this.label = label;
            this.type = type;
            this.options = options;
            this.optionValues = optionValues;
            this.customAccessor = custom;
        }
    }

    /**
     * Implemented in native code. buildItems calls nothing else until this returns true.
     */
    public native boolean nativeIsReady();
    public native int nativeGetValue(int index);
    public native void nativeSetValue(int index, int value);
    public native int nativeGetMin(int index);
    public native int nativeGetMax(int index);
    public native int nativeIsVisible(int index);
    public native int nativeGetDefault(int index);
    /**
     * Called with false by Show and true by Hide to switch the rest of the game UI off and on.
     */
    public native void nativeToggleAllUI(boolean enable);

    public native void nativeSetCutout(boolean value);
    public native boolean nativeGetCutout();
    public native void nativeSetOutfitGuns(boolean value);
    public native boolean nativeGetOutfitGuns();
    public native void nativeSetFpsCounter(boolean value);
    public native boolean nativeGetFpsCounter();
    public native void nativeSetAndroidKeyboard(boolean value);
    public native boolean nativeGetAndroidKeyboard();
}
