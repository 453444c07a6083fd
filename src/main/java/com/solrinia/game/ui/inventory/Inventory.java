/*
 * Drives an in-game inventory screen on Android: a paged grid of twenty item cells over a larger
 * slot model, ten accessory cells, an item info panel and status labels. updateSlotsInfo and
 * updateAcsSlotsInfo write slot data into mSlots and mAcsSlots. That data reaches the views only
 * when either method is called with -1, which redraws the current page or the accessory cells from
 * SnapShotHelper renders or drawable resources. Taps drive a small selection state machine kept in
 * shared int fields. A finished move, use, divide, combine or close is reported through the native
 * sendInfoButtonActions as an Actions ordinal with a source and a target slot. show must run
 * before any slot update, because it sizes mSlots and fills the ten accessory entries.
 */
package com.solrinia.game.ui.inventory;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrinia.game.R;
import com.solrinia.game.ui.inventory.info.SlotAcsInfo;
import com.solrinia.game.ui.inventory.info.SlotImageInfo;
import com.solrinia.game.ui.inventory.info.SlotInfo;
import com.solrinia.game.util.SnapShotHelper;
import com.solrinia.game.util.Utils;
import com.nvidia.devtech.NvEventQueueActivity;

import java.util.ArrayList;

/**
 * One instance owns one inflated copy of inventory_layout for the given Activity, and every
 * listener and render callback reads and writes this instance's fields. Android views may only be
 * touched on the main thread, which is why each render callback below hops back through
 * runOnUiThread before setting a bitmap.
 */
public class Inventory {
    /**
     * Root of the inflated layout. show attaches it to mRenderMoreViews and hide's delayed post
     * detaches it; both check getParent first, so the view is never added to two parents.
     */
    private View inflatedView;

    /**
     * These ordinals are shared as plain ints. Slot render types store them and SnapShotHelper
     * receives them, so reordering the constants changes what every stored value means. Number
     * plates are ordinal 4, the value the rotation checks compare snapshotType with.
     */
    enum TypesRender {
        TYPE_RENDER_NONE,
        TYPE_RENDER_OBJECT,
        TYPE_RENDER_SKIN,
        TYPE_RENDER_CAR,
        TYPE_RENDER_NUMBER
    }

    /**
     * Slot type ints in mSlots are compared with these ordinals, so the order is part of the data
     * contract. Ordinal 0, TYPE_ITEMS_NONE, marks an empty slot: clearInv fills every slot with
     * type 0, and the cell tap handler ignores a first tap on such a slot.
     */
    enum Types {
        TYPE_ITEMS_NONE,
        TYPE_ITEMS_SKINS,
        TYPE_ITEMS_ACCESSORIES,
        TYPE_ITEMS_INVENTORY,
        TYPE_ITEMS_VEHICLE_TUNE,
        TYPE_ITEMS_VEHICLE_NUMBER,
        TYPE_ITEMS_SIM_CARD,
    }

    /**
     * The ordinal is the action int handed to the native sendInfoButtonActions together with a
     * source and a target slot, so inserting or reordering constants changes the values the native
     * side receives. ACTION_CLOSE is always sent with both slots 0.
     */
    enum Actions {
        ACTION_USE_INV, // Надеть скин, или используем обычный предмет
        ACTION_USE_ACS, // Снять с себя скин/аксы
        ACTION_MOVE_ONLY_INV,
        ACTION_MOVE_ONLY_ACS,
        ACTION_MOVE_INV_TO_ACS,
        ACTION_MOVE_ACS_TO_INV,
        ACTION_DIVIDE, // Разделить
        ACTION_COMBINE, // Объединить
        ACTION_CLOSE, // Действие о закрытии инвентаря
    }

    /**
     * The twenty on-screen cells, each with a background layout, an image and an amount label.
     * They are reused for every page: cell k shows model slot k + (page - 1) * 20.
     */
    public ArrayList<SlotImageInfo> mSlotsImages = new ArrayList<>();
    /**
     * Full slot model with one SlotInfo per slot, rebuilt by clearInv with maxSlots empty entries.
     * updateSlotsInfo replaces entries with set, so ids must lie in 0..maxSlots-1.
     */
    public ArrayList<SlotInfo> mSlots = new ArrayList<>();

    /**
     * Ten accessory models refilled by clearAcs. changeAcs always walks indexes 0 to 9, so this
     * list must hold ten entries before it runs.
     */
    public ArrayList<SlotAcsInfo> mAcsSlots = new ArrayList<>();

    /**
     * Accessory images and backgrounds are filled in the same layout order (8, 10, 9, 4, 7, 3, 6,
     * 2, 5, 1). Index i in these two lists and in mAcsSlots therefore names the same on-screen
     * accessory cell.
     */
    public ArrayList<ImageView> mSlotsAcsImage = new ArrayList<>();
    public ArrayList<ConstraintLayout> mSlotsAcsBg = new ArrayList<>();

    /**
     * Set by show through defaultValues. maxPages bounds the right arrow, and maxSlots decides
     * which cells on the last page are live.
     */
    private int maxPages = 0, maxSlots = 0;
    /**
     * Main-looper handler that carries hide's delayed detach, so the removal runs on the UI thread
     * after the fade.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Current page, 1-based. It is 1 after defaultValues, and the arrows keep it within
     * 1..maxPages. Every cell index is offset by (page - 1) * 20 to reach the model slot.
     */
    private int page;

    private boolean bShow;

    private final ConstraintLayout mInputLayout; // Основное вью инвентаря.

    private ConstraintLayout mInfoLayout; // При выборе предмета, и для аксов

    private ImageView mSkinImage;
    private ImageView mArrowLeft, mArrowRight;
    private TextView mPageText;

    private TextView mHPText, mSatietyText, mHungerText, mDonateText, mMoneyText;

    private ImageView mInventoryClose;

    private ConstraintLayout mSlotsLayout;

    private ImageView mInfoBitmap; // Вложено в mInfoLayout
    private TextView mInfoCaption; // Вложено в mInfoLayout

    private TextView mInfoInformation; // Вложено в mInfoLayout

    private Button mButtonUse; // Вложено в mInfoLayout

    private View mButtonDivide, mButtonCombine;

    /**
     * iSlot is the picked model slot, already page-adjusted. iSlotAcs is the picked accessory
     * index, and iAction is the pending Actions ordinal or -1. iSlotItemName records which list
     * the open info panel shows (1 for an inventory slot, 2 for an accessory) and selects the
     * action that mButtonUse sends.
     */
    private int iSlot = 0, iSlotAcs = 0, iAction = -1, iSlotItemName = 0;
    /**
     * Selection state shared by all tap handlers. bIsStartedSelection is 0 with nothing picked, 1
     * after picking an inventory slot and 2 after pressing combine. bIsStartedSelectionAcs is 1
     * after picking an accessory. Every completed action resets both to 0.
     */
    private int bIsStartedSelection = 0, bIsStartedSelectionAcs = 0;

