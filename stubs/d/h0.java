// Stand-in for part of the obfuscated Kotlin runtime: the annotation of Kotlin metadata.
package d;

public @interface h0 {
    int[] bv() default {};

    String[] d1() default {};

    String[] d2() default {};

    int k() default 1;

    int[] mv() default {};

    String pn() default "";
}
