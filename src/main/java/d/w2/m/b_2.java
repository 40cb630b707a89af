package d.w2.m;

import d.b3.v.l;
import d.b3.v.p;
import d.f1;
import d.h0;
import d.k2;

/**
 * Static facade: b, c and d forward to c_2, and h to the inherited d_2.h. None of them adds logic
 * of its own.
 */
@h0(bv = {1, 0, 3}, d1 = {"d/w2/m/c", "d/w2/m/d"}, d2 = {}, k = 4, mv = {1, 5, 1})
public final class b_2 extends d_2 {
    private b_2() {}

    @f1(version = "1.3")
    @e.b.a.d_2
    public static <T> d.w2.d_2<k2> b(@e.b.a.d_2 l<? super d.w2.d_2<? super T>, ? extends Object> function,
            @e.b.a.d_2 d.w2.d_2<? super T> continuation) {
        return c_2.b(function, continuation);
    }

    @f1(version = "1.3")
    @e.b.a.d_2
    public static <R, T> d.w2.d_2<k2> c(@e.b.a.d_2 p<? super R, ? super d.w2.d_2<? super T>, ? extends Object> function, R value,
            @e.b.a.d_2 d.w2.d_2<? super T> continuation) {
        // value is handed on exactly as received, between function and continuation.
        return c_2.c(function, value, continuation);
    }

    @f1(version = "1.3")
    @e.b.a.d_2
    public static <T> d.w2.d_2<T> d(@e.b.a.d_2 d.w2.d_2<? super T> continuation) {
        return c_2.d(continuation);
    }

    @e.b.a.d_2
    public static Object h() {
        return d_2.h();
    }
}
