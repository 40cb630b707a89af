// Stand-in for part of the obfuscated Kotlin runtime: the annotation that names the version a declaration came in.
package d;

public @interface f1 {
    String version();
}
