/*
 * Carries the data for one inventory slot: item type, amount, use status, a 3D snapshot
 * description (model id, x/y/z, zoom), caption and info text, a vehicle number, and an optional
 * PNG picked through isPngOrNo and pngName.
 */
package com.solrinia.game.ui.inventory.info;

public class SlotInfo {
    public int slotId;
    public int type;
    public int amount;
    public int price;
    public int statusUse;
    public int snapshotType;
    public int modelId;
    public float x;
    public float y;
    public float z;
    public float zoom;
    public int isSlotUsed;
    public String caption;
    public String info;
    public String vehNumber;
    public int isPngOrNo;
    public String pngName;
    public String vovaeubokAmount = "";

    /**
     * price is not a parameter, so it stays 0 until assigned. vovaeubokAmount keeps its
     * empty-string default, never null, until assigned.
     */
    public SlotInfo(int slotId, int type, int amount, int statusUse, int snapshotType, int modelId, float x, float y, float z, float zoom, int isSlotUsed, String caption, String info, String vehNumber, int isPngOrNo, String pngName) {
        this.slotId = slotId;
        this.amount = amount;
        this.type = type;
        this.statusUse = statusUse;
        this.snapshotType = snapshotType;
        this.modelId = modelId;
        this.x = x;
        this.y = y;
        this.z = z;
        this.zoom = zoom;
        this.isSlotUsed = isSlotUsed;
        this.caption = caption;
        this.info = info;
        this.vehNumber = vehNumber;
        this.isPngOrNo = isPngOrNo;
        this.pngName = pngName;
    }
}
