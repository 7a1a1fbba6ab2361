package support.mobile.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks on one background thread, in the order they are given.
 */
public class TaskExecutor {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "adunion-task");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void execute(Runnable r) {
        executor.execute(r);
    }
}
