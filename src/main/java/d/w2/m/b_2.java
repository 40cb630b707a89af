/*
 * Gives Java callers static access to coroutine intrinsics. b or c wraps a suspending function as
 * a continuation that starts running it only when resumed, d wraps a continuation in the
 * dispatcher of its context, and h returns the marker that a suspending call hands back when it
 * suspends instead of completing.
 */
package d.w2.m;

import kotlin.Metadata;
import kotlin.SinceKotlin;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Static facade over Kotlin's IntrinsicsKt: b and c forward to createCoroutineUnintercepted, d to
 * intercepted and h to getCOROUTINE_SUSPENDED. None of them adds logic of its own.
 */
@Metadata(bv = {1, 0, 3}, d1 = {"d/w2/m/c", "d/w2/m/d"}, d2 = {}, k = 4, mv = {1, 5, 1})
public final class b_2 extends d_2 {
    private b_2() {}

    @SinceKotlin(version = "1.3")
    @NotNull
    public static <T> Continuation<Unit> b(@NotNull Function1<? super Continuation<? super T>, ? extends Object> function,
            @NotNull Continuation<? super T> continuation) {
        return IntrinsicsKt.createCoroutineUnintercepted(function, continuation);
    }

    @SinceKotlin(version = "1.3")
    @NotNull
    public static <R, T> Continuation<Unit> c(@NotNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> function, R value,
            @NotNull Continuation<? super T> continuation) {
        // value becomes the receiver, the first argument, of function when the coroutine starts.
        return IntrinsicsKt.createCoroutineUnintercepted(function, value, continuation);
    }

    @SinceKotlin(version = "1.3")
    @NotNull
    public static <T> Continuation<T> d(@NotNull Continuation<? super T> continuation) {
        // Returns continuation itself when its context has no ContinuationInterceptor.
        return IntrinsicsKt.intercepted(continuation);
    }

    @NotNull
    public static Object h() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
