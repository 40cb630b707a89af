// Stand-in for part of the obfuscated Kotlin runtime: a continuation.
package d.w2;

public interface d_2<T> {
    void resumeWith(Object result);
}
