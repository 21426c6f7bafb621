/*
 * Moves person requests from the shared wait list to per-elevator request lists, keyed by the
 * elevator id each request carries. Once input has ended and the wait list is drained, it marks
 * every elevator list ended so the elevator threads can stop waiting and exit.
 */
import com.oocourse.elevator1.PersonRequest;

import java.util.HashMap;

public class DispatchThread extends Thread {
    private final WaitList waitList;
    private final HashMap<Integer, ElevatorList> elevatorLists;

    public DispatchThread(WaitList waitList, HashMap<Integer,
            ElevatorList> elevatorLists) {
        this.waitList = waitList;
        this.elevatorLists = elevatorLists;
    }

    @Override
    public void run() {
        while (true) {
            // Both checks are needed: a wait list that has ended but is not empty still has
            // requests to hand out.
            if (waitList.isEmpty() && waitList.isEnd()) {
                for (ElevatorList list : elevatorLists.values()) {
                    list.setEnd();
                }
                break;
            }
            // 从等待队列中取出请求并分派给电梯
            PersonRequest perReq = null;
            try {
                perReq = waitList.pop();
            } catch (InterruptedException e) {
                System.err.println("调度器中断：" + e.getMessage());
            }
            if (perReq == null) {
                continue;
            }
            dispatch(perReq);
        }
    }

    private void dispatch(PersonRequest perReq) {
        if (perReq != null) {
            int elevatorId = perReq.getElevatorId();
            elevatorLists.get(elevatorId).add(perReq);
        }
    }
}
