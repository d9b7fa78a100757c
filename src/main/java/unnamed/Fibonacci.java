/*
 * Iterates n times from (0, 1), so get(0) and any negative n give 0, and get(5) gives 5.
 */
package unnamed;

/** Fibonacci numbers for ReconnectingWebSocket's back-off: get(1) = 1, get(2) = 1, get(3) = 2, ... */
public final class Fibonacci {

    private Fibonacci() {
    }

    /**
     * Past n = 92 the sum exceeds the long range and wraps.
     */
    public static long get(int n) {
        long a = 0;
        long b = 1;
        for (int i = 0; i < n; i++) {
            long next = a + b;
            a = b;
            b = next;
        }
        return a;
    }
}
