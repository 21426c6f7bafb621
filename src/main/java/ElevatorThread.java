/*
 * Runs one elevator. It owns the car's floor, direction and passengers, and repeatedly hands
 * control to a Strategy that decides the next step. The strategy reads and changes floor and
 * direction through the accessors. It prints door and arrival events through open, close and
 * arrive, each tagged with this elevator's id.
 */
import com.oocourse.elevator1.TimableOutput;

public class ElevatorThread extends Thread {
    private final int id;
    /**
     * Direction is -1 for down, 1 for up and 0 for idle; the floor starts at 0 in integer floor
     * form.
     */
    private int dir = 0;
    private int floor = 0;
    private final Strategy strategy;
    private final ElevatorList elevatorList;
    private final InsideList insideList;

    public ElevatorThread(int id, ElevatorList elevatorList) {
        this.insideList = new InsideList();
        this.id = id;
        this.elevatorList = elevatorList;
        this.strategy = new Strategy(this, elevatorList, insideList);
    }


    @Override
    public void run() {
        // Keeps going while requests wait, passengers ride, or input may still bring more; it
        // stops only once all three are finished.
        while (!isRequestEmpty() || !isInsideEmpty() || !elevatorList.isEnd()) {
            try {
                strategy.judge(elevatorList);
            } catch (InterruptedException e) {
                System.err.println("策略中断：" + e.getMessage());
            }
        }
    }

    public void open() {
        TimableOutput.println("OPEN-" + Utils.getStrFloor(floor) + "-" + id);
    }

    public void close() {
        TimableOutput.println("CLOSE-" + Utils.getStrFloor(floor) + "-" + id);
    }

    public void move(int dir) {
        if (dir == 1) {
            floor++;
        } else if (dir == -1) {
            floor--;
        }
    }

    public void arrive() {
        TimableOutput.println("ARRIVE-" + Utils.getStrFloor(floor) + "-" + id);
    }

    private boolean isRequestEmpty() {
        return elevatorList.isEmpty();
    }

    private boolean isInsideEmpty() {
        return insideList.isEmpty();
    }

    public int getDir() {
        return dir;
    }

    public void setDir(int newDir) {
        this.dir = newDir;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int newFloor) {
        this.floor = newFloor;
    }

    public int getElevatorId() {
        return id;
    }
}
