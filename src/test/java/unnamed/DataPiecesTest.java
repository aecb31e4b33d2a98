/*
 * Each test builds one small piece directly and checks what it does: the encoders' failure on any
 * value, the lite message's default registration and operation codes, parcelling a PendingIntent,
 * lookups by raw id, byte and key ordering, mapping camera request keys to options, device model
 * matching driven by ShadowBuild, the attach listener, and value equality of small holders.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.camera2.CaptureRequest;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The data pieces: encoders, message, parcel, lists, comparators, camera quirks. */
@RunWith(RobolectricTestRunner.class)
public class DataPiecesTest {

    @Test
    public void encodersRejectEveryValue() {
        for (ValueEncoder encoder : new ValueEncoder[] {ThreeFieldEncoder.INSTANCE, FourFieldEncoder.INSTANCE}) {
            // null fails with a null pointer error and any other value with a cast error, so
            // neither encoder accepts a value here.
            assertThrows(NullPointerException.class, () -> encoder.encode(null, null));
            assertThrows(ClassCastException.class, () -> encoder.encode("x", null));
        }
    }

    @Test
    public void messageRegistersDefaultAndAnswersOps() {
        StringFieldsMessage def = StringFieldsMessage.getDefaultInstance();
        // The default instance is registered in the shared map, keyed by its class.
        assertSame(def, ProtoLiteMessage.DEFAULT_INSTANCES.get(StringFieldsMessage.class));
        assertEquals("", def.getFirstValue());
        assertEquals("", def.getSecondValue());

        StringFieldsMessage m = new StringFieldsMessage();
        // Op 1 reads a byte that op 2 sets. It starts at 2; a non-null argument to op 2 makes it 1
        // and a null one makes it 0, while an unknown op such as 7 throws and leaves it unchanged.
        assertEquals((byte) 2, m.dynamicMethod(1, null));
        assertNull(m.dynamicMethod(2, m));
        assertEquals((byte) 1, m.dynamicMethod(1, null));
        assertThrows(UnsupportedOperationException.class, () -> m.dynamicMethod(7, null));
        assertEquals((byte) 1, m.dynamicMethod(1, null));
        m.dynamicMethod(2, null);
        assertEquals((byte) 0, m.dynamicMethod(1, null));
        // Ops 3 to 6 return the message info, a new message, a builder and the default instance,
        // and both the info and the builder refer to the default.
        assertSame(def, ((ProtoMessageInfo) m.dynamicMethod(3, null)).defaultInstance);
        assertNotSame(def, m.dynamicMethod(4, null));
        assertTrue(m.dynamicMethod(4, null) instanceof StringFieldsMessage);
        assertSame(def, ((ProtoMessageBuilder) m.dynamicMethod(5, null)).defaultInstance);
        assertSame(def, m.dynamicMethod(6, null));
    }

