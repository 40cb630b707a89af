// Stand-in for Kotlin's unsigned-array text and content equality, whose names in kotlin-stdlib Java can't call.
package d.s2.z1;

import java.util.Arrays;
import java.util.StringJoiner;

public class c_2 {
    c_2() {
    }

    public static String L0(byte[] array) {
        if (array == null) return "null";
        StringJoiner text = new StringJoiner(", ", "[", "]");
        for (byte b : array) text.add(String.valueOf(Byte.toUnsignedInt(b)));
        return text.toString();
    }

    public static String P0(short[] array) {
        if (array == null) return "null";
        StringJoiner text = new StringJoiner(", ", "[", "]");
        for (short s : array) text.add(String.valueOf(Short.toUnsignedInt(s)));
        return text.toString();
    }

    public static String O0(int[] array) {
        if (array == null) return "null";
        StringJoiner text = new StringJoiner(", ", "[", "]");
        for (int i : array) text.add(Integer.toUnsignedString(i));
        return text.toString();
    }

    public static String R0(long[] array) {
        if (array == null) return "null";
        StringJoiner text = new StringJoiner(", ", "[", "]");
        for (long l : array) text.add(Long.toUnsignedString(l));
        return text.toString();
    }

    public static boolean u0(short[] array, short[] other) {
        return Arrays.equals(array, other);
    }

    public static boolean v0(int[] array, int[] other) {
        return Arrays.equals(array, other);
    }

    public static boolean x0(byte[] array, byte[] other) {
        return Arrays.equals(array, other);
    }

    public static boolean z0(long[] array, long[] other) {
        return Arrays.equals(array, other);
    }
}
