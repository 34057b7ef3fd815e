package unnamed;

import kotlin.Unit;

/** The settings view model's setWeighInTime(day, hour, minute), adapted to return Unit. */
public final class WeighInTimeRef implements TimeCallback {
    /** The view model; the other constructor arguments describe the reference (arity, owner, name, signature, flags). */
    public final Object receiver;

    public WeighInTimeRef(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object day, Object hour, Object minute) {
        ((SettingsViewModel) receiver).setWeighInTime((Integer) day, (Integer) hour, (Integer) minute);
        return Unit.INSTANCE;
    }
}
