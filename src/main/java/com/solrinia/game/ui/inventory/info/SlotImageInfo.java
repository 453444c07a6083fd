/*
 * Groups the three views that draw one slot (background layout, image and text) so they can be
 * passed around and updated together.
 */
package com.solrinia.game.ui.inventory.info;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SlotImageInfo {
    public ConstraintLayout background;
    public ImageView image;
    public TextView text;

    public SlotImageInfo(ConstraintLayout background, ImageView image, TextView text) {
        this.background = background;
        this.image = image;
        this.text = text;
    }
}
