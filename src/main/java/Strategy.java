/*
 * Decides each step of one elevator: it stays idle until work appears, keeps moving in its current
 * direction while any rider, waiting request or farther request lies ahead, and reverses or stops
 * when none does. judge runs one step per call from the elevator thread's loop. Each move and each
 * door cycle sleeps 400 ms, and at most six riders are on board.
 */
import com.oocourse.elevator1.PersonRequest;
import com.oocourse.elevator1.TimableOutput;

import java.util.ArrayList;

public class Strategy {
    private final ElevatorThread elevator;
    private final ElevatorList elevatorList;
    private final InsideList insideList;

    public Strategy(ElevatorThread elevator, ElevatorList elevatorList,
                    InsideList insideList) {
        this.elevator = elevator;
        this.elevatorList = elevatorList;
        this.insideList = insideList;
    }

    public void judge(ElevatorList elevatorList) throws InterruptedException {
        int currentDir = elevator.getDir();

        switch (currentDir) {
            case -1 -> downState();
            case 0 -> waitState();
            case 1 -> upState();
            default -> throw new AssertionError("电梯方向扑朔迷离：" + currentDir);
        }
    }

    private void waitState() throws InterruptedException {
        // Waits on the elevator list's own monitor, which its add and setEnd notify; the loop
        // rechecks after each wake-up and exits once there is work or input has ended.
        synchronized (elevatorList) {
            while (elevatorList.isEmpty() && insideList.isEmpty() && !elevatorList.isEnd()) {
                elevatorList.wait();
            }
        }

        //有请求后在当前楼层接客并决定运行方向
        int nowFloor = elevator.getFloor();
        // When idle, the direction is chosen before boarding with isUp true, so upward work is
        // preferred; people then board only in the chosen direction.
        if (elevatorList.hasRequest(nowFloor)) {
            elevator.open();
            setDir(nowFloor, true);
            perReqGetIn(nowFloor);
            ElevatorThread.sleep(400);
            elevator.close();
        }  else {
            // With no work left and input ended, this leaves the direction at 0, and the elevator
            // thread's loop condition then ends the thread.
            setDir(nowFloor, true);
        }
    }

    private void upState() throws InterruptedException {
        moveElevator(1);
        processArrival(elevator.getFloor(), true);
    }

    private void downState() throws InterruptedException {
        moveElevator(-1);
        processArrival(elevator.getFloor(), false);
    }

    /**
     * The floor is updated first, so the arrival line printed after the 400 ms travel time shows
     * the new floor.
     */
    private void moveElevator(int dir) throws InterruptedException {
        elevator.move(dir);
        ElevatorThread.sleep(400);
        elevator.arrive();
    }

    private void processArrival(int nowFloor, boolean isUp) throws InterruptedException {
        if (shouldOpen(nowFloor, isUp)) {
            elevator.open();
            perReqActions(nowFloor, isUp);
            ElevatorThread.sleep(400);
            elevator.close();
        }
    }

    /**
     * Example: going up at floor 2 with no rider leaving there and a full car, the door stays shut
     * even if people wait to go up. It opens if nothing lies ahead and someone waits here to go
     * down.
     */
    private boolean shouldOpen(int nowFloor, boolean isUp) {
        boolean hasOutgoing = insideList.hasOut(nowFloor);
        boolean hasToFloorInDir = (isUp && elevatorList.hasHighToFloor(nowFloor)) ||
                (!isUp && elevatorList.hasLowToFloor(nowFloor));
        boolean hasReqInDir = hasRequestsInDir(nowFloor, isUp);
        boolean hasCapacity = insideList.number() < 6;

        // 开门条件：
        // 1. 需要下乘客
        // 2. 同方向有乘客且有空位可上
        // 3. 同方向无请求但本层有请求
        return hasOutgoing ||
                (hasToFloorInDir && hasCapacity) ||
                (!hasReqInDir && elevatorList.hasRequest(nowFloor));
    }

    /**
     * Riders get off before the direction is recomputed, so they no longer count as work ahead;
     * boarding then uses the new direction.
     */
    private void perReqActions(int nowFloor, boolean isUp) {
        printPerReqOut(insideList.popOutAll(nowFloor), nowFloor);
        setDir(nowFloor, isUp);
        perReqGetIn(nowFloor);
    }

    private void setDir(int nowFloor, boolean isUp) {
        elevator.setDir(determineDir(nowFloor, isUp));
    }

    /**
     * Keeps the current direction if anything lies ahead, otherwise reverses if anything lies
     * behind, otherwise idles. Example: going up at floor 3 with only a request waiting at floor 1
     * returns -1.
     */
    private int determineDir(int nowFloor, boolean isUp) {
        if (hasRequestsInDir(nowFloor, isUp)) {
            return isUp ? 1 : -1;
        } else if (hasRequestsInOtherDir(nowFloor, isUp)) {
            return isUp ? -1 : 1;
        } else {
            return 0;
        }
    }

    /**
     * Work ahead counts riders bound beyond this floor, people here heading that way, and any
     * request on a floor farther along.
     */
    private boolean hasRequestsInDir(int nowFloor, boolean isUp) {
        if (isUp) {
            return insideList.hasHighToFloor(nowFloor) ||
                    elevatorList.hasHighToFloor(nowFloor) ||
                    elevatorList.hasHighRequest(nowFloor);
        } else {
            return insideList.hasLowToFloor(nowFloor) ||
                    elevatorList.hasLowToFloor(nowFloor) ||
                    elevatorList.hasLowRequest(nowFloor);
        }
    }

    private boolean hasRequestsInOtherDir(int nowFloor, boolean isUp) {
        if (isUp) {
            return insideList.hasLowToFloor(nowFloor) ||
                    elevatorList.hasLowToFloor(nowFloor) ||
                    elevatorList.hasLowRequest(nowFloor);
        } else {
            return insideList.hasHighToFloor(nowFloor) ||
                    elevatorList.hasHighToFloor(nowFloor) ||
                    elevatorList.hasHighRequest(nowFloor);
        }
    }

    /**
     * Boards whichever is smaller, the free seats or the people waiting here in the car's
     * direction; for example, 4 riders and 5 people waiting to go up let 2 board.
     */
    private void perReqGetIn(int nowFloor) {
        int freePlaces = 6 - insideList.number();
        int requestsToPick = getRequestsNumInDir(nowFloor, elevator.getDir());
        int getInNum = Integer.min(freePlaces, requestsToPick);

        for (int i = 0; i < getInNum; i++) {
            PersonRequest perReq = elevatorList.pop(nowFloor, elevator.getDir());
            insideList.add(perReq);
            printPerReqIn(perReq, nowFloor);
        }
    }

    private int getRequestsNumInDir(int nowFloor, int dir) {
        if (dir == 1) {
            return elevatorList.upNum(nowFloor);
        } else {
            return elevatorList.downNum(nowFloor);
        }
    }

    private void printPerReqIn(PersonRequest perReq, int nowFloor) {
        if (perReq != null) {
            int id = perReq.getPersonId();
            String floor = Utils.getStrFloor(nowFloor);
            int elevatorId = elevator.getElevatorId();
            TimableOutput.println("IN-" + id + "-" + floor + "-" + elevatorId);
        }
    }

    private void printPerReqOut(ArrayList<PersonRequest> list, int nowFloor) {
        for (PersonRequest perReq : list) {
            int id = perReq.getPersonId();
            String floor = Utils.getStrFloor(nowFloor);
            int elevatorId = elevator.getElevatorId();
            TimableOutput.println("OUT-" + id + "-" + floor + "-" + elevatorId);
        }
    }
}
