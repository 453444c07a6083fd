package com.solrinia.game.util;

import android.graphics.Bitmap;

/** Asks the engine's renderer for a picture of a model; the renderer answers through the listener. */
public class SnapShotHelper {
    public interface SnapShotListener {
        void OnRenderComplete(Bitmap bitmap, int renderPage, int renderNumber);
    }

    public native void RequestSnapShot(int type, int modelId, int color1, int color2, float rotX, float rotY,
            float rotZ, float zoom, int renderPage, int renderNumber, String vehNumber, int vehNumberType,
            SnapShotListener listener);
}
