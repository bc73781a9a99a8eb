package app.crypto;

/**
 * Sunday holds the highest nibble and each later day sits one nibble (4 bits) lower.
 */
public class WeekdayBits {
    // Each day has 4 bits, wake on if the correponding bit is set
    public static final int[] weekdayBits = new int[]{
            0x1000000, // Sunday
            0x100000,  // Monday
            0x10000,   // Tuesday
            0x1000,    // Wednesday
            0x100,     // Thursday
            0x10,      // Friday
            0x1        // Saturday
    };
}
