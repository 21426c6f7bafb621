/**
 * Floor names and the internal floor numbers -4..6: B4..B1 are -4..-1, F1..F7 are 0..6.
 */
public class Utils {
    public static int getIntFloor(String floor) {
        int number = Integer.parseInt(floor.substring(1));
        // F3 gives 2 and B2 gives -2; F1 is 0, so there is no B0.
        return floor.charAt(0) == 'B' ? -number : number - 1;
    }

    public static String getStrFloor(int floor) {
        return floor < 0 ? "B" + (-floor) : "F" + (floor + 1);
    }
}
