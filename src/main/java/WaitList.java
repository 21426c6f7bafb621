/*
 * A first-in, first-out queue of person requests shared by the input thread and the dispatcher,
 * with an end flag that is set once input is exhausted.
 */
import com.oocourse.elevator1.PersonRequest;

import java.util.ArrayList;

public class WaitList {
    private final ArrayList<PersonRequest> personRequests;
    private boolean isEnd = false;

    public WaitList() {
        this.personRequests = new ArrayList<>();
    }

    public synchronized void add(PersonRequest perReq) {
        if (perReq != null) {
            personRequests.add(perReq);
            notifyAll();
        }
    }

    /**
     * Blocks until a request arrives or input ends; it returns null only when the queue is empty
     * after the end flag is set.
     */
    public synchronized PersonRequest pop() throws InterruptedException {
        while (isEmpty() && !isEnd()) {
            wait();
        }
        if (isEmpty()) {
            return null;
        } else {
            return personRequests.remove(0);
        }
    }

    public synchronized void setEnd() {
        isEnd = true;
        notifyAll();
    }

    public synchronized boolean isEnd() {
        return isEnd;
    }

    public synchronized boolean isEmpty() {
        return personRequests.isEmpty();
    }
}
