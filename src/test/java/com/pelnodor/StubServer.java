package com.pelnodor;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.pelnodor.util.Constants;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowPausedAsyncTask;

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

    /** Runs a job with its background tasks run in turn on the main thread, to their end. */
    public static void inline(Runnable job) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            job.run();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
    }

    /** Runs a job, as inline does, while the server cannot be reached. */
    public static void unansweredInline(Runnable job) throws Exception {
        unreachable(() -> {
            inline(job);
            return null;
        });
    }

    /** Runs a job while the server cannot be reached, until its two upload tasks are done on the pool. */
    public static void unanswered(Callable<?> job) throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long done = pool.getCompletedTaskCount();
        unreachable(() -> {
            job.call();
            await(() -> pool.getCompletedTaskCount() >= done + 2);
            return null;
        });
    }

    /** Points the app's server addresses at a closed port while the job runs. */
    private static void unreachable(Callable<?> job) throws Exception {
        String file = Constants.FILE_URL, imports = Constants.IMPORT_ASSESSMENT_URL, nos = Constants.NOS_STATUS_URL;
        Constants.FILE_URL = "http://localhost:1/offline_api/";
        Constants.IMPORT_ASSESSMENT_URL = Constants.FILE_URL + "import_assessment.php?";
        Constants.NOS_STATUS_URL = Constants.FILE_URL + "nos_status.php?";
        try {
            job.call();
        } finally {
            Constants.FILE_URL = file;
            Constants.IMPORT_ASSESSMENT_URL = imports;
            Constants.NOS_STATUS_URL = nos;
        }
    }
}
