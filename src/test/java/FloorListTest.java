/*
 * Unit tests for FloorList, the queue of people waiting on one floor: what it refuses to add, and
 * the order in which popUp and popDown hand people out.
 */
import com.oocourse.elevator1.PersonRequest;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class FloorListTest {
    private static PersonRequest person(int id, int priority, String from, String to) {
        return new PersonRequest(id, priority, from, to, 1);
    }

    @Test
    void addRejectsAnotherFloorAndTheSameTargetFloor() {
        // Floor 2 is F3.
        FloorList floorList = new FloorList(2);
        // Someone waiting at F4 does not belong on this F3 list.
        assertThrows(IllegalArgumentException.class,
                () -> floorList.add(person(1, 10, "F4", "F6")));
        // A trip from F3 to F3 has no direction and is refused.
        assertThrows(IllegalArgumentException.class,
                () -> floorList.add(person(2, 10, "F3", "F3")));
    }

    @Test
    void popTakesHighestPriorityTimesSizeMinusIndexAndTheEarlierOnATie() {
        FloorList floorList = new FloorList(2);
        PersonRequest first = person(1, 10, "F3", "F5");
        PersonRequest second = person(2, 20, "F3", "F7");
        PersonRequest third = person(3, 10, "F3", "F4");
        floorList.add(first);
        floorList.add(second);
        floorList.add(third);
        // Scores 30, 40, 10; then 20, 10 once the second is gone.
        assertSame(second, floorList.popUp());
        assertSame(first, floorList.popUp());
        assertSame(third, floorList.popUp());
        // Once the list is empty, popUp gives null instead of throwing.
        assertNull(floorList.popUp());

        // Both of these go down from F3. The earlier one scores 10 × 2 = 20 and the later one
        // scores 20 × 1 = 20, so the tie goes to the earlier one.
        PersonRequest earlier = person(4, 10, "F3", "B1");
        PersonRequest later = person(5, 20, "F3", "F1");
        floorList.add(earlier);
        floorList.add(later);
        // Both score 20.
        assertSame(earlier, floorList.popDown());
        assertSame(later, floorList.popDown());
    }
}
