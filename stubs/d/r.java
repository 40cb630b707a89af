// Stand-in for part of the obfuscated Kotlin runtime: the annotation that marks an experimental unsigned-types API.
package d;

public @interface r {
}
