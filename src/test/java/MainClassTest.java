/*
 * Runs the whole program on three requests for three different elevators and checks that each
 * person is carried by the elevator the request names. It also provides assertDelivered, which
 * ElevatorRulesTest reuses.
 */
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertTrue;

class MainClassTest {
    @Test
    void carriesEachPersonInTheNamedElevator() throws Exception {
        List<String> out = ProgramRun.run("1-PRI-10-FROM-F2-TO-F5-BY-1\n"
                + "2-PRI-20-FROM-F6-TO-F1-BY-2\n"
                + "3-PRI-30-FROM-B3-TO-F2-BY-6\n");
        assertDelivered(out, "1", "F2", "F5", "1");
        assertDelivered(out, "2", "F6", "F1", "2");
        assertDelivered(out, "3", "B3", "F2", "6");
    }

    /**
     * Only the first IN and the first OUT line for the person are compared, and the OUT must come
     * later in the output.
     */
    static void assertDelivered(List<String> out, String person, String from, String to,
                                String elevator) {
        int in = indexOfEnding(out, "IN-" + person + "-" + from + "-" + elevator);
        int exit = indexOfEnding(out, "OUT-" + person + "-" + to + "-" + elevator);
        assertTrue(in >= 0 && exit > in, "person " + person + " not carried: " + out);
    }

    private static int indexOfEnding(List<String> out, String event) {
        for (int i = 0; i < out.size(); i++) {
            // Matching from the closing bracket means the timestamp is ignored, and person 1
            // cannot match a line for person 11.
            if (out.get(i).endsWith("]" + event)) {
                return i;
            }
        }
        return -1;
    }
}
