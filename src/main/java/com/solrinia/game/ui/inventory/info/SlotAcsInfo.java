/*
 * Holds what one accessory slot shows: a model id and snapshot type, the x/y/z offsets and zoom,
 * and caption and info text. isSlotUsed is 0 until something sets it.
 */
package com.solrinia.game.ui.inventory.info;

import android.util.Log;

public class SlotAcsInfo {
    public int slotId;
    public int snapshotType;
    public int modelId;
    public float x;
    public float y;
    public float z;
    public float zoom;
    public String caption;
    public String info;
    public int isSlotUsed = 0;

    public SlotAcsInfo(int slotId, int snapshotType, int modelId, float x, float y, float z, float zoom, String caption, String info) {
        this.slotId = slotId;
        this.snapshotType = snapshotType;
        this.modelId = modelId;
        this.x = x;
        this.y = y;
        this.z = z;
        this.zoom = zoom;
        this.caption = caption;
        this.info = info;
    }

    /**
     * Logs the slot id under tag AXL twice, once with the incoming value and once with the stored
     * value, so both lines show the same number.
     */
    public void setIsSlotUsed(int isSlotUsed) {
        Log.d("AXL", "setIsSlotUsed 1 " + isSlotUsed + " accslot: " + slotId);
        this.isSlotUsed = isSlotUsed;
        Log.d("AXL", "setIsSlotUsed 2 " + this.isSlotUsed + " accslot: " + slotId);
    }
}
