/*
 * Turns a millisecond count into its seconds field, with a prefix before values below ten.
 */
package app.time;

import codec.StringDecoder;

@SuppressWarnings("StringConcatenationMissingWhitespace")
public class TimeFormatter {
    public static final String PAD_PREFIX;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        PAD_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String padNumber(int number){
        return (number < 10 ? PAD_PREFIX : "") + number;
    }

    /**
     * 毫秒数取秒部分并补位
     */
    public static String formatSeconds(long millis){
        long minutes = millis % 3600000L / 60000L;
        // For 125000 ms, 125000 % 60000 is 5000 and 5000 / 1000 is 5, which is below ten and so
        // gets the prefix.
        return padNumber((int) (millis % 60000L / 1000L));
    }
}
