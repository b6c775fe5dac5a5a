/*
 * Finds the device's local IPv4 address by walking every network interface and its addresses in
 * the order the system lists them.
 */
package com.lg.sweetjujubeopera.utlis;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils {

    /**
     * The device's first non-loopback IPv4 address, e.g. "192.168.1.23"; "" when it has none.
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Loopback and IPv6 addresses are passed over, so a device with only IPv6 on
                    // its interfaces yields "".
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached when no address qualifies or when the interfaces cannot be listed.
        return "";
    }
}
