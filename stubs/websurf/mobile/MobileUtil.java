/*
 * Stand-in for MobileUtil of the maker's library websurf.mobile, which no registry serves: only
 * the member that the game calls.
 */
package websurf.mobile;

import java.util.Random;

public final class MobileUtil {

    private static final Random random = new Random();

    /**
     * Returns a random whole number from 0 to n - 1.
     */
    public static int nextInt(int n) {
        return random.nextInt(n);
    }

}
