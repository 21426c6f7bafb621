import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts MainClass as its users do, as a child java process on the test's class path, feeds it
 * the input, and returns its standard output once it has ended by itself.
 */
final class ProgramRun {
    private ProgramRun() {
    }

    static List<String> run(String input) throws IOException, InterruptedException {
        // The child runs on the same runtime as the test.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator
                + "java";
        File out = File.createTempFile("elevator", ".out");
        out.deleteOnExit();
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "MainClass").redirectOutput(out).start();
        // Closing stdin ends the input, which the program needs before it can end by itself.
        try (OutputStream stdin = process.getOutputStream()) {
            stdin.write(input.getBytes(StandardCharsets.UTF_8));
        }
        boolean ended = process.waitFor(90, TimeUnit.SECONDS);
        if (!ended) {
            // Kills a hung child so that it does not outlive the test.
            process.destroyForcibly();
        }
        // This must come before exitValue, which throws while the process is still running.
        assertTrue(ended, "the program did not end by itself");
        assertEquals(0, process.exitValue());
        return Files.readAllLines(out.toPath(), StandardCharsets.UTF_8);
    }
}
