// Stand-in for the base part of Kotlin's coroutine intrinsics facade, which kotlin-stdlib keeps package-private.
package d.w2.m;

public class d_2 {
    d_2() {
    }
}
