/*
 * Gives a monotonic time in fractional milliseconds, so only differences between two readings mean
 * anything.
 */
package modules.measurement.sdk.ads.library;

/**
 * Time of the impression batches, in milliseconds on a monotonic clock.
 */
public final class TimeUtil {

    public static double now() {
        // Divides by a double so fractions remain, for example 1500000 ns gives 1.5 ms.
        return System.nanoTime() / 1_000_000d;
    }
}
