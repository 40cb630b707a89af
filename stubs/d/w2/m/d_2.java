// Stand-in for part of the obfuscated Kotlin runtime: the marker that a suspending call returns when it is suspended.
package d.w2.m;

public class d_2 {
    private static final Object SUSPENDED = new Object();

    d_2() {
    }

    public static Object h() {
        return SUSPENDED;
    }
}
