// Stand-in for part of the obfuscated Kotlin runtime: the base of the comparisons facade.
package d.t2;

public class d_2 {
    d_2() {
    }
}
