/*
 * Maps the integer keys 17 down to 5 to values that double with each step down, starting from 600
 * at key 17. The value for key k is 600 × 2^(17 − k), so key 12 gives 600 × 32 = 19200. Keys
 * outside 5 to 17 return null from get.
 */
package unnamed;

import java.util.HashMap;

public final class LevelSizeMap extends HashMap<Integer, Double>
{

    public LevelSizeMap()
    {
        put(Integer.valueOf(17), Double.valueOf(600D));
        put(Integer.valueOf(16), Double.valueOf(1200D));
        put(Integer.valueOf(15), Double.valueOf(2400D));
        put(Integer.valueOf(14), Double.valueOf(4800D));
        put(Integer.valueOf(13), Double.valueOf(9600D));
        put(Integer.valueOf(12), Double.valueOf(19200D));
        put(Integer.valueOf(11), Double.valueOf(38400D));
        put(Integer.valueOf(10), Double.valueOf(76800D));
        put(Integer.valueOf(9), Double.valueOf(153600D));
        put(Integer.valueOf(8), Double.valueOf(307200D));
        put(Integer.valueOf(7), Double.valueOf(614400D));
        put(Integer.valueOf(6), Double.valueOf(1228800D));
        put(Integer.valueOf(5), Double.valueOf(2457600D));
    }
}
