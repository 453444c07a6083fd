/*
 * Drives the in-vehicle speedometer panel. It looks up the gauge, bars, texts and status icons
 * from the activity layout and wires a tap target that toggles an action menu, whose buttons send
 * engine, light, lock and car-menu actions. It also keeps a one-time engine hint whose dismissal
 * is stored in a small ini file. The two update methods receive raw game values and compare each
 * against a cached last value, touching a view only when its value changed. show and hide switch
 * the whole panel, which starts hidden until show is called.
 */
package com.solrinia.game.ui.speedometr;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solrinia.game.R;
import com.nvidia.devtech.NvEventQueueActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Locale;

public class Speedometr
{
    private static final String TAG = "Speedometr";

    private final Activity mActivity;
    private final View mMainLayout;
    private final SpeedGaugeView mSpeedLine;
    private final TextView mSpeedText;
    private final LevelBarView mFuelBar;
    private final TextView mMilleageText;
    private final TextView mFuelText;
    private final ImageView mFuelType;
    private final LevelBarView mHealthBar;
    private final TextView mHealthText;
    private final ImageView mEngine;
    private final ImageView mLights;
    private final ImageView mDoors;
    private final TextView mHint;
    private final View mMenu;
    private final Drawable mGas;
    private final Drawable mFlash;
    private boolean mEngineHintDone;

    /**
     * Cached last values start at -1 so the first update call repaints every field, unless the
     * incoming value is itself -1.
     */
    private int mLastSpeed = -1;
    private int mLastEngine = -1;
    private int mLastDoors = -1;
    private int mLastLights = -1;
    private int mLastFuel = -1;
    private int mLastFuelType = -1;
    private int mLastMilleage = -1;
    private int mLastHealth = -1;

    /**
     * These tints are applied with SRC_IN, so only the icon's opaque pixels take the colour.
     */
    private static final int CLR_GREEN = 0xFF52D67E;
    private static final int CLR_AMBER = 0xFFF2B33B;
    private static final int CLR_RED = 0xFFE2554B;
    private static final int CLR_OFF = 0xFF9AA3B2;

