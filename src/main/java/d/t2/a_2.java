package d.t2;

import java.util.Comparator;

import kotlin.Metadata;
import kotlin.SinceKotlin;
import kotlin.comparisons.ComparisonsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static facade only: every method forwards to Kotlin's ComparisonsKt (O to maxOf, g to
 * compareValues, l to naturalOrder, q to reverseOrder), with arguments passed through unchanged.
 */
@Metadata(bv = {1, 0, 3}, d1 = {"d/t2/b", "d/t2/c", "d/t2/d"}, d2 = {}, k = 4, mv = {1, 5, 1})
public final class a_2 extends d_2 {
    // Not instantiable.
    private a_2() {}

    @SinceKotlin(version = "1.1")
    @NotNull
    public static <T extends Comparable<? super T>> T O(@NotNull T a, @NotNull T b) {
        return ComparisonsKt.maxOf(a, b);
    }

    public static <T extends Comparable<?>> int g(@Nullable T a, @Nullable T b) {
        return ComparisonsKt.compareValues(a, b);
    }

    @NotNull
    public static <T extends Comparable<? super T>> Comparator<T> l() {
        return ComparisonsKt.naturalOrder();
    }

    @NotNull
    public static <T extends Comparable<? super T>> Comparator<T> q() {
        return ComparisonsKt.reverseOrder();
    }
}
