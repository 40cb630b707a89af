// Stand-in for part of the obfuscated Kotlin runtime: the greater of two values.
package d.t2;

public class c_2 {
    c_2() {
    }

    /** The greater of a and b, a when they are equal. */
    public static <T extends Comparable<? super T>> T O(T a, T b) {
        return a.compareTo(b) >= 0 ? a : b;
    }
}