    public Speedometr(Activity activity)
    {
        this.mActivity = activity;

        this.mMainLayout = activity.findViewById(R.id.speed_layout);

        this.mSpeedLine = activity.findViewById(R.id.speed_line);
        this.mSpeedText = activity.findViewById(R.id.speed_text);

        this.mFuelBar = activity.findViewById(R.id.fuel_bar);
        this.mMilleageText = activity.findViewById(R.id.milleage_text);
        this.mFuelText = activity.findViewById(R.id.fuel_text);
        this.mFuelType = activity.findViewById(R.id.fuel_type);

        this.mHealthBar = activity.findViewById(R.id.health_bar);
        this.mHealthText = activity.findViewById(R.id.health_text);

        this.mEngine = activity.findViewById(R.id.speed_engine);
        this.mLights = activity.findViewById(R.id.speed_lights);
        this.mDoors = activity.findViewById(R.id.speed_doors);
        this.mHint = activity.findViewById(R.id.speed_hint);
        this.mMenu = activity.findViewById(R.id.speed_menu);

        // Read once here; afterwards only dismissEngineHint changes the flag, and show uses it to
        // decide whether the hint is visible.
        this.mEngineHintDone = readEngineHintDone();

        this.mGas = ContextCompat.getDrawable(activity, R.drawable.ic_gas);
        this.mFlash = ContextCompat.getDrawable(activity, R.drawable.ic_flash);

        // Speeds above 300 fill the arc completely, while the text still shows the raw number.
        this.mSpeedLine.setMax(300);
        this.mFuelBar.setBarColors(0xFFFFC83D, 0xFFFF8A00);
        this.mHealthBar.setBarColors(0xFF7BE59B, 0xFF43C46B);
        // Health starts full until the first updateSpeedMainInfo call sets a real value.
        this.mHealthBar.setProgress(100);

        // The engine_start view does not start the engine itself; it opens or closes the action
        // menu.
        activity.findViewById(R.id.engine_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                toggleMenu();
            }
        });

        // Each menu button performs its action and then closes the menu.
        activity.findViewById(R.id.btn_engine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                NvEventQueueActivity.getInstance().turnEngine();
                closeMenu();
            }
        });

        activity.findViewById(R.id.btn_lights).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                NvEventQueueActivity.getInstance().sendGameCommand("/light");
                closeMenu();
            }
        });

        activity.findViewById(R.id.btn_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                NvEventQueueActivity.getInstance().sendGameCommand("/lock");
                closeMenu();
            }
        });

        activity.findViewById(R.id.btn_carmenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                NvEventQueueActivity.getInstance().sendGameCommand("/cm");
                closeMenu();
            }
        });

        this.mMainLayout.setVisibility(View.GONE);
    }

    public void show()
    {
        this.mMainLayout.setVisibility(View.VISIBLE);
        
        // Показываем подсказку для начинающих, если она еще ни разу не скрывалась
        this.mHint.setVisibility(this.mEngineHintDone ? View.GONE : View.VISIBLE);
    }

    public void hide()
    {
        this.mMainLayout.setVisibility(View.GONE);
        // Closing the menu here means the panel always reappears with the menu collapsed.
        closeMenu();
    }

    private void toggleMenu()
    {
        if(this.mMenu.getVisibility() == View.VISIBLE) {
            this.mMenu.setVisibility(View.GONE);
            return;
        }
        this.mMenu.setVisibility(View.VISIBLE);
        // Opening the menu dismisses the hint, and the dismissal is saved to the file.
        dismissEngineHint();
    }

    private void closeMenu()
    {
        this.mMenu.setVisibility(View.GONE);
    }

    private void dismissEngineHint()
    {
        // This guard keeps the file from being rewritten on every later menu open.
        if(this.mEngineHintDone) return;
        this.mEngineHintDone = true;
        this.mHint.setVisibility(View.GONE);
        writeEngineHintDone();
    }

    private File getHintFile()
    {
        // The file lives in a SAMP folder under the app-specific external files directory, which
        // is created on demand.
        File dir = new File(this.mActivity.getExternalFilesDir(null), "SAMP");
        if(!dir.exists()) dir.mkdirs();
        return new File(dir, "hud.ini");
    }

    private boolean readEngineHintDone()
    {
        File f = getHintFile();
        if(!f.exists()) return false;
        try(BufferedReader br = new BufferedReader(new FileReader(f))) {
            String line;
            while((line = br.readLine()) != null) {
                // Spaces are stripped and the text lowercased, so the written line engineHint = 1
                // reads back as enginehint=1. Only the first enginehint line decides, and values
                // other than 1 or true count as not done.
                line = line.replace(" ", "").toLowerCase(Locale.US);
                if(line.startsWith("enginehint=")) {
                    return line.endsWith("=1") || line.endsWith("=true");
                }
            }
        } catch(Exception e) {
            // Any read error is logged and treated as not done, so the hint shows again instead of
            // the constructor failing.
            Log.w(TAG, "readEngineHintDone failed", e);
        }
        return false;
    }

    private void writeEngineHintDone()
    {
        File f = getHintFile();
        // Overwrites the whole file instead of appending, so it holds only this section and key.
        try(FileWriter fw = new FileWriter(f, false)) {
            fw.write("[hud]\n");
            fw.write("engineHint = 1\n");
        } catch(Exception e) {
            Log.w(TAG, "writeEngineHintDone failed", e);
        }
    }

    public void updateSpeedMainInfo(int currentSpeed, int isEngine, int isDoors, int isLights, int gPlayerHealth)
    {
        if(currentSpeed != this.mLastSpeed) {
            this.mLastSpeed = currentSpeed;
            this.mSpeedLine.setProgress(currentSpeed);
            this.mSpeedText.setText(String.valueOf(currentSpeed));
        }

        if(gPlayerHealth != this.mLastHealth) {
            this.mLastHealth = gPlayerHealth;
            // Health is clamped to 0..100 for both the bar and the text, whereas the speed and
            // fuel texts show raw values.
            int p = Math.max(0, Math.min(100, gPlayerHealth));
            this.mHealthBar.setProgress(p);
            this.mHealthText.setText(String.valueOf(p));
        }

        if(isEngine != this.mLastEngine) {
            this.mLastEngine = isEngine;
            // Only the value 1 counts as on; any other value gets CLR_OFF and the off chip
            // background.
            this.mEngine.setColorFilter(isEngine == 1 ? CLR_GREEN : CLR_OFF, PorterDuff.Mode.SRC_IN);
            this.mEngine.setBackgroundResource(isEngine == 1
                    ? R.drawable.bg_speed_chip_green
                    : R.drawable.bg_speed_chip_off);
        }
        if(isLights != this.mLastLights) {
            this.mLastLights = isLights;
            this.mLights.setColorFilter(isLights == 1 ? CLR_AMBER : CLR_OFF, PorterDuff.Mode.SRC_IN);
            this.mLights.setBackgroundResource(isLights == 1
                    ? R.drawable.bg_speed_chip_amber
                    : R.drawable.bg_speed_chip_off);
        }
        if(isDoors != this.mLastDoors) {
            this.mLastDoors = isDoors;
            // Doors have no neutral state: 1 gets CLR_GREEN and any other value gets CLR_RED.
            this.mDoors.setColorFilter(isDoors == 1 ? CLR_GREEN : CLR_RED, PorterDuff.Mode.SRC_IN);
            this.mDoors.setBackgroundResource(isDoors == 1
                    ? R.drawable.bg_speed_chip_green
                    : R.drawable.bg_speed_chip_red);
        }
    }

    public void updateSpeedRaknetInfo(int gPlayerFuelType, int gPlayerFuel, int gPlayerMilleage)
    {
        if(gPlayerFuel != this.mLastFuel) {
            this.mLastFuel = gPlayerFuel;
            // The bar clamps fuel to 0..100 itself, but the text shows the unclamped number.
            this.mFuelBar.setProgress(gPlayerFuel);
            this.mFuelText.setText(String.valueOf(gPlayerFuel));
        }
        if(gPlayerFuelType != this.mLastFuelType) {
            this.mLastFuelType = gPlayerFuelType;
            // Fuel type 1 selects the gas icon; every other value shows the flash icon.
            this.mFuelType.setImageDrawable(gPlayerFuelType == 1 ? this.mGas : this.mFlash);
        }
        if(gPlayerMilleage != this.mLastMilleage) {
            this.mLastMilleage = gPlayerMilleage;
            // Zero-padded to seven digits, e.g. 1234 becomes 0001234; Locale.US keeps ASCII digits
            // whatever the device locale.
            this.mMilleageText.setText(String.format(Locale.US, "%07d", gPlayerMilleage));
        }
    }
}
