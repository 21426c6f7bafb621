/*
 * Holds the waiting requests assigned to one elevator, bucketed by starting floor into one
 * FloorList per floor from -4 to 6. Every method is synchronized on the instance. The dispatcher's
 * add and setEnd call notifyAll, which wakes an elevator strategy blocked in wait on this same
 * object. Queries answer either for one floor or by scanning the floors strictly above or below a
 * given one.
 */
import com.oocourse.elevator1.PersonRequest;

import java.util.HashMap;

public class ElevatorList {
    private final HashMap<Integer, FloorList> listMap;
    private boolean isEnd = false;

    public ElevatorList() {
        listMap = new HashMap<>();

        // These are the integer floors -4 through 6; every lookup below assumes its floor argument
        // is in this range.
        for (int i = -4; i < 7; i++) {
            listMap.put(i, new FloorList(i));
        }
    }

    // 添加请求到对应楼层的 FloorList
    public synchronized void add(PersonRequest perReq) {
        if (perReq != null) {
            int fromFloor = Utils.getIntFloor(perReq.getFromFloor());
            listMap.get(fromFloor).add(perReq);
            notifyAll();
        }
    }

    public synchronized int upNum(int nowFloor) {
        return listMap.get(nowFloor).upNum();
    }

    public synchronized int downNum(int nowFloor) {
        return listMap.get(nowFloor).downNum();
    }

    /**
     * Direction -1 takes from the floor's down-going requests and 1 from its up-going ones; any
     * other value yields null and removes nothing.
     */
    public synchronized PersonRequest pop(int nowFloor, int dir) {
        return switch (dir) {
            case -1 -> listMap.get(nowFloor).popDown();
            case 1 -> listMap.get(nowFloor).popUp();
            default -> null;
        };
    }

    public synchronized boolean hasRequest(int nowFloor) {
        return !listMap.get(nowFloor).isEmpty();
    }

    public synchronized boolean hasHighToFloor(int nowFloor) {
        return listMap.get(nowFloor).hasHighToFloor();
    }

    public synchronized boolean hasLowToFloor(int nowFloor) {
        return listMap.get(nowFloor).hasLowToFloor();
    }

    public synchronized boolean hasHighRequest(int nowFloor) {
        // Scans the floors above nowFloor up to 6; from floor 6 the loop runs zero times and
        // returns false.
        for (int i = nowFloor + 1; i < 7; i++) {
            if (!listMap.get(i).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean hasLowRequest(int nowFloor) {
        for (int i = nowFloor - 1; i >= -4; i--) {
            if (!listMap.get(i).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public synchronized void setEnd() {
        isEnd = true;
        notifyAll();
    }

    public synchronized boolean isEnd() {
        return isEnd;
    }

    public synchronized boolean isEmpty() {
        for (FloorList floorList : listMap.values()) {
            if (!floorList.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
