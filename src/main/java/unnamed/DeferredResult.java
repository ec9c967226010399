/*
 * Defers work: provide() runs the task named by the stored handle on the stored TaskRunner only
 * when it is called, and returns that task's result.
 */
package unnamed;

class DeferredResult implements ResultProvider {
   private final TaskRunner source;
   private final TaskRunner.TaskHandle key;

   public DeferredResult(TaskRunner source, TaskRunner.TaskHandle key) {
      this.source = source;
      this.key = key;
   }

   @Override
   public Object provide() {
      return TaskRunner.TaskHandle.runTask(this.source, this.key);
   }
}
