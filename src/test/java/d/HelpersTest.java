/*
 * Plain JUnit tests, run without Robolectric, that check helper methods only through their
 * returned values. The coroutine test passes a Completion, which records every result it is
 * resumed with, so the order and number of outcomes can be asserted.
 */
package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class HelpersTest {
    @Test
    public void unsignedArrays() {
        assertEquals("[1, 2, 255]", d.s2.z1.a_2.L0(new byte[]{1, 2, (byte) 255}));
        assertEquals("[65535]", d.s2.z1.a_2.P0(new short[]{-1}));
        assertEquals("[4294967295]", d.s2.z1.a_2.O0(new int[]{-1}));
        assertEquals("[18446744073709551615]", d.s2.z1.a_2.R0(new long[]{-1}));
        assertEquals("null", d.s2.z1.a_2.L0(null));
        assertTrue(d.s2.z1.a_2.x0(new byte[]{1, -1}, new byte[]{1, -1}));
        assertFalse(d.s2.z1.a_2.v0(new int[]{1}, new int[]{2}));
        assertTrue(d.s2.z1.a_2.z0(null, null));
        assertFalse(d.s2.z1.a_2.u0(new short[]{1}, null));
    }

    @Test
    public void comparisons() {
        assertEquals("b", d.t2.a_2.O("a", "b"));
        // 1000 lies outside the -128 to 127 range that Integer autoboxing caches, so one and same
        // are distinct objects and assertSame can tell which of them came back.
        Integer one = 1000;
        Integer same = 1000;
        assertSame(one, d.t2.a_2.O(one, same));
        assertTrue(d.t2.a_2.g(null, "a") < 0);
        assertTrue(d.t2.a_2.g("b", null) > 0);
        assertEquals(0, d.t2.a_2.g(null, null));
        List<String> list = new ArrayList<>(Arrays.asList("b", "c", "a"));
        list.sort(d.t2.a_2.l());
        assertEquals(Arrays.asList("a", "b", "c"), list);
        list.sort(d.t2.a_2.q());
        assertEquals(Arrays.asList("c", "b", "a"), list);
    }

    /**
     * The empty context means no dispatcher is involved, so each resumeWith appends to results in
     * the order of the calls.
     */
    static class Completion implements Continuation<Object> {
        final List<Object> results = new ArrayList<>();

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }
    }

    @Test
    public void coroutinesRunWhenResumed() {
        Completion completion = new Completion();
        Continuation<Unit> started = d.w2.m.b_2.b(c -> "answer", completion);
        assertTrue(completion.results.isEmpty());
        started.resumeWith(Unit.INSTANCE);
        assertEquals(Arrays.asList("answer"), completion.results);

        // The lambda doubles 21 to give the 42 the list expects. The third run adds no entry, so
        // results holds exactly two values.
        d.w2.m.b_2.c((Integer value, Continuation<? super Object> c) -> value * 2, 21, completion).resumeWith(Unit.INSTANCE);
        d.w2.m.b_2.b(c -> d.w2.m.b_2.h(), completion).resumeWith(Unit.INSTANCE);
        assertEquals(Arrays.asList("answer", 42), completion.results);
        assertSame(completion, d.w2.m.b_2.d(completion));
    }
}
