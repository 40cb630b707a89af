// Stand-in for part of the obfuscated Kotlin runtime: the unit type and its single value.
package d;

public final class k2 {
    public static final k2 INSTANCE = new k2();

    private k2() {
    }
}
