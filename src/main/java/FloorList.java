/*
 * Keeps the requests waiting at one floor, split by travel direction into an up list and a down
 * list. Each request is checked against the floor when it is added. Removal picks one request by a
 * score that weighs its priority against its position in the list.
 */
import com.oocourse.elevator1.PersonRequest;

import java.util.ArrayList;

public class FloorList {
    private final int id;
    private final ArrayList<PersonRequest> upList;
    private final ArrayList<PersonRequest> downList;

    public FloorList(int id) {
        this.id = id;
        upList = new ArrayList<>();
        downList = new ArrayList<>();
    }

    public void add(PersonRequest perReq) {
        if (perReq != null) {
            int fromFloor = Utils.getIntFloor(perReq.getFromFloor());
            int toFloor = Utils.getIntFloor(perReq.getToFloor());
            // A request must start on this floor; one that starts elsewhere, or whose destination
            // is its own floor, throws IllegalArgumentException.
            if (fromFloor != id) {
                throw new IllegalArgumentException(perReq.getPersonId() +
                        "乘客起始楼层为" + fromFloor + "，但被分到" + id);
            } else {
                if (toFloor > fromFloor) {
                    upList.add(perReq); // 目的地在起点上方
                } else if (toFloor < fromFloor) {
                    downList.add(perReq); // 目的地在起点下方
                } else {
                    throw new IllegalArgumentException(perReq.getPersonId() +
                            "乘客所在楼层与目的楼层均为" + toFloor);
                }
            }
        }
    }

    public int upNum() {
        return upList.size();
    }

    //按优先级取出请求
    public PersonRequest popUp() {
        if (!upList.isEmpty()) {
            PersonRequest perReq = priority(upList);
            upList.remove(perReq);
            return perReq;
        }
        return null;
    }

    public int downNum() {
        return downList.size();
    }

    public PersonRequest popDown() {
        if (!downList.isEmpty()) {
            PersonRequest perReq = priority(downList);
            downList.remove(perReq);
            return perReq;
        }
        return null;
    }

    /**
     * Scores each request as priority times (len - i), so earlier entries get a larger multiplier.
     * With priorities 10, 20 and 5 the scores are 30, 40 and 5, so the second request is chosen. A
     * tie keeps the earlier request because the comparison is strict, and an empty list returns
     * null.
     */
    public PersonRequest priority(ArrayList<PersonRequest> list) {
        PersonRequest king = null;
        int len = list.size();
        int highest = 0;
        for (int i = 0; i < len; i++) {
            PersonRequest perReq = list.get(i);
            int perReqValue = perReq.getPriority() * (len - i);
            if (perReqValue > highest) {
                king = perReq;
                highest = perReqValue;
            }
        }
        return king;
    }

    public boolean hasHighToFloor() {
        return !upList.isEmpty();
    }

    public boolean hasLowToFloor() {
        return !downList.isEmpty();
    }

    public boolean isEmpty() {
        return upList.isEmpty() && downList.isEmpty();
    }

}
