/*
 * Registers an InitListener (code 13) that holds a new TaskQueue under the current key in the
 * shared InitRegistry store, once at class load.
 */
package unnamed;

public abstract class AppInitializer {
   public static volatile Scheduler scheduler;

   static {
      InitRegistry registry = InitRegistry.instance;
      CurrentKey key = CurrentKey.current();
      TaskQueue queue = new TaskQueue(2);
      registry.store.register(key, new InitListener(13, queue));
   }
}
