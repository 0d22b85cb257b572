package com.pelnodor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Starts the stand-in server of stubs/server once for the test run and reads what it received. */
public final class StubServer {
    public static final File STORE = new File("stubs/server/received");

    public static synchronized void start() throws Exception {
        if (listening()) return;
        Process process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "8089",
                "--store", STORE.getPath()).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 100 && !listening(); i++) Thread.sleep(100);
    }

    private static boolean listening() {
        try (Socket ignored = new Socket("localhost", 8089)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Number of requests the server kept for an export script, e.g. "candidate_export". */
    public static int count(String script) {
        String[] names = new File(STORE, script).list();
        return names == null ? 0 : names.length;
    }

    /** The JSON text of the newest request kept for an export script. */
    public static String last(String script) throws Exception {
        String[] names = new File(STORE, script).list();
        Arrays.sort(names);
        return new String(Files.readAllBytes(new File(new File(STORE, script), names[names.length - 1]).toPath()), "UTF-8");
    }

    /** Runs the main looper until the condition holds (background tasks run on real threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
