package d.s2.z1;

import d.f1;
import d.h0;
import d.r;

import e.b.a.d_2;
import e.b.a.e_2;

/**
 * Static facade: every method forwards its arguments unchanged to the same-named method on c_2 and
 * returns that result, so all behaviour lives there.
 */
@h0(bv = {1, 0, 3}, d1 = {"d/s2/z1/b", "d/s2/z1/c"}, d2 = {}, k = 4, mv = {1, 5, 1}, pn = "kotlin.collections")
public final class a_2 extends d.s2.z1.c_2 {
    // The private constructor keeps this holder of static methods from being instantiated.
    private a_2() {}

    @f1(version = "1.4")
    @r
    @d_2
    public static String L0(@e_2 byte[] array) {
        return d.s2.z1.c_2.L0(array);
    }

    @f1(version = "1.4")
    @r
    @d_2
    public static String O0(@e_2 int[] array) {
        return d.s2.z1.c_2.O0(array);
    }

    @f1(version = "1.4")
    @r
    @d_2
    public static String P0(@e_2 short[] array) {
        return d.s2.z1.c_2.P0(array);
    }

    @f1(version = "1.4")
    @r
    @d_2
    public static String R0(@e_2 long[] array) {
        return d.s2.z1.c_2.R0(array);
    }

    // The comparison methods add no checks of their own; whatever c_2 returns for the two arrays
    // is returned as is.
    @f1(version = "1.4")
    @r
    public static boolean u0(@e_2 short[] array, @e_2 short[] other) {
        return d.s2.z1.c_2.u0(array, other);
    }

    @f1(version = "1.4")
    @r
    public static boolean v0(@e_2 int[] array, @e_2 int[] other) {
        return d.s2.z1.c_2.v0(array, other);
    }

    @f1(version = "1.4")
    @r
    public static boolean x0(@e_2 byte[] array, @e_2 byte[] other) {
        return d.s2.z1.c_2.x0(array, other);
    }

    @f1(version = "1.4")
    @r
    public static boolean z0(@e_2 long[] array, @e_2 long[] other) {
        return d.s2.z1.c_2.z0(array, other);
    }
}
