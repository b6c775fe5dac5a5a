/*
 * Single-method callback that hands an implementer an int state code paired with a boolean.
 */
package com.lg.sweetjujubeopera.utlis;

public interface IndexStateListener {
    void onStateChanged(int stateCode, boolean value);
}
