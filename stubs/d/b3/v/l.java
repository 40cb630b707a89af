// Stand-in for part of the obfuscated Kotlin runtime: a function of one argument.
package d.b3.v;

public interface l<P1, R> {
    R invoke(P1 p1);
}
