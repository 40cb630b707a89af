// Stand-in for part of the obfuscated Kotlin runtime: the nullable annotation.
package e.b.a;

public @interface e_2 {
}
