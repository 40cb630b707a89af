package d.t2;

import d.f1;
import d.h0;

import java.util.Comparator;

/**
 * Static facade only: O forwards to c_2 and the other methods to b_2, with arguments passed
 * through unchanged.
 */
@h0(bv = {1, 0, 3}, d1 = {"d/t2/b", "d/t2/c", "d/t2/d"}, d2 = {}, k = 4, mv = {1, 5, 1})
public final class a_2 extends d_2 {
    // Not instantiable.
    private a_2() {}

    @f1(version = "1.1")
    @e.b.a.d_2
    public static <T extends Comparable<? super T>> T O(@e.b.a.d_2 T a, @e.b.a.d_2 T b) {
        return c_2.O(a, b);
    }

    public static <T extends Comparable<?>> int g(@e.b.a.e_2 T a, @e.b.a.e_2 T b) {
        return b_2.g(a, b);
    }

    @e.b.a.d_2
    public static <T extends Comparable<? super T>> Comparator<T> l() {
        return b_2.l();
    }

    @e.b.a.d_2
    public static <T extends Comparable<? super T>> Comparator<T> q() {
        return b_2.q();
    }
}
