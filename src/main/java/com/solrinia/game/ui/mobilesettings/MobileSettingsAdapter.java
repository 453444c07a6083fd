/*
 * Drives a RecyclerView of settings rows and picks a toggle, slider or picker layout from each
 * item's type. Every holder sends user edits through manager.applyChange with the item's index and
 * the new value. It then re-reads it.value to redraw its text, so the row shows the item's value
 * as it stands after applyChange returns. The items list and the manager are kept by reference
 * from the constructor.
 */
package com.solrinia.game.ui.mobilesettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinia.game.R;

import java.util.List;

public class MobileSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<MobileSettingsItem> items;
    private final Context context;
    private final MobileSettingsManager manager;

    public MobileSettingsAdapter(List<MobileSettingsItem> items, Context context, MobileSettingsManager manager) {
        this.items = items;
        this.context = context;
        this.manager = manager;
    }

    /**
     * The item's own type is the view type, and onCreateViewHolder turns it back into a layout.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    /**
     * TYPE_SLIDER and any unknown type both fall through to the slider layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inf = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case MobileSettingsItem.TYPE_PICKER:
                return new PickerVH(inf.inflate(R.layout.ms_item_picker, parent, false));
            case MobileSettingsItem.TYPE_TOGGLE:
                return new ToggleVH(inf.inflate(R.layout.ms_item_toggle, parent, false));
            case MobileSettingsItem.TYPE_SLIDER:
            default:
                return new SliderVH(inf.inflate(R.layout.ms_item_slider, parent, false));
        }
    }

    /**
     * onCreateViewHolder only ever returns these three holder classes, so one branch always
     * matches.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MobileSettingsItem it = items.get(position);
        if (holder instanceof PickerVH) ((PickerVH) holder).bind(it);
        else if (holder instanceof ToggleVH) ((ToggleVH) holder).bind(it);
        else if (holder instanceof SliderVH) ((SliderVH) holder).bind(it);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class ToggleVH extends RecyclerView.ViewHolder {
        final TextView label, state;
        final FrameLayout button;

        ToggleVH(View v) {
            super(v);
            label = v.findViewById(R.id.ms_label);
            state = v.findViewById(R.id.ms_state);
            button = v.findViewById(R.id.ms_button);
        }

        /**
         * Rebinding replaces the click listener, so a recycled row writes only to the item it now
         * shows.
         */
        void bind(final MobileSettingsItem it) {
            label.setText(it.label);
            state.setText(it.value != 0 ? "ВКЛ" : "ВЫКЛ");
            button.setOnClickListener(view -> {
                // Any nonzero value counts as on: 0 becomes 1, while 1 or 2 become 0.
                int newVal = it.value == 0 ? 1 : 0;
                manager.applyChange(it.index, newVal);
                state.setText(it.value != 0 ? "ВКЛ" : "ВЫКЛ");
            });
        }
    }


    class SliderVH extends RecyclerView.ViewHolder {
        final TextView label, value;
        final SeekBar seekBar;

        SliderVH(View v) {
            super(v);
            label = v.findViewById(R.id.ms_label);
            value = v.findViewById(R.id.ms_value);
            seekBar = v.findViewById(R.id.ms_seek);
        }

        void bind(final MobileSettingsItem it) {
            label.setText(it.label);
            // The range is at least 1, so a row with max not above min still gets a working bar.
            // Progress maps back as min + progress. For example, min 10 and max 50 give range 40,
            // and progress 15 means 25.
            int range = Math.max(1, it.max - it.min);
            seekBar.setMax(range);
            seekBar.setProgress(it.value - it.min);
            value.setText(String.valueOf(it.value));

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                    // On a rebind, setProgress runs while the previous item's listener is still
                    // attached. This check stops that call from sending a change for the old item.
                    if (!fromUser) return;
                    int newVal = it.min + progress;
                    manager.applyChange(it.index, newVal);
                    value.setText(String.valueOf(it.value));
                }

                @Override
                public void onStartTrackingTouch(SeekBar sb) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar sb) {
                }
            });
        }
    }


    class PickerVH extends RecyclerView.ViewHolder {
        final TextView label, value;
        final FrameLayout btnPrev, btnNext;

        PickerVH(View v) {
            super(v);
            label = v.findViewById(R.id.ms_label);
            value = v.findViewById(R.id.ms_value);
            btnPrev = v.findViewById(R.id.ms_btn_prev);
            btnNext = v.findViewById(R.id.ms_btn_next);
        }

        /**
         * Finds the option position for it.value. With optionValues, a linear search returns the
         * first match. Without them, the value itself is the position if it lies inside options.
         * It returns -1 for no match or null options.
         */
        private int currentIndex(MobileSettingsItem it) {
            if (it.options == null) return -1;
            if (it.optionValues != null) {
                for (int i = 0; i < it.optionValues.length; i++) {
                    if (it.optionValues[i] == it.value) return i;
                }
                return -1;
            } else {
                if (it.value >= 0 && it.value < it.options.length) return it.value;
                return -1;
            }
        }

        /**
         * Precondition: idx must be a valid index into optionValues when that array is present.
         */
        private int valueForIndex(MobileSettingsItem it, int idx) {
            return (it.optionValues != null) ? it.optionValues[idx] : idx;
        }

        /**
         * When options is null, currentIndex gives -1, so the options.length test is never reached
         * and the raw number is shown.
         */
        private String labelFor(MobileSettingsItem it) {
            int idx = currentIndex(it);
            if (idx < 0 || idx >= it.options.length) return String.valueOf(it.value);
            return it.options[idx];
        }

        void bind(final MobileSettingsItem it) {
            label.setText(it.label);
            value.setText(labelFor(it));

            btnPrev.setOnClickListener(v -> {
                // A picker with null or empty options ignores taps rather than dividing by a zero
                // length.
                if (it.options == null || it.options.length == 0) return;
                int idx = currentIndex(it);
                int len = it.options.length;
                // Steps back with wrap-around. With 3 options at position 0, (0 - 1 + 3) % 3 = 2.
                // A value that matches no option jumps to option 0.
                int nextIdx = (idx < 0) ? 0 : ((idx - 1 + len) % len);
                manager.applyChange(it.index, valueForIndex(it, nextIdx));
                value.setText(labelFor(it));
            });

            btnNext.setOnClickListener(v -> {
                if (it.options == null || it.options.length == 0) return;
                int idx = currentIndex(it);
                int len = it.options.length;
                // Steps forward with wrap-around: from the last of 3 options (position 2), (2 + 1)
                // % 3 = 0.
                int nextIdx = (idx < 0) ? 0 : ((idx + 1) % len);
                manager.applyChange(it.index, valueForIndex(it, nextIdx));
                value.setText(labelFor(it));
            });
        }
    }
}
