/*
 * Reads requests from standard input and appends each person request to the shared wait list;
 * other kinds of request are skipped.
 */
import com.oocourse.elevator1.ElevatorInput;
import com.oocourse.elevator1.PersonRequest;
import com.oocourse.elevator1.Request;

import java.io.IOException;

public class InputThread extends Thread {
    private final WaitList waitList;

    public InputThread(WaitList waitList) {
        this.waitList = waitList;
    }

    @Override
    public void run() {
        ElevatorInput elevatorInput = new ElevatorInput(System.in);
        while (true) {
            // 从标准输入中读取请求，并放入 waitList
            Request request = elevatorInput.nextRequest();
            // A null request marks the end of input: the wait list is marked ended so the
            // dispatcher can finish, then the input is closed and the loop stops.
            if (request == null) {
                waitList.setEnd();
                try {
                    elevatorInput.close();
                } catch (IOException e) {
                    System.err.println("输出中断：" + e.getMessage());
                }
                break;
            } else {
                if (request instanceof PersonRequest perReq) {
                    waitList.add(perReq);
                }
            }
        }
    }
}