    private Activity activity;

    public ConstraintLayout getInputLayout() {
        return  mInputLayout;
    }

    /**
     * Returns on null; otherwise it sets the drawable to null so the view drops its current image
     * before a new one is set or the screen closes.
     */
    private static void safeRecycleImageView(ImageView imageView) {
        if (imageView == null)
            return;

        imageView.setImageDrawable(null);
    }

    /**
     * Builds the whole view tree and wires every listener once; nothing is sent or rendered here.
     * The slot models stay empty until show calls defaultValues.
     */
    public Inventory(Activity activity) {
        this.activity = activity;

        inflatedView  = activity
                .getLayoutInflater()
                .inflate(R.layout.inventory_layout, null, false);

        mInputLayout = inflatedView.findViewById(R.id.main_layout);

        mSkinImage = mInputLayout.findViewById(R.id.skin_image);

        // The skin preview starts fully transparent and stays that way until setSkin's render
        // arrives and fades it in.
        mSkinImage.clearAnimation();
        mSkinImage.setAlpha(0f);

        mArrowLeft = mInputLayout.findViewById(R.id.inv_arrow_left);
        mArrowRight = mInputLayout.findViewById(R.id.inv_arrow_right);

        mPageText = mInputLayout.findViewById(R.id.inv_page_text);

        {
            mInfoLayout = mInputLayout.findViewById(R.id.inventory_info_layout);

            mInfoBitmap = mInfoLayout.findViewById(R.id.info_bitmap);

            mInfoCaption = mInfoLayout.findViewById(R.id.info_caption);

            mInfoInformation = mInfoLayout.findViewById(R.id.info_information);

            mButtonUse = mInfoLayout.findViewById(R.id.button_use);
            mButtonDivide = mInfoLayout.findViewById(R.id.button_divide);
            mButtonCombine = mInfoLayout.findViewById(R.id.button_combine);
        }

        mHPText = mInputLayout.findViewById(R.id.hp_text);
        mSatietyText = mInputLayout.findViewById(R.id.satiety_text);
        mHungerText = mInputLayout.findViewById(R.id.hunger_text);

        mDonateText = mInputLayout.findViewById(R.id.inventory_donate_text);
        mMoneyText = mInputLayout.findViewById(R.id.inventory_money_text);

        // Sends the command text through sendClick and leaves the inventory open, unlike the menu
        // icons further down, which close it first.
        mInputLayout.findViewById(R.id.inventory_button_donate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NvEventQueueActivity.getInstance().sendClick("/donatedialog");
            }
        });

        mSlotsLayout = mInputLayout.findViewById(R.id.slots_full_layout);

        {
            // Cells are added in on-screen order 1 to 20. The list index is the cell index used in
            // every page offset, so this order must match the layout.
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout7), mInputLayout.findViewById(R.id.snapshot_item_1), mInputLayout.findViewById(R.id.snapshot_amount_1)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout8), mInputLayout.findViewById(R.id.snapshot_item_2), mInputLayout.findViewById(R.id.snapshot_amount_2)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout9), mInputLayout.findViewById(R.id.snapshot_item_3), mInputLayout.findViewById(R.id.snapshot_amount_3)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout10), mInputLayout.findViewById(R.id.snapshot_item_4), mInputLayout.findViewById(R.id.snapshot_amount_4)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout11), mInputLayout.findViewById(R.id.snapshot_item_5), mInputLayout.findViewById(R.id.snapshot_amount_5)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout12), mInputLayout.findViewById(R.id.snapshot_item_6), mInputLayout.findViewById(R.id.snapshot_amount_6)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout13), mInputLayout.findViewById(R.id.snapshot_item_7), mInputLayout.findViewById(R.id.snapshot_amount_7)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout14), mInputLayout.findViewById(R.id.snapshot_item_8), mInputLayout.findViewById(R.id.snapshot_amount_8)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout15), mInputLayout.findViewById(R.id.snapshot_item_9), mInputLayout.findViewById(R.id.snapshot_amount_9)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout16), mInputLayout.findViewById(R.id.snapshot_item_10), mInputLayout.findViewById(R.id.snapshot_amount_10)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout17), mInputLayout.findViewById(R.id.snapshot_item_11), mInputLayout.findViewById(R.id.snapshot_amount_11)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout18), mInputLayout.findViewById(R.id.snapshot_item_12), mInputLayout.findViewById(R.id.snapshot_amount_12)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout19), mInputLayout.findViewById(R.id.snapshot_item_13), mInputLayout.findViewById(R.id.snapshot_amount_13)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout20), mInputLayout.findViewById(R.id.snapshot_item_14), mInputLayout.findViewById(R.id.snapshot_amount_14)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout21), mInputLayout.findViewById(R.id.snapshot_item_15), mInputLayout.findViewById(R.id.snapshot_amount_15)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout22), mInputLayout.findViewById(R.id.snapshot_item_16), mInputLayout.findViewById(R.id.snapshot_amount_16)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout23), mInputLayout.findViewById(R.id.snapshot_item_17), mInputLayout.findViewById(R.id.snapshot_amount_17)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout24), mInputLayout.findViewById(R.id.snapshot_item_18), mInputLayout.findViewById(R.id.snapshot_amount_18)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout25), mInputLayout.findViewById(R.id.snapshot_item_19), mInputLayout.findViewById(R.id.snapshot_amount_19)));
            mSlotsImages.add(new SlotImageInfo(mInputLayout.findViewById(R.id.constraintLayout26), mInputLayout.findViewById(R.id.snapshot_item_20), mInputLayout.findViewById(R.id.snapshot_amount_20)));
        }

        // slotIndex is copied on each pass so each listener keeps its own cell number. Amount
        // labels start hidden until changePage decides to show them.
        for (int i = 0; i < mSlotsImages.size(); i++) {
            int slotIndex = i;
            mSlotsImages.get(i).text.setVisibility(View.INVISIBLE);
            mSlotsImages.get(i).image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An accessory pick takes priority: while one is active, any cell tap sends
                    // ACTION_MOVE_ACS_TO_INV (the else branch below). Otherwise the inventory
                    // selection state decides what the tap does.
                    if (bIsStartedSelectionAcs == 0) {
                        // First tap on a non-empty slot remembers it, highlights the cell and arms
                        // a move. Example: cell 3 on page 2 picks model slot 3 + (2 - 1) * 20 =
                        // 23. A first tap on an empty slot does nothing.
                        if (bIsStartedSelection == 0 && mSlots.get(slotIndex + ((page - 1) * 20)).type != Types.TYPE_ITEMS_NONE.ordinal()) {
                            iSlot = slotIndex + ((page - 1) * 20);
                            bIsStartedSelection = 1;
                            mSlotsImages.get(slotIndex).background.setBackgroundResource(R.drawable.ic_inv_infobg_clicked);
                            iAction = Actions.ACTION_MOVE_ONLY_INV.ordinal();
                        } else if (bIsStartedSelection == 1) {
                            // A second tap on a different slot sends the pending move as (action,
                            // from, to), also while the info panel is open. A second tap on the
                            // same slot opens the info panel instead.
                            if (iSlot != slotIndex + ((page - 1) * 20)) {
                                sendInfoButtonActions(Actions.ACTION_MOVE_ONLY_INV.ordinal(), iSlot,slotIndex + ((page - 1) * 20));
                                iAction = -1;
                                bIsStartedSelectionAcs = 0;
                                bIsStartedSelection = 0;
                            } else {
                                iAction = -1;
                                if (iAction == -1 &&  mSlots.get(slotIndex + ((page - 1) * 20)).type != Types.TYPE_ITEMS_NONE.ordinal()) {
                                    if (mSlots.get(slotIndex + ((page - 1) * 20)).isSlotUsed == 1) {
                                        mSlotsImages.get(slotIndex).background.setBackgroundResource(R.drawable.ic_inv_slot_used);
                                    } else {
                                        mSlotsImages.get(slotIndex).background.setBackgroundResource(R.drawable.ic_inv_slot);
                                    }

                                    // Items with isPngOrNo 0 are rendered by SnapShotHelper from
                                    // the slot's render type, model, position, zoom and plate
                                    // text. The bitmap is set on the main thread when the callback
                                    // fires, so the panel may open before its image appears.
                                    if (mSlots.get(slotIndex + ((page - 1) * 20)).isPngOrNo == 0) {
                                        NvEventQueueActivity.getInstance().getSnapShotHelper().RequestSnapShot(
                                                mSlots.get(slotIndex + ((page - 1) * 20)).snapshotType, // Тип рендера
                                                mSlots.get(slotIndex + ((page - 1) * 20)).modelId, // Модель объекта
                                                0,
                                                0,
                                                mSlots.get(slotIndex + ((page - 1) * 20)).x, // X
                                                mSlots.get(slotIndex + ((page - 1) * 20)).y, // Y
                                                mSlots.get(slotIndex + ((page - 1) * 20)).z, // Z
                                                mSlots.get(slotIndex + ((page - 1) * 20)).zoom, // Размер
                                                0,
                                                0,
                                                mSlots.get(slotIndex + ((page - 1) * 20)).vehNumber,
                                                0,
                                                new SnapShotHelper.SnapShotListener() {
                                                    @Override
                                                    public void OnRenderComplete(Bitmap renderBitmap, int renderPage, int renderNumber) {
                                                        activity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                safeRecycleImageView(mInfoBitmap);
                                                                mInfoBitmap.setImageBitmap(renderBitmap);
                                                            }
                                                        });
                                                    }
                                                }
                                        );
                                    } else {
                                        // Drawable items look up a resource id by the slot's
                                        // pngName among this package's drawables and show it
                                        // directly, with no render request.
                                        Log.d("AXL", "is png");
                                        safeRecycleImageView(mInfoBitmap);

                                        int resourceId = activity.getResources().getIdentifier(mSlots.get(slotIndex + ((page - 1) * 20)).pngName,
                                                "drawable", activity.getPackageName());

                                        mInfoBitmap.setImageResource(resourceId);
                                    }

                                    // Rendered images are shown turned 180 degrees, except number
                                    // plates and drawable items, which stay at 0. changePage
                                    // applies the same rule to the grid cells.
                                    if (mSlots.get(slotIndex + ((page - 1) * 20)).snapshotType != TypesRender.TYPE_RENDER_NUMBER.ordinal() && mSlots.get(slotIndex + ((page - 1) * 20)).isPngOrNo == 0) {
                                        mInfoBitmap.setRotation(180);
                                    } else {
                                        mInfoBitmap.setRotation(0);
                                    }


                                    // Caption and info pass through Utils.getStringWithColors and
                                    // then Html.fromHtml, so their colour markup becomes styled
                                    // text.
                                    mInfoCaption.setText(Html.fromHtml(Utils.getStringWithColors(mSlots.get(slotIndex + ((page - 1) * 20)).caption)));
                                    mInfoInformation.setText(Html.fromHtml(Utils.getStringWithColors(mSlots.get(slotIndex + ((page - 1) * 20)).info)));

                                    // Divide and combine are offered only for TYPE_ITEMS_INVENTORY
                                    // slots; for every other type both buttons are GONE.
                                    if (mSlots.get(slotIndex + ((page - 1) * 20)).type == Types.TYPE_ITEMS_INVENTORY.ordinal()) {
                                        mButtonDivide.setVisibility(View.VISIBLE);
                                        mButtonCombine.setVisibility(View.VISIBLE);
                                    } else {
                                        mButtonDivide.setVisibility(View.GONE);
                                        mButtonCombine.setVisibility(View.GONE);
                                    }

                                    // The button label depends only on statusUse: 0 gives the
                                    // label for using the item, and any other value gives the
                                    // label for taking it off. The action sent is ACTION_USE_INV
                                    // either way.
                                    if (mSlots.get(slotIndex + ((page - 1) * 20)).statusUse == 0) {
                                        mButtonUse.setText("ИСПОЛЬЗОВАТЬ");
                                    } else {
                                        mButtonUse.setText("СНЯТЬ");
                                    }

                                    mInfoLayout.setVisibility(View.VISIBLE);

                                    // Marks the panel as showing an inventory slot, so mButtonUse
                                    // sends ACTION_USE_INV with iSlot.
                                    iSlotItemName = 1;
                                }
                            }
                        } else if (bIsStartedSelection == 2) {
                            // State 2 comes from the combine button. The next cell tap sends the
                            // pending iAction from iSlot to the tapped slot and clears the
                            // selection. Example: combine armed on slot 5, then a tap on cell 3 of
                            // page 2, sends (ACTION_COMBINE, 5, 23).
                            if (iAction != Actions.ACTION_DIVIDE.ordinal()) {
                                sendInfoButtonActions(iAction, iSlot, slotIndex + ((page - 1) * 20));
                                iAction = -1;
                                bIsStartedSelectionAcs = 0;
                                bIsStartedSelection = 0;
                            }
                        }
                    } else {
                        // Accessory-to-inventory move: the source is the picked accessory index
                        // and the target is the tapped model slot. Afterwards the accessory cell's
                        // highlight is reset to the used or plain background according to its
                        // isSlotUsed.
                        iAction = Actions.ACTION_MOVE_ACS_TO_INV.ordinal();
                        sendInfoButtonActions(iAction, iSlotAcs,slotIndex +  ((page - 1) * 20));
                        bIsStartedSelectionAcs = 0;
                        bIsStartedSelection = 0;

                        if (mAcsSlots.get(iSlotAcs).isSlotUsed == 1) {
                            mSlotsAcsBg.get(iSlotAcs).setBackgroundResource(R.drawable.ic_inv_slot_used);
                        } else {
                            mSlotsAcsBg.get(iSlotAcs).setBackgroundResource(R.drawable.ic_inv_slot);
                        }
                    }
                }
            });
        }

        mButtonUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the use action for whichever list the open panel came from; with
                // iSlotItemName 0 the tap does nothing. The panel is hidden and both selections
                // are cleared, while iSlotItemName keeps its value.
                if (iSlotItemName == 1) {
                    sendInfoButtonActions(Actions.ACTION_USE_INV.ordinal(), iSlot, 0);
                    mInfoLayout.setVisibility(View.INVISIBLE);
                    bIsStartedSelection = 0;
                    bIsStartedSelectionAcs = 0;
                } else if (iSlotItemName == 2) {
                    sendInfoButtonActions(Actions.ACTION_USE_ACS.ordinal(), iSlotAcs, 0);
                    mInfoLayout.setVisibility(View.INVISIBLE);
                    bIsStartedSelection = 0;
                    bIsStartedSelectionAcs = 0;
                }
            }
        });

        mButtonDivide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Divide needs no target cell: ACTION_DIVIDE is sent for iSlot with target 0 at
                // once, and the selection is cleared.
                iAction = Actions.ACTION_DIVIDE.ordinal();

                mInfoLayout.setVisibility(View.INVISIBLE);

                sendInfoButtonActions(iAction, iSlot, 0);
                iAction = -1;
                bIsStartedSelection = 0;
                bIsStartedSelectionAcs = 0;
            }
        });

        mButtonCombine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Combine only arms state 2 with iAction set and hides the panel. The next
                // inventory cell tap sends ACTION_COMBINE from iSlot to that cell.
                iAction = Actions.ACTION_COMBINE.ordinal();
                mInfoLayout.setVisibility(View.INVISIBLE);
                bIsStartedSelection = 2;
            }
        });

        {
            // The list position, not the number in the view id, is the accessory index sent to the
            // native side and used in mAcsSlots. For example, acs_slot_8 is index 0 and acs_slot_1
            // is index 9.
            mSlotsAcsImage.add(mInputLayout.findViewById(R.id.acs_slot_8));
            mSlotsAcsImage.add(mInputLayout.findViewById(R.id.acs_slot_10));
            mSlotsAcsImage.add(mInputLayout.findViewById(R.id.acs_slot_9));
            mSlotsAcsImage.add(mInputLayout.findViewById(R.id.acs_slot_4));
            mSlotsAcsImage.add(mInputLayout.findViewById(R.id.acs_slot_7));
            mSlotsAcsImage.add(mInputLayout.findViewById(R.id.acs_slot_3));
            mSlotsAcsImage.add(mInputLayout.findViewById(R.id.acs_slot_6));
            mSlotsAcsImage.add(mInputLayout.findViewById(R.id.acs_slot_2));
            mSlotsAcsImage.add(mInputLayout.findViewById(R.id.acs_slot_5));
            mSlotsAcsImage.add(mInputLayout.findViewById(R.id.acs_slot_1));
        }

        // These handlers read mSlotsAcsBg only when tapped, so filling that list after this loop
        // works as long as it happens before any tap.
        for (int i = 0; i < mSlotsAcsImage.size(); i++) {
            int slotIndex = i;
            mSlotsAcsImage.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bIsStartedSelectionAcs == 0) {
                        // With an inventory slot picked, tapping an accessory cell sends
                        // ACTION_MOVE_INV_TO_ACS from iSlot to this accessory index and clears the
                        // selection.
                        if (bIsStartedSelection == 1) {
                            iAction = Actions.ACTION_MOVE_INV_TO_ACS.ordinal();

                            sendInfoButtonActions(iAction, iSlot, slotIndex);

                            bIsStartedSelection = 0;
                            bIsStartedSelectionAcs = 0;

                            iAction = -1;
                        } else {
                            // With nothing picked, only occupied accessory cells (isSlotUsed not
                            // 0) can be picked; a tap on an empty one changes nothing.
                            if (mAcsSlots.get(slotIndex).isSlotUsed != 0) {
                                bIsStartedSelectionAcs = 1;
                                bIsStartedSelection = 0;

                                iAction = Actions.ACTION_MOVE_ONLY_ACS.ordinal();
                                iSlotAcs = slotIndex;

                                mSlotsAcsBg.get(slotIndex).setBackgroundResource(R.drawable.ic_inv_infobg_clicked);
                            }
                        }
                    } else {
                        // With an accessory slot already picked, tapping a different one sends
                        // ACTION_MOVE_ONLY_ACS between the two, also while its info panel is open.
                        // Tapping the same one opens its info panel, whose button always reads
                        // "СНЯТЬ".
                        if (iSlotAcs != slotIndex) {
                            sendInfoButtonActions(Actions.ACTION_MOVE_ONLY_ACS.ordinal(), iSlotAcs, slotIndex);
                            iAction = -1;
                            bIsStartedSelectionAcs = 0;
                            bIsStartedSelection = 0;
                        } else {
                            iAction = -1;
                            if (iAction == -1) {
                                // The picked cell's highlight is reset first. An occupied cell
                                // then gets its render and info panel, with iSlotItemName 2 so the
                                // use button sends ACTION_USE_ACS for iSlotAcs. Accessory renders
                                // pass no plate text and are always turned 180 degrees.
                                if (mAcsSlots.get(slotIndex).isSlotUsed == 1) {
                                    mSlotsAcsBg.get(slotIndex).setBackgroundResource(R.drawable.ic_inv_slot_used);
                                    NvEventQueueActivity.getInstance().getSnapShotHelper().RequestSnapShot(
                                            mAcsSlots.get(slotIndex).snapshotType, // Тип рендера
                                            mAcsSlots.get(slotIndex).modelId, // Модель объекта
                                            0,
                                            0,
                                            mAcsSlots.get(slotIndex).x, // X
                                            mAcsSlots.get(slotIndex).y, // Y
                                            mAcsSlots.get(slotIndex).z, // Z
                                            mAcsSlots.get(slotIndex).zoom, // Размер
                                            0,
                                            0,
                                            "",
                                            0,
                                            new SnapShotHelper.SnapShotListener() {
                                                @Override
                                                public void OnRenderComplete(Bitmap renderBitmap, int renderPage, int renderNumber) {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            safeRecycleImageView(mInfoBitmap);
                                                            mInfoBitmap.setImageBitmap(renderBitmap);
                                                        }
                                                    });
                                                }
                                            }
                                    );
                                    mInfoBitmap.setRotation(180);

                                    mInfoCaption.setText(Html.fromHtml(Utils.getStringWithColors(mAcsSlots.get(slotIndex).caption)));
                                    mInfoInformation.setText(Html.fromHtml(Utils.getStringWithColors(mAcsSlots.get(slotIndex).info)));

                                    mButtonUse.setText("СНЯТЬ");
                                    mButtonDivide.setVisibility(View.GONE);
                                    mButtonCombine.setVisibility(View.GONE);

                                    mInfoLayout.setVisibility(View.VISIBLE);

                                    iSlotItemName = 2;
                                } else {
                                    mSlotsAcsBg.get(slotIndex).setBackgroundResource(R.drawable.ic_inv_slot);
                                }
                            }
                        }
                    }
                }
            });
        }

        {
            mSlotsAcsBg.add(mInputLayout.findViewById(R.id.acs_slot_layout_8));
            mSlotsAcsBg.add(mInputLayout.findViewById(R.id.acs_slot_layout_10));
            mSlotsAcsBg.add(mInputLayout.findViewById(R.id.acs_slot_layout_9));
            mSlotsAcsBg.add(mInputLayout.findViewById(R.id.acs_slot_layout_4));
            mSlotsAcsBg.add(mInputLayout.findViewById(R.id.acs_slot_layout_7));
            mSlotsAcsBg.add(mInputLayout.findViewById(R.id.acs_slot_layout_3));
            mSlotsAcsBg.add(mInputLayout.findViewById(R.id.acs_slot_layout_6));
            mSlotsAcsBg.add(mInputLayout.findViewById(R.id.acs_slot_layout_2));
            mSlotsAcsBg.add(mInputLayout.findViewById(R.id.acs_slot_layout_5));
            mSlotsAcsBg.add(mInputLayout.findViewById(R.id.acs_slot_layout_1));
        }

        mArrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrows move within 1..maxPages, update the "page/maxPages" label (for
                // example "2/3") and redraw. A selection made on another page survives the change,
                // because iSlot holds the absolute slot index.
                if (page > 1) {
                    page--;
                    mPageText.setText(page + "/" + maxPages);
                    changePage(page);
                }
            }
        });

        mArrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (page < maxPages){
                    page++;
                    mPageText.setText(page + "/" + maxPages);
                    changePage(page);
                }
            }
        });

        mInventoryClose = mInputLayout.findViewById(R.id.inventory_close);
        mInventoryClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon works in two steps. With the info panel open, it only hides the
                // panel and clears the selection. Otherwise it sends ACTION_CLOSE with slots 0 and
                // calls the native hideInventory.
                if (mInfoLayout.getVisibility() == View.VISIBLE) {
                    bIsStartedSelectionAcs = 0;
                    bIsStartedSelection = 0;

                    mInfoLayout.setVisibility(View.GONE);
                } else {
                    sendInfoButtonActions(Actions.ACTION_CLOSE.ordinal(), 0, 0);
                    hideInventory();
                }
            }
        });

        // Each menu icon does three things in order: it sends ACTION_CLOSE, sends its command
        // through sendClick, then calls hideInventory.
        mInputLayout.findViewById(R.id.imageView49).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInfoButtonActions(Actions.ACTION_CLOSE.ordinal(), 0, 0);
                NvEventQueueActivity.getInstance().sendClick("/mm");
                hideInventory();
            }
        });

        mInputLayout.findViewById(R.id.imageView50).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInfoButtonActions(Actions.ACTION_CLOSE.ordinal(), 0, 0);
                NvEventQueueActivity.getInstance().sendClick("/gps");
                hideInventory();
            }
        });

        mInputLayout.findViewById(R.id.imageView51).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInfoButtonActions(Actions.ACTION_CLOSE.ordinal(), 0, 0);
                NvEventQueueActivity.getInstance().sendClick("/cars");
                hideInventory();
            }
        });

        mInputLayout.findViewById(R.id.imageView52).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInfoButtonActions(Actions.ACTION_CLOSE.ordinal(), 0, 0);
                NvEventQueueActivity.getInstance().sendClick("/quest");
                hideInventory();
            }
        });

        mInputLayout.findViewById(R.id.imageView53).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInfoButtonActions(Actions.ACTION_CLOSE.ordinal(), 0, 0);
                NvEventQueueActivity.getInstance().sendClick("/fammenu");
                hideInventory();
            }
        });

        mInputLayout.findViewById(R.id.imageView54).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInfoButtonActions(Actions.ACTION_CLOSE.ordinal(), 0, 0);
                NvEventQueueActivity.getInstance().sendClick("/donate");
                hideInventory();
            }
        });

        bShow = false;
    }

    /**
     * Resets to page 1 with the given counts, rebuilds both models empty and clears the cell
     * views. No slot is drawn here; drawing happens in changePage, which updateSlotsInfo triggers
     * with id -1. Example: pages 3 and slots 50 give the label "1/3" and 50 empty model slots.
     */
    public void defaultValues(int pages, int slots) {
        /* DEFAULT VALUES */
        page = 1;
        maxPages = pages;
        maxSlots = slots;

        clearInv();
        clearAcs();
        mPageText.setText(1 + "/" + maxPages);
    }

    /**
     * Order matters: the models are reset before the view is attached, any stale parent is
     * removed, and queued handler work is cancelled before addView. The layout then fades from
     * alpha 0 to 1 over 250 ms.
     */
    public void show(int pages, int slots) {
        /* DEFAULT VALUES */
        defaultValues(pages, slots);

        if(inflatedView.getParent() != null)
            ((ViewGroup)inflatedView.getParent()).removeView(inflatedView);
        // A removal that a hide() within the last 250 ms has posted would detach it again.
        mUiHandler.removeCallbacksAndMessages(null);

        NvEventQueueActivity.getInstance().mRenderMoreViews.addView(inflatedView);

        getInputLayout().clearAnimation();
        // Alpha is set to 0 and the view made visible before animating, because hide's fade leaves
        // it GONE.
        getInputLayout().setAlpha(0f);
        getInputLayout().setVisibility(View.VISIBLE);
        getInputLayout().animate()
                .alpha(1f)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        getInputLayout().setVisibility(View.VISIBLE);
                    }
                });

        bShow = true;
    }

    /**
     * Fades out over 250 ms. The view is detached by a main-thread post after the same 250 ms, so
     * it stays attached until the fade has run. The selection state, the info panel and all slot
     * images are reset right away.
     */
    public void hide() {
        getInputLayout().clearAnimation();
        getInputLayout().setAlpha(1f);
        getInputLayout().setVisibility(View.VISIBLE);
        getInputLayout().animate()
                .alpha(0f)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        getInputLayout().setVisibility(View.GONE);
                    }
                });

        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inflatedView.getParent() != null) {
                    ((ViewGroup) inflatedView.getParent()).removeView(inflatedView);
                }
            }
        }, 250);

        bShow = false;

        // Clearing the selection and the info panel here means the next show starts with nothing
        // picked.
        iAction = -1;
        bIsStartedSelection = 0;
        bIsStartedSelectionAcs = 0;
        mInfoLayout.setVisibility(View.GONE);

        for (int i = 0; i < mSlotsAcsBg.size(); i++) {
            mSlotsAcsBg.get(i).setBackgroundResource(R.drawable.ic_inv_slot);
        }

        // Grid cells also get setImageResource(0) after their drawable is cleared, leaving them
        // without an image source.
        for (int i = 0; i < mSlotsImages.size(); i++) {
            mSlotsImages.get(i).background.setBackgroundResource(R.drawable.ic_inv_slot);
            safeRecycleImageView(mSlotsImages.get(i).image);
            mSlotsImages.get(i).image.setImageResource(0);
        }

        for (int i = 0; i < mSlotsAcsImage.size(); i++) {
            safeRecycleImageView(mSlotsAcsImage.get(i));
        }

        safeRecycleImageView(mInfoBitmap);

        safeRecycleImageView(mSkinImage);
    }

    /**
     * Requests a skin render for the given model, position and zoom, with zero page arguments and
     * no plate text. When the bitmap arrives it is set on the main thread, turned 180 degrees and
     * faded to full alpha over 300 ms.
     */
    public void setSkin(int modelId, float x, float y, float z, float zoom) {
        NvEventQueueActivity.getInstance().getSnapShotHelper().RequestSnapShot(
                TypesRender.TYPE_RENDER_SKIN.ordinal(), // Тип рендера
                modelId, // Модель объекта
                0,
                0,
                x, // X
                y, // Y
                z, // Z
                zoom, // Размер
                0,
                0,
                "",
                0,
                new SnapShotHelper.SnapShotListener() {
                    @Override
                    public void OnRenderComplete(Bitmap renderBitmap, int renderPage, int renderNumber) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                safeRecycleImageView(mSkinImage);

                                mSkinImage.setImageBitmap(renderBitmap);
                                mSkinImage.setRotation(180);
                                mSkinImage.clearAnimation();
                                mSkinImage.animate().alpha(1.0f).setDuration(300);
                            }
                        });
                    }
                }
        );
    }

    /**
     * Redraws the twenty cells for one page from mSlots on the main thread. Example: page 2 gives
     * roundPage 20, so model slots 20..39 go to cells 0..19. With maxSlots 35, cells 15..19 become
     * unused.
     */
    private void changePage(int page) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int roundPage = (page - 1) * 20;

                for(int i = roundPage; i < roundPage + 20; i++) {
                    // Cells past maxSlots on the last page get the unused background and no label,
                    // and are made non-clickable, so their tap handlers never index beyond mSlots.
                    if (i < maxSlots) {
                        mSlotsImages.get(i - roundPage).image.setClickable(true);
                        // Used slots get an image. Slots that are in range but unused are cleared
                        // and given the plain background.
                        if (mSlots.get(i).isSlotUsed == 1) {
                            if (mSlots.get(i).isPngOrNo == 0) {
                                // newIndex keeps this pass's slot for the callback, which uses it
                                // with roundPage to find the cell. The request also passes
                                // isSlotUsed and the current page.
                                int newIndex = i;
                                NvEventQueueActivity.getInstance().getSnapShotHelper().RequestSnapShot(
                                        mSlots.get(i).snapshotType, // Тип рендера
                                        mSlots.get(i).modelId, // Модель объекта
                                        0,
                                        0,
                                        mSlots.get(i).x, // X
                                        mSlots.get(i).y, // Y
                                        mSlots.get(i).z, // Z
                                        mSlots.get(i).zoom, // Размер
                                        mSlots.get(i).isSlotUsed,
                                        Inventory.this.page,
                                        mSlots.get(i).vehNumber,
                                        0,
                                        new SnapShotHelper.SnapShotListener() {
                                            @Override
                                            public void OnRenderComplete(Bitmap renderBitmap, int renderPage, int renderNumber) {
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Renders finish later. The bitmap is placed only if
                                                        // the current page equals renderNumber and the slot
                                                        // is still used; otherwise it is dropped, so a
                                                        // result for another page or an emptied slot does
                                                        // not land in a reused cell. For rendered slots the
                                                        // used background is set only here.
                                                        if (Inventory.this.page == renderNumber && mSlots.get(newIndex).isSlotUsed == 1) {
                                                            ImageView targetImageView = mSlotsImages.get(newIndex - roundPage).image;
                                                            safeRecycleImageView(targetImageView);
                                                            targetImageView.setImageBitmap(renderBitmap);
                                                            mSlotsImages.get(newIndex - roundPage).background.setBackgroundResource(R.drawable.ic_inv_slot_used);
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                );
                            } else {
                                if (mSlots.get(i).isSlotUsed == 1) {
                                    Log.d("AXL", "is png");
                                    safeRecycleImageView(mSlotsImages.get(i - roundPage).image);

                                    int resourceId = activity.getResources().getIdentifier(mSlots.get(i).pngName,
                                            "drawable", activity.getPackageName());

                                    // Drawable items get their image and used background at once,
                                    // with no render request.
                                    mSlotsImages.get(i - roundPage).image.setImageResource(resourceId);

                                    mSlotsImages.get(i - roundPage).background.setBackgroundResource(R.drawable.ic_inv_slot_used);
                                }
                            }

                            if (mSlots.get(i).snapshotType != TypesRender.TYPE_RENDER_NUMBER.ordinal() && mSlots.get(i).isPngOrNo == 0) {
                                mSlotsImages.get(i - roundPage).image.setRotation(180);
                            } else {
                                mSlotsImages.get(i - roundPage).image.setRotation(0);
                            }
                        } else {
                                safeRecycleImageView(mSlotsImages.get(i - roundPage).image);
                                mSlotsImages.get(i - roundPage).background.setBackgroundResource(R.drawable.ic_inv_slot);
                        }

                        // Label rules: a TYPE_ITEMS_INVENTORY cell shows its amount as a number
                        // when nonzero. Any other type shows "НАДЕТ" when statusUse is above 0.
                        // Otherwise the label is hidden.
                        if (mSlots.get(i).type == Types.TYPE_ITEMS_INVENTORY.ordinal()) {
                            if (mSlots.get(i).amount != 0) {
                                mSlotsImages.get(i - roundPage).text.setVisibility(View.VISIBLE);
                                mSlotsImages.get(i - roundPage).text.setText(String.valueOf(mSlots.get(i).amount));
                            } else {
                                mSlotsImages.get(i - roundPage).text.setVisibility(View.INVISIBLE);
                            }
                        } else if (mSlots.get(i).type != Types.TYPE_ITEMS_INVENTORY.ordinal()) {
                            if (mSlots.get(i).statusUse > 0) {
                                mSlotsImages.get(i - roundPage).text.setVisibility(View.VISIBLE);
                                mSlotsImages.get(i - roundPage).text.setText("НАДЕТ");
                            } else {
                                mSlotsImages.get(i - roundPage).text.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            mSlotsImages.get(i - roundPage ).text.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        safeRecycleImageView(mSlotsImages.get(i - roundPage).image);
                        mSlotsImages.get(i - roundPage).image.setClickable(false);
                        mSlotsImages.get(i - roundPage).background.setBackgroundResource(R.drawable.ic_inv_slot_unused);
                        mSlotsImages.get(i - roundPage).text.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Empties one model slot by routing zeros through updateSlotsInfo with type 0,
     * TYPE_ITEMS_NONE. The cell changes only after a later call with id -1.
     */
    public void setNullSlot(int id) {
        updateSlotsInfo(id, 0, 0, 0, 0, 0, 0, 0, "", "", 0, "");
    }

    /**
     * Replaces model slot id with a new SlotInfo built for its type, without touching any view; id
     * -1 instead redraws the current page. A type value matching no branch leaves the slot
     * unchanged. id must be below maxSlots, because set does not grow the list.
     */
    public void updateSlotsInfo(int id, int type, int amount, int modelId, float x, float y, float z, float zoom, String caption, String info, int isPngOrNo, String pngName) {
        Log.d("AXL",  "updateSlotInfo id: " + id + " caption: " + caption + " info: " + info);
        if (id != -1) {
            if (type == Types.TYPE_ITEMS_ACCESSORIES.ordinal()) {
                if (isPngOrNo == 0) {
                    Log.d("AXL", "updateSlotsInfo is not png");
                    mSlots.set(id, new SlotInfo(id, type, 0, amount, 3, modelId, x, y, z, zoom, 1, caption, info, "", 0, ""));
                } else {
                    Log.d("AXL", "updateSlotsInfo is png");
                    // Drawable items are stored with render type NONE and no model or position;
                    // only caption, info and pngName are kept, and they are shown through the
                    // resource lookup instead of a render.
                    mSlots.set(id, new SlotInfo(id, type, 0, amount, TypesRender.TYPE_RENDER_NONE.ordinal(), 0, 0, 0, 0, 0, 1, caption, info, "", 1, pngName));
                }
            } else if (type == Types.TYPE_ITEMS_SKINS.ordinal()) {
                if (isPngOrNo == 0) {
                    Log.d("AXL", "updateSlotsInfo is not png");
                    mSlots.set(id, new SlotInfo(id, type, 0, amount, TypesRender.TYPE_RENDER_SKIN.ordinal(), modelId, x, y, z, zoom,1, caption, info, "", 0, ""));
                } else {
                    Log.d("AXL", "updateSlotsInfo is png");
                    mSlots.set(id, new SlotInfo(id, type, 0, amount, TypesRender.TYPE_RENDER_NONE.ordinal(), 0, 0, 0, 0, 0, 1, caption, info, "", 1, pngName));
                }
            } else if (type == Types.TYPE_ITEMS_SIM_CARD.ordinal()) {
                if (isPngOrNo == 0) {
                    Log.d("AXL", "updateSlotsInfo is not png");
                    mSlots.set(id, new SlotInfo(id, type, 0, amount, 3, modelId, x, y, z, zoom,1, caption, info, "", 0, ""));
                } else {
                    Log.d("AXL", "updateSlotsInfo is png");
                    mSlots.set(id, new SlotInfo(id, type, 0, amount, TypesRender.TYPE_RENDER_NONE.ordinal(), 0, 0, 0, 0, 0, 1, caption, info, "", 1, pngName));
                }
            } else if (type == Types.TYPE_ITEMS_VEHICLE_TUNE.ordinal()) {
                if (isPngOrNo == 0) {
                    Log.d("AXL", "updateSlotsInfo is not png");
                    mSlots.set(id, new SlotInfo(id, type, 0, amount, 3, modelId, x, y, z, zoom,1, caption, info, "", 0, ""));
                } else {
                    Log.d("AXL", "updateSlotsInfo is png");
                    mSlots.set(id, new SlotInfo(id, type, 0, amount, TypesRender.TYPE_RENDER_NONE.ordinal(), 0, 0, 0, 0, 0, 1, caption, info, "", 1, pngName));
                }
            } else if (type == Types.TYPE_ITEMS_INVENTORY.ordinal()) {
                if (isPngOrNo == 0) {
                    Log.d("AXL", "updateSlotsInfo is not png");
                    // Unlike every other type, the amount goes in the third constructor argument,
                    // with 0 in the fourth.
                    mSlots.set(id, new SlotInfo(id, type, amount, 0, 3, modelId, x, y, z, zoom, 1, caption, info, "", 0, ""));
                } else {
                    Log.d("AXL", "updateSlotsInfo is png");
                    mSlots.set(id, new SlotInfo(id, type, amount, 0, TypesRender.TYPE_RENDER_NONE.ordinal(), 0, 0, 0, 0, 0, 1, caption, info, "", 1, pngName));
                }
            } else if (type == Types.TYPE_ITEMS_VEHICLE_NUMBER.ordinal()) {
                // The plate text is cut from info between the first space and the first newline:
                // info "Plate X123\nRegion" gives "X123". info must contain a newline after its
                // first space. Plates have no drawable variant and are always rendered.
                String vehNumber = info.substring(info.indexOf(' ') + 1, info.indexOf('\n'));
                System.out.println("Найденная подстрока: " + vehNumber);

                mSlots.set(id, new SlotInfo(id, type, 0, 0, TypesRender.TYPE_RENDER_NUMBER.ordinal(), modelId, x, y, z, zoom, 1, caption, info, vehNumber, 0, ""));
            } else if (type == Types.TYPE_ITEMS_NONE.ordinal()) {
                // Whatever the caller passed is discarded; the slot becomes the same all-empty
                // entry that clearInv creates, apart from its id.
                mSlots.set(id, new SlotInfo(id, Types.TYPE_ITEMS_NONE.ordinal(), 0, 0, TypesRender.TYPE_RENDER_NONE.ordinal(), 0, 0, 0, 0, 0, 0, "", "", "", 0, ""));
            }
        } else {
            // id == -1: перерисовываем текущую страницу
            changePage(page);
        }
    }

    /**
     * Stores accessory slot acsSlot as used, with the fixed render type 3 and the given model,
     * position, zoom and texts; no view changes. acsSlot -1 instead redraws all ten accessory
     * cells. Any other acsSlot must lie in 0..9, the size clearAcs gives the list.
     */
    public void updateAcsSlotsInfo(int acsSlot, int modelId, float x, float y, float z, float zoom, String caption, String info) {
        Log.d("AXL", "updateAcsSlotsInfo acsslot:" + acsSlot +  " caption: " + caption + " info: " + info);
        if (acsSlot != -1) {
            Log.d("AXL", "updateAcsSlotsInfo accslot!=-1");
            mAcsSlots.set(acsSlot, new SlotAcsInfo(acsSlot, 3, modelId, x, y, z, zoom, caption, info));
            mAcsSlots.get(acsSlot).setIsSlotUsed(1);
        } else {
            Log.d("AXL", "updateAcsSlotsInfo accslot==-1");
            changeAcs();
        }
    }

    /**
     * Redraws each of the ten accessory cells. A used slot with a nonzero model is rendered,
     * turned 180 degrees and given the used background at once, and its bitmap arrives later. Any
     * other slot is cleared and given the plain background. The callback places the bitmap only if
     * the slot is still used when it fires.
     */
    private void changeAcs() {
        for(int i = 0; i < 10; i++) {
            Log.d("AXL", "changeacs id: " + i + " isslotused: " + mAcsSlots.get(i).isSlotUsed);
            if (mAcsSlots.get(i).isSlotUsed == 1 && mAcsSlots.get(i).modelId != 0) {
                int slotIndex = i;
                NvEventQueueActivity.getInstance().getSnapShotHelper().RequestSnapShot(
                        mAcsSlots.get(i).snapshotType, // Тип рендера
                        mAcsSlots.get(i).modelId, // Модель объекта
                        0,
                        0,
                        mAcsSlots.get(i).x, // X
                        mAcsSlots.get(i).y, // Y
                        mAcsSlots.get(i).z, // Z
                        mAcsSlots.get(i).zoom, // Размер
                        mAcsSlots.get(i).isSlotUsed,
                        0,
                        "",
                        0,
                        new SnapShotHelper.SnapShotListener() {
                            @Override
                            public void OnRenderComplete(Bitmap renderBitmap, int renderPage, int renderNumber) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mAcsSlots.get(slotIndex).isSlotUsed == 1) {
                                            safeRecycleImageView(mSlotsAcsImage.get(slotIndex));
                                            mSlotsAcsImage.get(slotIndex).setImageBitmap(renderBitmap);
                                        }
                                    }
                                });
                            }
                        }
                );
                mSlotsAcsImage.get(i).setRotation(180);
                mSlotsAcsBg.get(i).setBackgroundResource(R.drawable.ic_inv_slot_used);
            } else {
                safeRecycleImageView(mSlotsAcsImage.get(i));
                mSlotsAcsBg.get(i).setBackgroundResource(R.drawable.ic_inv_slot);
            }
        }
    }

    /**
     * Writes the five values straight to their labels. Percent values get "%", money gets " ₽"
     * (1500 becomes "1500 ₽"), and donate is shown as a bare number.
     */
    public void setInfo(int hp, int hunger, int thirst, int money, int donate) {
        mHPText.setText(hp + "%");
        mSatietyText.setText(hunger + "%");
        mHungerText.setText(thirst + "%");

        mMoneyText.setText(money + " ₽");
        mDonateText.setText(String.valueOf(donate));
    }

    /**
     * Rebuilds exactly ten accessory models, each marked unused, so changeAcs clears every cell
     * until updateAcsSlotsInfo fills some. The views get the plain background and no image right
     * away.
     */
    public void clearAcs() {
        Log.d("AXL", "clearAcs");
        mAcsSlots.clear();

        for(int i = 0; i < 10; i++) {
            mAcsSlots.add(new SlotAcsInfo(i, 0, -1, 0, 0, 0, 0, "", ""));
            mAcsSlots.get(i).setIsSlotUsed(0);
        }

        for(int i = 0; i < mSlotsAcsBg.size(); i++) {
            mSlotsAcsBg.get(i).setBackgroundResource(R.drawable.ic_inv_slot);
        }

        for(int i = 0; i < mSlotsAcsImage.size(); i++) {
            safeRecycleImageView(mSlotsAcsImage.get(i));
        }
    }

    /**
     * Rebuilds maxSlots models with every field zero or empty, so nothing from an earlier, larger
     * inventory remains. All twenty cells are reset to the plain background with no image.
     */
    public void clearInv() {
        mSlots.clear();

        for(int i = 0; i < maxSlots; i++) {
            mSlots.add(new SlotInfo(i, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", 0, ""));
        }

        for(int i = 0; i < mSlotsImages.size(); i++) {
            mSlotsImages.get(i).background.setBackgroundResource(R.drawable.ic_inv_slot);
            safeRecycleImageView(mSlotsImages.get(i).image);
            mSlotsImages.get(i).image.setImageResource(0);
        }
    }

    /**
     * Both are implemented in native code. sendInfoButtonActions receives an Actions ordinal, the
     * source slot and the target slot, with 0 where an action has no target. Inventory slots
     * arrive as absolute indexes and accessory slots as list positions.
     */
    public native void hideInventory();
    public native void sendInfoButtonActions(int action, int startSlot, int endSlot);
}
