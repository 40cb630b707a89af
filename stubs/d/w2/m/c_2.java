// Stand-in for part of the obfuscated Kotlin runtime: coroutines made from suspending functions. There is no interceptor, so the
// intercepted form of a continuation is the continuation itself.
package d.w2.m;

import d.b3.v.l;
import d.b3.v.p;
import d.k2;

public class c_2 {
    c_2() {
    }

    /** A new continuation that, resumed, runs the function and resumes the completion with its answer. */
    public static <T> d.w2.d_2<k2> b(final l<? super d.w2.d_2<? super T>, ? extends Object> function,
            final d.w2.d_2<? super T> completion) {
        return new d.w2.d_2<k2>() {
            @Override
            public void resumeWith(Object result) {
                Object answer = function.invoke(completion);
                if (answer != d_2.h()) {
                    completion.resumeWith(answer);
                }
            }
        };
    }

    /** As b, with value as the function's first argument. */
    public static <R, T> d.w2.d_2<k2> c(final p<? super R, ? super d.w2.d_2<? super T>, ? extends Object> function,
            final R value, final d.w2.d_2<? super T> completion) {
        return b(new l<d.w2.d_2<? super T>, Object>() {
            @Override
            public Object invoke(d.w2.d_2<? super T> c) {
                return function.invoke(value, c);
            }
        }, completion);
    }

    @SuppressWarnings("unchecked")
    public static <T> d.w2.d_2<T> d(d.w2.d_2<? super T> continuation) {
        return (d.w2.d_2<T>) continuation;
    }
}
