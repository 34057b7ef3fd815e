/*
 * Bundles seven unrelated callbacks behind one CacheLookup: invoke switches on stateIndex and
 * casts the four captured objects and its argument to the types that branch needs. The branches
 * apply a value delta against a target, sum packed sizes, step an animation clock each frame, set
 * up a subscription, create a camera preview view and coerce a value. The captured objects are
 * fixed at construction, but most branches write into them, so state carries across calls through
 * those objects.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import kotlin.Triple;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class SwitchLambda implements CacheLookup {
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final int stateIndex;
    
    /**
     * Sets stateIndex to 4 and drops its int argument, so instances built here always run the
     * size-summing branch.
     */
    public SwitchLambda(final ArrayList list, final WidthData widthData, final List list2, final int ignored, final WidthLimit widthLimit) {
        this.stateIndex = 4;
        this.captured1 = list;
        this.captured2 = widthData;
        this.captured3 = list2;
        this.captured4 = widthLimit;
    }
    
    public SwitchLambda(final Object captured1, final Object captured2, final Object captured3, final Object captured4, final int stateIndex) {
        this.stateIndex = stateIndex;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int stateIndex = this.stateIndex;
        int i = 0;
        switch (stateIndex) {
            default: {
                final Target target = (Target)this.captured1;
                final Curve curve = (Curve)this.captured2;
                final Spring spring = (Spring)this.captured3;
                final Check check = (Check)this.captured4;
                final ScopeEvent scopeEvent = (ScopeEvent)o;
                final Unit unit = UnitValue.INSTANCE;
                // The gap between the event's value and the last applied target. Example: a target
                // of 10 and an event value of 15 give a delta of 5.
                final float delta = ((Number)scopeEvent.value.getValue()).floatValue() - target.value;
                if (!Floats.isNegligible(delta)) {
                    // curve.consume returns the part of delta it used. Any non-negligible
                    // remainder cancels the event without moving the target. Example: a delta of 5
                    // fully consumed leaves 0, so the target becomes 15.
                    if (!Floats.isNegligible(delta - curve.consume(spring, delta))) {
                        scopeEvent.cancel();
                        return unit;
                    }
                    target.value += delta;
                }
                // The check runs even when the delta was negligible and the target did not move.
                if ((Boolean)check.invoke(target.value)) {
                    scopeEvent.cancel();
                }
                return unit;
            }
            case 5: {
                final Holder2 holder2 = (Holder2)this.captured1;
                final Source2 source2 = (Source2)this.captured2;
                final Lookup lookup = (Lookup)this.captured3;
                final Bridge bridge = (Bridge)this.captured4;
                final Scope scope = (Scope)o;
                // Stores the three captured objects in holder2, and the returned DisposeAction is
                // given holder2.
                holder2.entry = new Triple(source2, lookup, bridge);
                return new DisposeAction(9, holder2);
            }
            case 4: {
                final List list = (List)this.captured1;
                final WidthData widthData = (WidthData)this.captured2;
                final List list2 = (List)this.captured3;
                final WidthLimit widthLimit = (WidthLimit)this.captured4;
                final Measure measure = (Measure)o;
                final Sizes sizes = measure.sizes;
                int count;
                if (sizes != null) {
                    count = sizes.count();
                }
                else {
                    count = 0;
                }
                int total = 0;
                while (i < count) {
                    long size;
                    // Each size packs two 32-bit halves: vertical orientation takes the low half
                    // and the other orientation the high half. Example: packed (200 << 32) | 50
                    // gives 50 when vertical and 200 otherwise.
                    if (widthLimit.orientation == Orientation.Vertical) {
                        final Sizes verticalSizes = measure.sizes;
                        long packed = 0L;
                        if (verticalSizes != null) {
                            packed = verticalSizes.sizeAt(i);
                        }
                        size = ((packed & 0xFFFFFFFFL) >> 0);
                    }
                    else {
                        final Sizes horizontalSizes = measure.sizes;
                        long packed2 = 0L;
                        if (horizontalSizes != null) {
                            packed2 = horizontalSizes.sizeAt(i);
                        }
                        size = packed2 >> 32;
                    }
                    // Each size is cast to int before summing, so very large values or sums wrap.
                    total += (int)size;
                    ++i;
                }
                if (list != null) {
                    list.add(total);
                }
                // widthData.count grows by one on each call until it reaches list2.size(), then
                // stays there.
                if (widthData.count != list2.size()) {
                    ++widthData.count;
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                final State state = (MutableState)this.captured1;
                final AnimationClock clock = (AnimationClock)this.captured2;
                final Target target2 = (Target)this.captured3;
                final CoroutineScope scope = (CoroutineScope)this.captured4;
                final long longValue = (long)o;
                final State current = (State)state.getValue();
                // frameTime is the argument unless the state holds an inner State, whose long
                // value then replaces it. startTime below still takes the raw argument.
                long frameTime = longValue;
                if (current != null) {
                    frameTime = ((Number)current.getValue()).longValue();
                }
                final ItemBuffer items = clock.items;
                // Long.MIN_VALUE marks a clock that has not started. A change in the context's
                // duration scale also restarts it and flags every item to reset its own start
                // offset.
                if (clock.startTime == Long.MIN_VALUE || target2.value != Preconditions.durationScale(scope.getCoroutineContext())) {
                    clock.startTime = longValue;
                    final Object[] content = items.content;
                    for (int size = items.size, n = 0; n < size; ++n) {
                        ((Item)content[n]).restart = true;
                    }
                    target2.value = Preconditions.durationScale(scope.getCoroutineContext());
                }
                final float scale = target2.value;
                // A zero scale snaps each item to its animation's target value and keeps it
                // flagged for restart, without touching isRunning.
                if (scale == 0.0f) {
                    final Object[] content = items.content;
                    for (int size = items.size; i < size; ++i) {
                        final Item item = (Item)content[i];
                        item.value.setValue(item.animation.targetValue);
                        item.restart = true;
                    }
                }
                else {
                    // Example: a frameTime of 1000, a startTime of 200 and a scale of 2 give an
                    // elapsed time of 400.
                    final long elapsed = (long)((frameTime - clock.startTime) / scale);
                    final Object[] content = items.content;
                    boolean allFinished = true;
                    for (int size = items.size, n = 0; n < size; ++n) {
                        final Item item = (Item)content[n];
                        if (!item.finished) {
                            item.state.done.setValue(Boolean.FALSE);
                            if (item.restart) {
                                item.restart = false;
                                // A restarted item measures play time from this frame, so its
                                // playTime starts at 0.
                                item.startOffset = elapsed;
                            }
                            final long playTime = elapsed - item.startOffset;
                            item.value.setValue(item.animation.valueAt(playTime));
                            item.finished = item.animation.isFinishedAt(playTime);
                        }
                        // Finished items still take part in this test, so isRunning turns false
                        // only once every item has finished.
                        allFinished = (allFinished && item.finished);
                    }
                    clock.isRunning.setValue(!allFinished);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                final DataSource dataSource = (DataSource)this.captured1;
                final Node node = (Node)this.captured2;
                final Sink sink = (Sink)this.captured3;
                final LockToken lock = (LockToken)this.captured4;
                final Scope scope2 = (Scope)o;
                // When the source is not ready nothing is registered, yet a DisposeAction is still
                // returned.
                if (dataSource.isReady()) {
                    final Producer producer = dataSource.producer;
                    final TickSource startTicks = dataSource.startTicks;
                    final TickSource endTicks = dataSource.endTicks;
                    final Ref ref = new Ref();
                    final Action action = new Action(producer, startTicks, ref, 13);
                    final Pending pending = node.pending;
                    pending.register(sink, lock, action, endTicks);
                    final Subscription subscription = new Subscription(node, pending);
                    node.current.set(subscription);
                    // ref is filled only after the Action holding it has been registered, so the
                    // Action can reach the subscription only through ref.
                    ref.value = subscription;
                    dataSource.subscription = subscription;
                }
                return new DisposeAction(1, null);
            }
            case 1: {
                final Executor executor = (Executor)this.captured1;
                final LifecycleOwner lifecycleOwner = (LifecycleOwner)this.captured2;
                final ImageCapture imageCapture = (ImageCapture)this.captured3;
                final MutableState stateRef = (MutableState)this.captured4;
                final Context context = (Context)o;
                context.getClass();
                final PreviewView previewView = new PreviewView(context);
                previewView.setScaleType(PreviewView.ScaleType.FILL_CENTER);
                final ProcessCameraProvider registry = ProcessCameraProvider.instance;
                ListenableFuture pendingResult;
                // The lock makes concurrent calls share one pending future instead of each
                // starting its own provider request.
                synchronized (registry.lock) {
                    pendingResult = registry.pending;
                    if (pendingResult == null) {
                        final Source source = new Source(context);
                        pendingResult = FutureUtils.create(new Factory(7, registry, source));
                        registry.pending = pendingResult;
                    }
                }
                final Helper helper = new Helper(context, 1);
                final Mapper mapper = new Mapper(9, helper);
                final Executor dispatcher = MoreExecutors.directExecutor();
                // directExecutor runs the transform inline on whichever thread completes
                // pendingResult. The Callback receives the lifecycle owner, the capture use case,
                // the preview view and the state, and runs on the captured executor.
                final ListenableFuture chained = Futures.transformAsync(pendingResult, new Transform(19, mapper), dispatcher);
                chained.addListener(new Callback(chained, lifecycleOwner, imageCapture, previewView, stateRef, 1), executor);
                // The view is returned at once, before the future completes.
                return previewView;
            }
            case 0: {
                final BoundedAnimatable stateHolder = (BoundedAnimatable)this.captured1;
                final ValueState valueState = (ValueState)this.captured2;
                final CacheLookup cacheLookup = (CacheLookup)this.captured3;
                final Flag flag = (Flag)this.captured4;
                final ScopeEvent scopeEvent2 = (ScopeEvent)o;
                Preconditions.syncState(scopeEvent2, stateHolder.animState);
                final ValueRef currentValue = scopeEvent2.value;
                // transform is applied to the event's current value after the event is synced with
                // animState. A result that differs is written back to both states.
                final Object transformed = stateHolder.transform(currentValue.getValue());
                if (!KotlinIntrinsics.areEqual(transformed, currentValue.getValue())) {
                    stateHolder.animState.valueState.setValue(transformed);
                    valueState.state.setValue(transformed);
                    if (cacheLookup != null) {
                        cacheLookup.invoke(stateHolder);
                    }
                    // After a change the event is cancelled and flag is set. When cacheLookup is
                    // present, it is invoked with stateHolder whether or not the value changed.
                    scopeEvent2.cancel();
                    flag.value = true;
                }
                else if (cacheLookup != null) {
                    cacheLookup.invoke(stateHolder);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
