package unnamed;

public abstract class AppInitializer {
   public static volatile Scheduler scheduler;

   static {
      Registry registry = Registry.instance;
      CurrentKey key = CurrentKey.current();
      TaskQueue queue = new TaskQueue(2);
      // Runs once, when the class loads, and registers a listener for the current key.
      registry.store.register(key, new Listener(13, queue));
   }
}
