// Stand-in for part of the obfuscated Kotlin runtime: the not-null annotation.
package e.b.a;

public @interface d_2 {
}
