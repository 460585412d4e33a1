/*
 * Runs periodic callbacks on one shared background thread, through a single instance that forwards
 * the ExecutorService methods to a single-thread scheduled executor. schedule holds each target
 * only weakly, so once the target is garbage collected its task cancels itself. When the executor
 * is shut down or rejects the task, schedule returns a NoOpFuture instead of throwing. A JVM
 * shutdown hook stops the executor.
 */
package app.tasks;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SharedScheduler extends AbstractExecutorService {

    private final ScheduledExecutorService scheduler;

    public static final SharedScheduler instance = new SharedScheduler();

    private SharedScheduler() {
        // There is one thread for all tasks, so a slow callback delays every other scheduled
        // callback.
        scheduler = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory.scheduler);
        try {
            // addShutdownHook throws IllegalStateException once the JVM is already shutting down.
            // The scheduler is still created in that case, only without the hook.
            Runtime.getRuntime().addShutdownHook(new ShutdownHook(scheduler));
        } catch (final IllegalStateException ignored) {
        }
    }

    public <T> ScheduledFuture<?> schedule(final Callback<T> callback, final T target, final long initialDelay, final long period, final TimeUnit unit, final String operationName) {
        if (!instance.isShutdown()) {
            try {
                final PeriodicTask<T> task = new PeriodicTask<>(callback, target);
                // A period of zero or less throws IllegalArgumentException and a null unit throws
                // NullPointerException. Neither is caught; only rejection is. If a callback
                // throws, the executor suppresses every later run of that task.
                final ScheduledFuture<?> future = scheduler.scheduleAtFixedRate(task, initialDelay, period, unit);
                // The future is set only after scheduling, so the first run can start before it
                // exists. A run that finds the target gone at that point does nothing, and the
                // next run cancels the task.
                task.setFuture(future);
                return future;
            } catch (final RejectedExecutionException ignored) {
            }
        }
        return new NoOpFuture(operationName);
    }

    @Override
    public boolean awaitTermination(final long timeout, final TimeUnit unit) throws InterruptedException {
        return scheduler.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(final Runnable command) {
        scheduler.execute(command);
    }

    @Override
    public boolean isShutdown() {
        return scheduler.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return scheduler.isTerminated();
    }

    @Override
    public void shutdown() {
        scheduler.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return scheduler.shutdownNow();
    }

    public interface Callback<T> {
        void handle(T target);
    }

    private static class PeriodicTask<T> implements Runnable {

        /**
         * The callback is held strongly. If it refers to the target itself, the weak reference
         * never clears and the task never stops.
         */
        private final WeakReference<T> target;
        private final Callback<T> callback;
        /**
         * Volatile because the scheduling thread writes it and the executor thread reads it in
         * run.
         */
        private volatile ScheduledFuture<?> future = null;

        public PeriodicTask(final Callback<T> callback, final T target) {
            this.target = new WeakReference<>(target);
            this.callback = callback;
        }

        @Override
        public void run() {
            final T target = this.target.get();
            if (target != null) {
                callback.handle(target);
            } else if (future != null) {
                // the target has been collected, so the task stops itself
                future.cancel(false);
            }
        }

        public void setFuture(final ScheduledFuture<?> future) {
            this.future = future;
        }

    }

    private static final class ShutdownHook extends Thread {

        private final ScheduledExecutorService executor;

        private ShutdownHook(final ScheduledExecutorService executor) {
            super("dd-exec-shutdown-hook");
            this.executor = executor;
        }

        @Override
        public void run() {
            // shutdown stops new work. The five-second wait then gives a running callback time to
            // finish before shutdownNow interrupts it; an interrupt during the wait forces the
            // stop at once.
            executor.shutdown();
            try {
                if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            } catch (final InterruptedException ignored) {
                executor.shutdownNow();
            }
        }
    }

    // returned when the task could not be scheduled
    private static class NoOpFuture implements ScheduledFuture<Object> {

        private final String operationName;

        public NoOpFuture(final String operationName) {
            this.operationName = operationName;
        }

        @Override
        public long getDelay(final TimeUnit unit) {
            // Reports no delay and compares equal to any Delayed. cancel, isCancelled and isDone
            // all return false, and both get methods return null at once without blocking.
            return 0;
        }

        @Override
        public int compareTo(final Delayed o) {
            return 0;
        }

        @Override
        public boolean cancel(final boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return false;
        }

        @Override
        public Object get() {
            return null;
        }

        @Override
        public Object get(final long timeout, final TimeUnit unit) {
            return null;
        }
    }

}
