/*
 * A composable body that, when its group may not be skipped, hands scope a text field content
 * built from the values it holds. The constructor copies its eighteen arguments into final fields.
 * Each run of invoke passes all of them except scope, in the same order, to InnerTextFieldContent.
 * That content is wrapped in a keyed composable lambda and given to scope.call.
 */
package unnamed;

public final class DecorationBoxContent implements TwoArgFunction
{
    /**
     * scope receives the built content, and it is the only field not passed on to
     * InnerTextFieldContent.
     */
    public final ComposeLambda scope;
    public final DataSource dataSource;
    public final Paging paging;
    public final int pageSize;
    public final int prefetchDistance;
    public final Config config;
    public final Sink sink;
    public final StateSource stateSource;
    public final SlotHolder first;
    public final SlotHolder second;
    public final SlotHolder third;
    public final SlotHolder fourth;
    public final Callbacks callbacks;
    public final Strategy strategy;
    public final boolean enabled;
    public final CacheLookup lookup;
    public final ContentHolder holder;
    public final Extras extras;
    
    public DecorationBoxContent(final ComposeLambda scope, final DataSource dataSource, final Paging paging, final int pageSize, final int prefetchDistance, final Config config, final Sink sink, final StateSource stateSource, final SlotHolder first, final SlotHolder second, final SlotHolder third, final SlotHolder fourth, final Callbacks callbacks, final Strategy strategy, final boolean enabled, final CacheLookup lookup, final ContentHolder holder, final Extras extras) {
        this.scope = scope;
        this.dataSource = dataSource;
        this.paging = paging;
        this.pageSize = pageSize;
        this.prefetchDistance = prefetchDistance;
        this.config = config;
        this.sink = sink;
        this.stateSource = stateSource;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callbacks = callbacks;
        this.strategy = strategy;
        this.enabled = enabled;
        this.lookup = lookup;
        this.holder = holder;
        this.extras = extras;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UiComposer composer = (UiComposer)o;
        final int intValue = (int)o2;
        // o must be the UiComposer and o2 a boxed Integer, or the casts throw. shouldExecute gets
        // bit 0 of the flags and whether the low two bits differ from 2: flags 2 give (0, false),
        // flags 3 give (1, true).
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            this.scope.call(ComposeFunctions.composableLambda(-44346382, new InnerTextFieldContent(this.dataSource, this.paging, this.pageSize, this.prefetchDistance, this.config, this.sink, this.stateSource, this.first, this.second, this.third, this.fourth, this.callbacks, this.strategy, this.enabled, this.lookup, this.holder, this.extras), composer), composer, 6);
        }
        else {
            // Skipping leaves the group's earlier output in place without reading any field.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
