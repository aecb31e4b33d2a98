/*
 * Unit tests of the small coroutine and flow pieces: shared-flow slot allocation and subscription
 * counting, scope helpers, the delegating continuation, the suspend wrapper's collecting and
 * copying, linked-node unlinking, and marker objects. The minimal subclasses Recorder, Slot, Flow
 * and Node give each abstract piece just enough behaviour to observe it.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class CoroutinePiecesTest {
    static final CoroutineContext EMPTY = EmptyCoroutineContext.INSTANCE;
    /**
     * The marker a suspending call returns in place of a result.
     */
    static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    /** Records what it is resumed with. */
    static final class Recorder implements Continuation<Object> {
        final List<Object> got = new ArrayList<>();

        public CoroutineContext getContext() {
            return EMPTY;
        }

        public void resumeWith(Object result) {
            got.add(result);
        }
    }

    /**
     * A slot that can be taken once until it is freed. Freeing hands back its waiter so the flow
     * can resume it.
     */
    static final class Slot extends AbstractSharedFlowSlot {
        boolean taken;
        Continuation waiter;

        public boolean allocateLocked(AbstractSharedFlow flow) {
            if (taken) return false;
            // Sets taken and returns true in one step.
            return taken = true;
        }

        public Continuation[] freeLocked(AbstractSharedFlow flow) {
            taken = false;
            // The trailing null entry shows that the flow skips empty places when it resumes
            // waiters.
            return new Continuation[] {waiter, null};
        }
    }

    static final class Flow extends AbstractSharedFlow {
        public AbstractSharedFlowSlot createSlot() {
            return new Slot();
        }

        public AbstractSharedFlowSlot[] createSlotArray() {
            // The flow starts with room for two slots.
            return new Slot[2];
        }
    }

    /**
     * Removal is a plain flag, so tests can mark nodes removed directly.
     */
    static final class Node extends ChainedNode {
        boolean removed;

        Node(Node prev) {
            super(prev);
        }

        public boolean isRemoved() {
            return removed;
        }
    }

    @Test
    public void sharedFlowAllocatesReusesAndGrowsSlots() {
        Flow flow = new Flow();
        // The first slot brings the subscription count to 1.
        flow.allocateSlot();
        SubscriptionCountFlow count = flow.subscriptionCount();
        assertEquals(1, count.getValue());
        Slot b = (Slot) flow.allocateSlot();
        flow.allocateSlot(); // the array is full: it grows to 4
        assertEquals(4, flow.slots.length);
        assertEquals(3, count.getValue());
        Recorder waiter = new Recorder();
        b.waiter = waiter;
        // Freeing b resumes its waiter with Unit and drops the count to 2.
        flow.freeSlot(b);
        assertEquals(List.of(Unit.INSTANCE), waiter.got);
        assertEquals(2, count.getValue());
        flow.allocateSlot(); // takes the new slot 3, the search wraps to 0
        // Indices 0, 2 and 3 are taken, so the search stops at the freed index 1 and reuses b.
        assertSame(b, flow.allocateSlot());
        assertEquals(4, count.getValue());
    }

    @Test
    public void scopesAddJobsCancelAndRunBlocks() {
        // asScope on a context with no job still gives a cancellable scope, so asScope adds a job
        // of its own.
        WrappedScope scope = CoroutineScopes.asScope(EMPTY);
        assertTrue(CoroutineScopes.isScopeActive(scope));
        CoroutineScopes.cancelScope(scope);
        assertFalse(CoroutineScopes.isScopeActive(scope));
        SimpleJob job = new SimpleJob(null);
        // A job passed in is used as the whole context, as it is.
        assertSame(job, CoroutineScopes.asScope(job).coroutineContext());

        // A WrappedScope built directly has no job: it counts as active, yet cancelling it throws.
        WrappedScope bare = new WrappedScope(EMPTY);
        assertTrue(CoroutineScopes.isScopeActive(bare));
        try {
            CoroutineScopes.cancelScope(bare);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Scope cannot be cancelled because it does not have a job: " + bare, e.getMessage());
        }

        Recorder caller = new Recorder();
        // A block that returns at once hands its value straight back and never resumes the caller.
        assertEquals("now", CoroutineScopes.coroutineScope((r, k) -> "now", caller));
        Continuation[] held = new Continuation[1];
        // A suspending block receives a continuation carrying the empty context, and resuming it
        // later delivers the value to the caller.
        assertSame(SUSPENDED, CoroutineScopes.coroutineScope((r, k) -> {
            held[0] = k;
            return SUSPENDED;
        }, caller));
        assertSame(EMPTY, held[0].getContext());
        assertTrue(caller.got.isEmpty());
        held[0].resumeWith("later");
        assertEquals(List.of("later"), caller.got);
    }

    @Test
    public void delegatingContinuationHandsItselfToTheOperation() {
        Recorder completion = new Recorder();
        DelegatingContinuation[] seen = new DelegatingContinuation[1];
        // The operation receives the continuation itself as its continuation argument.
        DelegatingContinuation cont = new DelegatingContinuation((r, k) -> {
            seen[0] = (DelegatingContinuation) k;
            return "out";
        }, completion);
        // Resuming stores the value in result, sets the top bit of label, reruns the operation and
        // passes its return value to completion.
        cont.resumeWith("in");
        assertSame(cont, seen[0]);
        assertEquals("in", cont.result);
        assertEquals(0x80000000, cont.label);
        assertEquals(List.of("out"), completion.got);
    }

    @Test
    public void suspendWrapperCollectsTheSource() {
        // The source emits 1, 2 and 3 synchronously and returns done, yet emitSuspend still yields
        // Unit rather than the source's value.
        DataFlow source = (c, k) -> {
            for (int i = 1; i <= 3; i++) c.emit(i, k);
            return "done";
        };
        SuspendWrapper wrapper = new SuspendWrapper(0, OverflowPolicy.DROP_OLDEST, EMPTY, source);
        List<Object> seen = new ArrayList<>();
        assertSame(Unit.INSTANCE, wrapper.emitSuspend((v, k) -> seen.add(v), new Recorder()));
        assertEquals(Arrays.asList(1, 2, 3), seen);
        assertSame(source, wrapper.getDelegate());
        SimpleJob job = new SimpleJob(null);
        // createFor copies the wrapper with a new context, capacity and overflow policy but keeps
        // the same source.
        SuspendWrapper copy = (SuspendWrapper) wrapper.createFor(job, 8, OverflowPolicy.DROP_OLDEST);
        assertSame(job, copy.context);
        assertEquals(8, copy.capacity);
        assertSame(OverflowPolicy.DROP_OLDEST, copy.overflow);
        assertSame(source, copy.getDelegate());
        // When the source suspends, emitSuspend passes the suspension marker back.
        SuspendWrapper waiting = new SuspendWrapper(0, OverflowPolicy.DROP_OLDEST, EMPTY, (c, k) -> SUSPENDED);
        assertSame(SUSPENDED, waiting.emitSuspend((v, k) -> null, new Recorder()));
    }

    @Test
    public void unlinkRelinksAroundRemovedNodes() {
        // Constructors link each node to its prev, and the updaters set the next links, forming a
        // to b to c to d.
        Node a = new Node(null), b = new Node(a), c = new Node(b), d = new Node(c);
        LinkedListNode.NEXT_UPDATER.set(a, b);
        LinkedListNode.NEXT_UPDATER.set(b, c);
        LinkedListNode.NEXT_UPDATER.set(c, d);
        b.removed = c.removed = true;
        // Unlinking from b skips every removed node, b and c, so a and d end up linked in both
        // directions.
        b.unlink();
        assertSame(d, a.getNext());
        assertSame(a, LinkedListNode.PREV_UPDATER.get(d));

        d.unlink(); // no next: left as it is
        assertSame(a, LinkedListNode.PREV_UPDATER.get(d));
        // CLOSED in next marks the end of the chain, and getNext reports it as null.
        LinkedListNode.NEXT_UPDATER.set(d, SharedRefs.CLOSED);
        assertNull(d.getNext());
        d.unlink(); // next is CLOSED: left as it is
        assertSame(a, LinkedListNode.PREV_UPDATER.get(d));
    }

    @Test
    public void markersAndFlags() {
        FlowCollector owner = (v, k) -> null;
        // The exception keeps its owner and records no stack frames.
        AbortFlowException abort = new AbortFlowException(owner);
        assertSame(owner, abort.owner);
        assertEquals(0, abort.getStackTrace().length);
        assertEquals("Active", ActiveState.INSTANCE.toString());
        SingletonFlag flag = new SingletonFlag();
        assertTrue(flag.isSatisfied());
        assertSame(flag, flag.resolve());
        assertFalse(flag.isDeferred());
        assertEquals("NO_OWNER", OwnerConstants.NO_OWNER_TOKEN.toString());
    }
}
