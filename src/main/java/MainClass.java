/*
 * Starts six elevator threads, ids 1 to 6, each with its own request list, then starts the
 * dispatcher and the input reader, which share one wait list. main returns at once; the started
 * threads keep the program running.
 */
import com.oocourse.elevator1.TimableOutput;

import java.util.HashMap;

class MainClass {
    public static void main(String[] args) throws Exception {
        TimableOutput.initStartTimestamp();

        HashMap<Integer, ElevatorList> elevatorLists = new HashMap<>();
        // 初始化电梯
        for (int i = 1; i <= 6; i++) {
            ElevatorList elevatorList = new ElevatorList();
            ElevatorThread elevator = new ElevatorThread(i, elevatorList);
            elevatorLists.put(i, elevatorList);
            elevator.start();
        }

        WaitList waitList = new WaitList();
        DispatchThread dispatchThread = new DispatchThread(waitList, elevatorLists);
        dispatchThread.start();

        InputThread input = new InputThread(waitList);
        input.start();

    }
}
