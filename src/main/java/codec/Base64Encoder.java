package codec;

import android.util.Base64;

/**
 * Base64 without line breaks, handed on to android.util.Base64.
 */
public class Base64Encoder {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
