// Stand-in for the base part of Kotlin's comparisons facade, which kotlin-stdlib keeps package-private.
package d.t2;

public class d_2 {
    d_2() {
    }
}
