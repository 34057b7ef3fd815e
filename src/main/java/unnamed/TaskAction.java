/*
 * Wraps a TaskRunner as an ActionCallback: invoke calls taskRunner.execute() and returns Unit
 * whatever kind holds, since both switch branches make the same call.
 */
package unnamed;

import kotlin.Unit;

public final class TaskAction implements ActionCallback {
    public final int kind;
    public final TaskRunner target;
    
    public TaskAction(TaskRunner taskRunner, int kind) {
        this.kind = kind;
        this.target = taskRunner;
    }
    
    @Override
    public final Object invoke() {
        int i = kind;
        TaskRunner taskRunner = target;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                taskRunner.execute();
                return unit;
            default:
                taskRunner.execute();
                return unit;
        }
    }
}
