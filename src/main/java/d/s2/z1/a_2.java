/*
 * Static entry points for Kotlin unsigned arrays, which arrive here as the plain signed Java
 * arrays that back them. Each method passes its arguments unchanged to the same-named static
 * method of the parent class c_2 and returns that result. L0, O0, P0 and R0 turn a byte, int,
 * short or long array into a String, and u0, v0, x0 and z0 compare two arrays of one element type.
 */
package d.s2.z1;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.Metadata;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"d/s2/z1/b", "d/s2/z1/c"}, d2 = {}, k = 4, mv = {1, 5, 1}, pn = "kotlin.collections")
public final class a_2 extends d.s2.z1.c_2 {
    // Private, so the class is never instantiated and serves only its static methods.
    private a_2() {}

    @SinceKotlin(version = "1.4")
    @ExperimentalUnsignedTypes
    @NotNull
    public static String L0(@Nullable byte[] array) {
        return d.s2.z1.c_2.L0(array);
    }

    @SinceKotlin(version = "1.4")
    @ExperimentalUnsignedTypes
    @NotNull
    public static String O0(@Nullable int[] array) {
        return d.s2.z1.c_2.O0(array);
    }

    @SinceKotlin(version = "1.4")
    @ExperimentalUnsignedTypes
    @NotNull
    public static String P0(@Nullable short[] array) {
        return d.s2.z1.c_2.P0(array);
    }

    @SinceKotlin(version = "1.4")
    @ExperimentalUnsignedTypes
    @NotNull
    public static String R0(@Nullable long[] array) {
        return d.s2.z1.c_2.R0(array);
    }

    // Null arrays are passed on as they come; what a null yields is decided by c_2.
    @SinceKotlin(version = "1.4")
    @ExperimentalUnsignedTypes
    public static boolean u0(@Nullable short[] array, @Nullable short[] other) {
        return d.s2.z1.c_2.u0(array, other);
    }

    @SinceKotlin(version = "1.4")
    @ExperimentalUnsignedTypes
    public static boolean v0(@Nullable int[] array, @Nullable int[] other) {
        return d.s2.z1.c_2.v0(array, other);
    }

    @SinceKotlin(version = "1.4")
    @ExperimentalUnsignedTypes
    public static boolean x0(@Nullable byte[] array, @Nullable byte[] other) {
        return d.s2.z1.c_2.x0(array, other);
    }

    @SinceKotlin(version = "1.4")
    @ExperimentalUnsignedTypes
    public static boolean z0(@Nullable long[] array, @Nullable long[] other) {
        return d.s2.z1.c_2.z0(array, other);
    }
}
