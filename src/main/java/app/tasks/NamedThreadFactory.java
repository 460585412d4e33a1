/*
 * Creates daemon threads, each with no context class loader, that all carry the one name given to
 * the factory.
 */
package app.tasks;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

  public static final NamedThreadFactory processor = new NamedThreadFactory("dd-trace-processor");
  public static final NamedThreadFactory writer = new NamedThreadFactory("dd-trace-writer");
  public static final NamedThreadFactory scheduler = new NamedThreadFactory("dd-task-scheduler");

  private final String name;

  public NamedThreadFactory(final String name) {
    this.name = name;
  }

  @Override
  public Thread newThread(final Runnable r) {
    // No counter is added, so every thread made by one factory has the same name.
    final Thread thread = new Thread(r, name);
    thread.setDaemon(true);
    thread.setContextClassLoader(null);
    return thread;
  }
}
