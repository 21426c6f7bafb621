/*
 * Tracks the passengers inside one elevator, grouped by destination floor from -4 to 6. Arrivals
 * can then unload a whole floor at once, and the strategy can ask whether any rider is headed
 * above or below the car. It has no locking; only the owning elevator's strategy uses it.
 */
import com.oocourse.elevator1.PersonRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class InsideList {
    private final HashMap<Integer, ArrayList<PersonRequest>> map;

    public InsideList() {
        map = new HashMap<>();

        for (int i = -4; i < 7; i++) {
            map.put(i, new ArrayList<>());
        }
    }

    public void add(PersonRequest perReq) {
        if (perReq != null) {
            int toFloor = Utils.getIntFloor(perReq.getToFloor());
            map.get(toFloor).add(perReq);
        }
    }

    /**
     * Counts the riders on all floors; the strategy compares this count against six seats.
     */
    public int number() {
        int count = 0;

        for (ArrayList<PersonRequest> list : map.values()) {
            count += list.size();
        }
        return count;
    }

    public boolean hasOut(int nowFloor) {
        return !map.get(nowFloor).isEmpty();
    }

    /**
     * Copies the floor's riders into a new list before clearing the stored one, so the list
     * returned to the caller keeps its contents.
     */
    public ArrayList<PersonRequest> popOutAll(int nowFloor) {
        ArrayList<PersonRequest> result = new ArrayList<>();
        ArrayList<PersonRequest> list = map.get(nowFloor);
        for (PersonRequest perReq : list) {
            result.add(perReq);
        }
        list.clear();
        return result;
    }

    public boolean hasHighToFloor(int nowFloor) {
        for (int i = nowFloor + 1; i < 7; i++) {
            if (!map.get(i).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasLowToFloor(int nowFloor) {
        for (int i = nowFloor - 1; i >= -4; i--) {
            if (!map.get(i).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public boolean isEmpty() {
        for (ArrayList<PersonRequest> list : map.values()) {
            if (!list.isEmpty()) {
                return false;
            }
        }
        return true;
    }

}
