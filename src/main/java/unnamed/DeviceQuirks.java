package unnamed;

import android.os.Build;

import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Checks whether this device is listed for extra supported surface combinations.
 */
public abstract class DeviceQuirks {

    /**
     * True when manufacturer or brand is Google, ignoring case, and the upper-cased model is
     * exactly an entry of GOOGLE_MODELS.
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

        return ExtraSupportedSurfaceCombinationsQuirk.GOOGLE_MODELS.contains(modelUpperCase);
    }

    /**
     * True when manufacturer or brand is Samsung and the upper-cased model starts with an entry of
     * SAMSUNG_MODEL_PREFIXES.
     */
    public static boolean isExtraSupportedSamsungDevice() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        boolean isSamsungDevice = manufacturer.equalsIgnoreCase("Samsung");
        if (!isSamsungDevice) {
            manufacturer = Build.BRAND;
            manufacturer.getClass();
            isSamsungDevice = manufacturer.equalsIgnoreCase("Samsung");
            if (!isSamsungDevice) {
                return false;
            }
        }
        String model = Build.MODEL;
        model.getClass();
        String modelUpperCase = model.toUpperCase(Locale.ROOT);

        for (String prefix : ExtraSupportedSurfaceCombinationsQuirk.SAMSUNG_MODEL_PREFIXES) {
            if (StringsKt.startsWith(modelUpperCase, prefix, false)) {
                return true;
            }
        }
        return false;
    }
}
