// Stand-in for part of the obfuscated Kotlin runtime: comparisons and natural and reverse order.
package d.t2;

import java.util.Comparator;

public class b_2 {
    b_2() {
    }

    /** Compares a and b, null before any value. */
    @SuppressWarnings("unchecked")
    public static <T extends Comparable<?>> int g(T a, T b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return ((Comparable<Object>) a).compareTo(b);
    }

    public static <T extends Comparable<? super T>> Comparator<T> l() {
        return Comparator.naturalOrder();
    }

    public static <T extends Comparable<? super T>> Comparator<T> q() {
        return Comparator.reverseOrder();
    }
}
