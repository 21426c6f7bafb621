/*
 * Tests WaitList as a blocking queue. A second thread makes pop calls while the test thread adds
 * requests and finally ends the list, checking the order of the results, that pop blocks while the
 * list is empty, and that an ended list wakes a blocked pop with null.
 */
import com.oocourse.elevator1.PersonRequest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class WaitListTest {
    /**
     * A single worker thread runs each blocking pop so that the test thread can keep adding.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @AfterEach
    void stop() {
        // Interrupts a pop that is still blocked when an assertion fails, so the worker does not
        // outlive the test.
        executor.shutdownNow();
    }

    @Test
    void popGivesOldestFirstWaitsWhileEmptyAndNullOnceEnded() throws Exception {
        WaitList waitList = new WaitList();
        PersonRequest first = new PersonRequest(1, 10, "F1", "F2", 1);
        PersonRequest second = new PersonRequest(2, 10, "F1", "F3", 2);
        waitList.add(first);
        waitList.add(second);
        // The oldest request comes out first, even though the two name different elevators.
        assertSame(first, waitList.pop());
        assertSame(second, waitList.pop());

        Future<PersonRequest> waiting = executor.submit(waitList::pop);
        // No answer within 300 ms is taken to mean that pop is blocked on the empty list.
        assertThrows(TimeoutException.class, () -> waiting.get(300, TimeUnit.MILLISECONDS));
        PersonRequest third = new PersonRequest(3, 10, "F2", "F1", 3);
        waitList.add(third);
        assertSame(third, waiting.get(5, TimeUnit.SECONDS));

        Future<PersonRequest> waitingForEnd = executor.submit(waitList::pop);
        assertThrows(TimeoutException.class, () -> waitingForEnd.get(300, TimeUnit.MILLISECONDS));
        waitList.setEnd();
        // Ending the list releases the blocked pop, which returns null instead of a request.
        assertNull(waitingForEnd.get(5, TimeUnit.SECONDS));
    }
}
