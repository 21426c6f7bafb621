/*
 * Checks how ElevatorList classifies one waiting request by floor: a request waiting at floor 2
 * counts as neither above nor below floor 2, but it is above floor 1 and below floor 3.
 */
import com.oocourse.elevator1.PersonRequest;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ElevatorListTest {
    @Test
    void requestsAboveAndBelowAreStrictAndDirectionZeroPopsNothing() {
        ElevatorList elevatorList = new ElevatorList();
        // F3 is floor 2.
        elevatorList.add(new PersonRequest(1, 10, "F3", "F5", 1));
        assertFalse(elevatorList.hasHighRequest(2));
        assertFalse(elevatorList.hasLowRequest(2));
        assertTrue(elevatorList.hasHighRequest(1));
        assertTrue(elevatorList.hasLowRequest(3));

        // With direction 0 the pop gives null and takes nothing out, so the request still counts
        // as waiting at floor 2.
        assertNull(elevatorList.pop(2, 0));
        assertTrue(elevatorList.hasRequest(2));
    }
}
