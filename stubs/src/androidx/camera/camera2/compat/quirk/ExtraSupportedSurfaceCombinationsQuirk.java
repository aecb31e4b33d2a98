// Stand-in for CameraX's ExtraSupportedSurfaceCombinationsQuirk, which can't be had in this form:
// only its two device sets, with a few entries each.
package androidx.camera.camera2.compat.quirk;

import java.util.Set;

/** The devices listed for extra supported surface combinations. */
public final class ExtraSupportedSurfaceCombinationsQuirk {
    /** Upper-case Google model names. */
    public static final Set<String> GOOGLE_MODELS = Set.of("PIXEL 6", "PIXEL 6 PRO", "PIXEL 7", "PIXEL 7 PRO");
    /** Samsung model prefixes. */
    public static final Set<String> SAMSUNG_MODEL_PREFIXES = Set.of("SM-S901", "SM-S906", "SM-S908");
}
