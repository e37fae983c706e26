package main.smart.hy;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import transitcard.TransitCard;

/** The phone's NFC reader on the JVM: IsoDep talks to the stand-in card held to the phone. */
@Implements(IsoDep.class)
public class ShadowIsoDepCard extends ShadowIsoDep {
    private static final Map<String, TransitCard> held = new HashMap<>();
    private static int tags;

    @RealObject
    private IsoDep isoDep;

    /** The intent the system sends a screen that dispatches NFC when card is held to the phone. */
    public static Intent hold(TransitCard card) {
        byte[] id = {4, 0, 0, (byte) ++tags};
        held.put(TransitCard.toHex(id), card);
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag", ClassParameter.from(byte[].class, id),
                ClassParameter.from(int[].class, new int[] {3 /* ISO_DEP */}), ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}),
                ClassParameter.from(long.class, 0L));
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    @Override
    @Implementation
    protected byte[] transceive(byte[] data) {
        return held.get(TransitCard.toHex(isoDep.getTag().getId())).transceive(data);
    }
}
