// Stand-in for the com.oocourse.elevator1 library (not served by any registry): reads requests.
package com.oocourse.elevator1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request a line: {@code <personId>-PRI-<priority>-FROM-<floor>-TO-<floor>-BY-<elevatorId>},
 * floors B4..B1 and F1..F7, numbers of at most nine digits so that each fits an int.
 */
public class ElevatorInput {
    private static final String FLOOR = "(B[1-4]|F[1-7])";
    private static final Pattern PERSON = Pattern.compile(
            "(\\d{1,9})-PRI-(\\d{1,9})-FROM-" + FLOOR + "-TO-" + FLOOR + "-BY-(\\d{1,9})");

    private final BufferedReader reader;

    public ElevatorInput(InputStream in) {
        reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    /**
     * Waits for the next line that parses; lines that don't are reported on standard error and
     * skipped. Returns null at the end of input.
     */
    public Request nextRequest() {
        while (true) {
            String line;
            try {
                line = reader.readLine();
            } catch (IOException e) {
                System.err.println("input failed: " + e.getMessage());
                return null;
            }
            if (line == null) {
                return null;
            }
            Matcher m = PERSON.matcher(line.trim());
            if (m.matches()) {
                return new PersonRequest(Integer.parseInt(m.group(1)),
                        Integer.parseInt(m.group(2)), m.group(3), m.group(4),
                        Integer.parseInt(m.group(5)));
            }
            System.err.println("skipped, not a request: " + line);
        }
    }

    public void close() throws IOException {
        reader.close();
    }
}
