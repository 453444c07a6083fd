/*
 * Hosts the screen the native engine renders into and carries UI traffic both ways between the
 * engine and the game's UI objects. onCreate publishes the activity through a static field and
 * NvUtil.activity, inflates the render layout, and builds Inventory, Speedometr,
 * MobileSettingsManager and BinaryManager. Calls from the engine arrive in onServerSendData and
 * onServerUIDestroy. Both move onto the UI thread, turn the numeric id into a UIElementID and act
 * on the element held in mUIElementStore. Going the other way, notifyServer and
 * notifyServerUIDestroyed pass their arguments to the private native methods.
 */
package com.nvidia.devtech;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.solrinia.game.R;
import com.solrinia.game.databinding.MainRenderScreenBinding;
import com.solrinia.game.ui.LoadingScreen;
import com.solrinia.game.ui.casino.BinaryManager;
import com.solrinia.game.ui.communication.RPCBackend;
import com.solrinia.game.ui.communication.UIElementID;
import com.solrinia.game.ui.communication.UIElementStore;
import com.solrinia.game.ui.inventory.Inventory;
import com.solrinia.game.ui.mobilesettings.MobileSettingsManager;
import com.solrinia.game.ui.speedometr.Speedometr;
import com.solrinia.game.util.SnapShotHelper;

import java.nio.charset.StandardCharsets;

/**
 * The game's activity: it shows the render screen that the native engine draws into, and carries
 * the calls between the engine and the game's UI.
 */
public class NvEventQueueActivity extends AppCompatActivity implements RPCBackend {
    /**
     * Set in onCreate and never cleared here. It is null until the first onCreate, and each later
     * onCreate overwrites it with the newest activity.
     */
    private static NvEventQueueActivity instance;

    public FrameLayout mRenderMoreViews;
    public Inventory mInventory;
    public Speedometr mSpeedometr;
    public MobileSettingsManager mMobileSettingsManager;
    public BinaryManager mBinaryManager;
    private FrameLayout mFrontUILayout;
    private final SnapShotHelper mSnapShotHelper = new SnapShotHelper();
    /**
     * Holds the UI elements opened by the server. The two server callbacks touch it only from
     * inside runOnUiThread.
     */
    private final UIElementStore mUIElementStore = new UIElementStore();

    public static NvEventQueueActivity getInstance() {
        return instance;
    }

    /**
     * Loads a new Animation on every call, using the static instance as its Context, so onCreate
     * must have run first.
     */
    public static Animation getClickAnim() {
        return AnimationUtils.loadAnimation(instance, R.anim.button_click);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static handles are set before the managers below are constructed. Anything those
        // constructors reach through getInstance() or NvUtil.activity therefore already sees this
        // activity.
        instance = this;
        NvUtil.activity = this;
        MainRenderScreenBinding binding = MainRenderScreenBinding.inflate(getLayoutInflater());
        // The content view is set before the layout fields are read from the binding, so both
        // layouts belong to the live view tree when the managers get them.
        setContentView(binding.getRoot());
        mRenderMoreViews = binding.uiLayout;
        mFrontUILayout = binding.frontUiLayout;
        mInventory = new Inventory(this);
        mSpeedometr = new Speedometr(this);
        mMobileSettingsManager = new MobileSettingsManager(this);
        mBinaryManager = new BinaryManager(this);
        // The LoadingScreen is created without any reference to it being kept here.
        new LoadingScreen();
    }

    public SnapShotHelper getSnapShotHelper() {
        return mSnapShotHelper;
    }

    public FrameLayout getFrontUILayout() {
        return mFrontUILayout;
    }

    public void removeFromStore(UIElementID uiElementID) {
        mUIElementStore.destroy(uiElementID);
    }

    @Override
    public void notifyServer(UIElementID uiElementID, int actionId, String data) {
        // Only the element's numeric id from getId() and the UTF-8 bytes of data cross into native
        // code. A null data string throws here, before anything is sent.
        sendToServer(uiElementID.getId(), actionId, data.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void notifyServerUIDestroyed(int uiElementID) {
        sendUIDestroyed(uiElementID);
    }

    /** Called by the engine, on any thread, with data for one of the server's UI elements. */
    @Override
    public void onServerSendData(int uiElementId, int actionId, byte[] byteArray) {
        // The engine may call from any thread, so the work is posted to the UI thread. Ids that
        // UIElementID does not recognise are dropped silently. Otherwise the element is fetched,
        // or created when it first receives data, and gets the bytes decoded as UTF-8.
        runOnUiThread(() -> {
            UIElementID id = UIElementID.getUIElementID(uiElementId);
            if (id == null) return;
            mUIElementStore.getOrCreate(id, this).onServerSendData(actionId, new String(byteArray, StandardCharsets.UTF_8));
        });
    }

    /** Called by the engine when the server closes one of its UI elements. */
    @Override
    public void onServerUIDestroy(int uiElementId) {
        runOnUiThread(() -> {
            UIElementID id = UIElementID.getUIElementID(uiElementId);
            // Only an element already in the store is destroyed. A close for an element that never
            // received data therefore does not create one just to tear it down.
            if (id != null && mUIElementStore.isExist(id)) mUIElementStore.getOrCreate(id, this).destroy();
        });
    }

    public native void sendClick(String command);

    public native void sendGameCommand(String command);

    public native void turnEngine();

    private native void sendToServer(int uiElementId, int actionId, byte[] data);

    private native void sendUIDestroyed(int uiElementId);
}
