package codec;

import android.util.Base64;

/**
 * Base64 decoding (line breaks allowed), handed on to android.util.Base64.
 */
public class Base64Decoder {

    public byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
