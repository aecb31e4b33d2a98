package unnamed;

import android.os.Build;

import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import java.util.Locale;
import java.util.Set;

import kotlin.text.StringsKt;

/**
 * Checks whether this device is listed for extra supported surface combinations.
 */
public abstract class DeviceQuirks {

    /**
     * True when manufacturer or brand is Google, ignoring case, and the upper-cased model is
     * exactly an entry of c.
     */
    public static boolean isExtraSupportedGoogleDevice() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        boolean isGoogleDevice = manufacturer.equalsIgnoreCase("Google");
        if (!isGoogleDevice) {
            manufacturer = Build.BRAND;
            manufacturer.getClass();
            isGoogleDevice = manufacturer.equalsIgnoreCase("Google");
            if (!isGoogleDevice) {
                return false;
            }
        }
        String model = Build.MODEL;
        model.getClass();
        // Locale.ROOT makes the upper-casing the same in every locale.
        String modelUpperCase = model.toUpperCase(Locale.ROOT);
        modelUpperCase.getClass();

        return ExtraSupportedSurfaceCombinationsQuirk.c.contains(modelUpperCase);
    }

    /**
     * True when manufacturer or brand is Samsung and the upper-cased model starts with an entry of
     * d.
     */
    public static boolean isExtraSupportedSamsungDevice() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        boolean isGoogleDevice = manufacturer.equalsIgnoreCase("Samsung");
        if (!isGoogleDevice) {
            manufacturer = Build.BRAND;
            manufacturer.getClass();
            isGoogleDevice = manufacturer.equalsIgnoreCase("Samsung");
            if (!isGoogleDevice) {
                return false;
            }
        }
        String model = Build.MODEL;
        model.getClass();
        String modelUpperCase = model.toUpperCase(Locale.ROOT);
        modelUpperCase.getClass();

        Set set = ExtraSupportedSurfaceCombinationsQuirk.d;

        for (Object object : set) {
            String string = (String)object;
            if(StringsKt.startsWith(modelUpperCase, string, false)){
                return true;
            }
        }
        return false;
    }
}
