package base.common.core.manager;

/**
 * Offset in milliseconds between the server clock and the device clock; MyApp starts it at 0.
 */
public class TimeManager {
    private static long offset;

    public static void init(long serverOffset) {
        offset = serverOffset;
    }
}
