/*
 * Runs the whole program on twelve requests and replays its output line by line, keeping a Cabin
 * per elevator id. From the Cabin it checks that moves go one floor at a time, that moves and open
 * doors each take at least STEP, that people board and leave only through an open door on the
 * current floor, and that no more than six are aboard. It then checks the boarding order at F4 and
 * that every request was carried.
 */
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ElevatorRulesTest {
    /**
     * The timestamps are printed to four decimals, so the gap between two of them can read up to
     * 0.0001 short of a true 0.4 s; the 0.0002 margin absorbs that.
     */
    private static final double STEP = 0.4 - 0.0002;
    /**
     * Group 1 is the timestamp and group 2 is the event text after the bracket.
     */
    private static final Pattern LINE = Pattern.compile("\\[\\s*(\\d+\\.\\d+)\\](.+)");
    /**
     * Captures the person id, from floor, to floor and elevator id; the priority is matched but
     * not kept.
     */
    private static final Pattern REQUEST =
            Pattern.compile("(\\d+)-PRI-\\d+-FROM-(\\w+)-TO-(\\w+)-BY-(\\d)");

    /** One elevator's state as read back from the output. */
    private static final class Cabin {
        /**
         * Floor 0 is F1, where every elevator is assumed to start.
         */
        int floor = 0;
        /**
         * Time of the last ARRIVE or CLOSE; the next ARRIVE must come at least STEP later.
         */
        double lastMove = 0;
        boolean open = false;
        double openedAt;
        int inside = 0;
    }

    @Test
    void elevatorsMoveOpenAndBoardByTheRules() throws Exception {
        // Eight people at F4 going up in elevator 3: scored by priority times (size minus index),
        // the first six picked are 17, 11, 12, 13, 14, 15.
        String input = "11-PRI-10-FROM-F4-TO-F7-BY-3\n"
                + "12-PRI-10-FROM-F4-TO-F5-BY-3\n"
                + "13-PRI-10-FROM-F4-TO-F6-BY-3\n"
                + "14-PRI-10-FROM-F4-TO-F7-BY-3\n"
                + "15-PRI-10-FROM-F4-TO-F5-BY-3\n"
                + "16-PRI-10-FROM-F4-TO-F6-BY-3\n"
                + "17-PRI-60-FROM-F4-TO-F6-BY-3\n"
                + "18-PRI-25-FROM-F4-TO-F7-BY-3\n"
                + "19-PRI-10-FROM-F6-TO-B2-BY-3\n"
                + "20-PRI-10-FROM-F2-TO-F1-BY-3\n"
                + "21-PRI-10-FROM-B4-TO-F7-BY-1\n"
                + "22-PRI-10-FROM-F7-TO-B1-BY-6\n";
        List<String> out = ProgramRun.run(input);

        Map<String, Cabin> cabins = new HashMap<>();
        List<String> boardedAtF4 = new ArrayList<>();
        for (String line : out) {
            Matcher m = LINE.matcher(line);
            assertTrue(m.matches(), line);
            double time = Double.parseDouble(m.group(1));
            // In every event the last two fields are the floor and the elevator id, e.g.
            // IN-17-F4-3 or ARRIVE-F5-3.
            String[] parts = m.group(2).split("-");
            String elevator = parts[parts.length - 1];
            int floor = Utils.getIntFloor(parts[parts.length - 2]);
            Cabin cabin = cabins.computeIfAbsent(elevator, e -> new Cabin());
            switch (parts[0]) {
                case "ARRIVE" -> {
                    assertFalse(cabin.open, line);
                    assertEquals(1, Math.abs(floor - cabin.floor), line);
                    // A cabin starts moving from its last arrival or its last door close, so the
                    // first arrival must be at least STEP after time 0.
                    assertTrue(time >= cabin.lastMove + STEP, line);
                    cabin.floor = floor;
                    cabin.lastMove = time;
                }
                case "OPEN" -> {
                    assertFalse(cabin.open, line);
                    assertEquals(cabin.floor, floor, line);
                    cabin.open = true;
                    cabin.openedAt = time;
                }
                case "CLOSE" -> {
                    assertTrue(cabin.open && floor == cabin.floor, line);
                    // The door has to stay open for at least STEP before it closes.
                    assertTrue(time >= cabin.openedAt + STEP, line);
                    cabin.open = false;
                    cabin.lastMove = time;
                }
                case "IN", "OUT" -> {
                    assertTrue(cabin.open && floor == cabin.floor, line);
                    cabin.inside += parts[0].equals("IN") ? 1 : -1;
                    assertTrue(cabin.inside <= 6, line);
                    // Floor 3 is F4, so this collects only the boardings at F4 in elevator 3.
                    if (parts[0].equals("IN") && elevator.equals("3") && floor == 3) {
                        boardedAtF4.add(parts[1]);
                    }
                }
                default -> throw new AssertionError(line);
            }
        }
        // With all eight waiting, person 17 scores 60 × 2 = 120 against 10 × 8 = 80 for person 11,
        // while person 18 scores only 25 × 1 = 25. After 17, 11, 12, 13 and 14 have left, 15
        // scores 30, 18 scores 25 and 16 scores 20, so 15 comes sixth.
        assertEquals(List.of("17", "11", "12", "13", "14", "15"), boardedAtF4.subList(0, 6));
        // Every input line must parse and its person must go IN at the from floor and later OUT at
        // the to floor, both in the elevator it names.
        for (String request : input.split("\n")) {
            Matcher m = REQUEST.matcher(request);
            assertTrue(m.matches(), request);
            MainClassTest.assertDelivered(out, m.group(1), m.group(2), m.group(3), m.group(4));
        }
    }
}