    @Test
    public void pendingIntentParcelRoundTrips() {
        PendingIntent pi = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 7,
                new Intent("x"), PendingIntent.FLAG_IMMUTABLE);
        Parcel parcel = Parcel.obtain();
        new PendingIntentParcel(pi).writeToParcel(parcel, 0);
        parcel.writeInt(99);
        parcel.setDataPosition(0);
        assertEquals(pi, PendingIntentParcel.CREATOR.createFromParcel(parcel).pendingIntent);
        // The object's length leaves the parcel right after it.
        assertEquals(99, parcel.readInt());
        parcel.recycle();
    }

    @Test
    public void emptyCollectionState() {
        // The shared empty state is not owned and has an empty buffer.
        assertFalse(ImmutableCollectionState.EMPTY.owned);
        assertTrue(ImmutableCollectionState.EMPTY.buffer.isEmpty());
    }

    @Test
    public void imageSourceLookup() {
        assertEquals(0, ImageSource.CAMERA.getRaw());
        assertEquals(1, ImageSource.GALLERY.getRaw());
        // findById maps raw ids back to ImageSource values and returns null for an unknown id.
        assertSame(ImageSource.CAMERA, StateLookup.findById(0));
        assertSame(ImageSource.GALLERY, StateLookup.findById(1));
        assertNull(StateLookup.findById(2));
    }

    @Test
    public void sortComparatorKinds() {
        SortComparator bytes = new SortComparator(0);
        // Kind 0 compares lengths first, so {9} precedes {1, 2}. At equal length bytes compare as
        // signed values, so 0x80, which is -128, sorts before 1.
        assertTrue(bytes.compare(new byte[] {9}, new byte[] {1, 2}) < 0);
        assertTrue(bytes.compare(new byte[] {1, (byte) 0x80}, new byte[] {1, 1}) < 0);
        assertEquals(0, bytes.compare(new byte[] {1, 2}, new byte[] {1, 2}));
        // Kind 1 compares KeyedItem keys.
        assertTrue(new SortComparator(1).compare(new KeyedItem("a"), new KeyedItem("b")) < 0);
    }

    @Test
    public void captureRequestOptions() {
        // The option id is a fixed prefix followed by the key's name.
        ConfigOption ae = CaptureRequestOptions.toOption(CaptureRequest.CONTROL_AE_MODE);
        assertEquals("camera2.captureRequest.option.android.control.aeMode", ae.id);
        ConfigOption af = CaptureRequestOptions.toOption(CaptureRequest.CONTROL_AF_MODE);
        ConfigOption other = new ConfigOption("other", Object.class, "not a key");
        // Only options built from request keys with a non-null value come out. af maps to null and
        // other holds no key, so only AE mode remains.
        Map<?, ?> values = CaptureRequestOptions.extractRequestOptions(new OptionConfig() {
            public Set<ConfigOption> listOptions() {
                return Set.of(ae, af, other);
            }

            public Object retrieveOption(ConfigOption option) {
                return option == af ? null : 1;
            }
        });
        assertEquals(Map.of(CaptureRequest.CONTROL_AE_MODE, 1), values);
    }

    /**
     * Sets the three Build fields that the quirk checks read.
     */
    private static void device(String manufacturer, String brand, String model) {
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setBrand(brand);
        ShadowBuild.setModel(model);
    }

    @Test
    public void deviceQuirks() {
        device("Google", "x", "Pixel 7");
        assertTrue(DeviceQuirks.isExtraSupportedGoogleDevice());
        // A match on either manufacturer or brand is enough, and case is ignored in both names and
        // model.
        device("x", "google", "pixel 6 pro");
        assertTrue(DeviceQuirks.isExtraSupportedGoogleDevice());
        // Google models must match whole, not as prefixes.
        device("Google", "google", "Pixel 7a");
        assertFalse(DeviceQuirks.isExtraSupportedGoogleDevice());
        // A lower-case Samsung model still matches.
        device("samsung", "samsung", "sm-s901u");
        assertTrue(DeviceQuirks.isExtraSupportedSamsungDevice());
        device("samsung", "samsung", "SM-A515F");
        assertFalse(DeviceQuirks.isExtraSupportedSamsungDevice());
        // Neither the manufacturer nor the brand is Google, so a matching model alone does not
        // count.
        device("Xiaomi", "Redmi", "PIXEL 7");
        assertFalse(DeviceQuirks.isExtraSupportedGoogleDevice());
    }

    @Test
    public void attachListenerHandsTokenOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IBinder token = new Binder();
        // The window's token is what the listener hands on.
        activity.getWindow().getAttributes().token = token;
        List<IBinder> handed = new ArrayList<>();
        View view = new View(activity);
        view.addOnAttachStateChangeListener(new AttachWindowListener((t, a) -> handed.add(t), activity));
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // Attaching, detaching and reattaching hands the token over only once.
        root.addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        root.removeView(view);
        root.addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(token), handed);

        // With no activity, attaching hands nothing on.
        new AttachWindowListener((t, a) -> handed.add(t), null).onViewAttachedToWindow(view);
        assertEquals(1, handed.size());
    }

    @Test
    public void frameIdAndObjectPairEquality() {
        // FrameId prints with a Frame- prefix and compares by number, and ObjectPair compares both
        // of its parts.
        assertEquals("Frame-42", new FrameId(42).toString());
        assertEquals(new FrameId(42), new FrameId(42));
        assertNotEquals(new FrameId(42), new FrameId(43));
        assertEquals(new ObjectPair("a", 1), new ObjectPair("a", 1));
        assertNotEquals(new ObjectPair("a", 1), new ObjectPair("a", 2));
        assertNotEquals(new ObjectPair("a", 1), new ObjectPair("b", 1));
    }
}
