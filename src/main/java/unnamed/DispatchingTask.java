/*
 * One callback class whose invoke picks one of twenty-nine numbered actions, or a default, by
 * kind. Each action reads first as a receiver and second as an argument, and their types depend on
 * the kind. Most kinds cause a side effect and return Unit. Others return a value: Boolean.TRUE, a
 * node trace, a packed size or position, an enum descriptor, a name-to-index map, a layout scope
 * or a registry scope. The casts in each branch are the only check that the stored values fit the
 * kind.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;
import android.view.textclassifier.TextClassification;

import com.peldera.spicycrab.data.db.entities.FastSession;
import com.peldera.spicycrab.data.db.entities.FoodEntry;
import com.peldera.spicycrab.data.db.entities.WorkoutSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.descriptors.SerialDescriptor;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class DispatchingTask implements ActionCallback {
    /**
     * Any kind above 28 runs the default branch, which updates the workout session.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // location stays null unless kind 7 finds a match. i serves as the loop counter in both
        // kind 15 and kind 21.
        GroupLocation location = null;
        Map emptyMap = EmptyMap.INSTANCE;
        int i = 0;
        Object argument = this.second;
        Object receiver = this.first;
        switch (this.kind) {
            case 0:
                AccessibilityStateTracker tracker = (AccessibilityStateTracker) receiver;
                AccessibilityManager accessibilityManager = (AccessibilityManager) argument;
                // Dereferences the tracker, so a null one throws here before any listener is
                // touched.
                tracker.getClass();
                // Removes the listeners the tracker holds. The state-change listener is always
                // removed, the touch-exploration listener only if set, and the services listener
                // only on API 33 or later.
                accessibilityManager.removeAccessibilityStateChangeListener(tracker);
                TouchExplorationListener touchListener = tracker.touchExplorationListener;
                if (touchListener != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchListener);
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    ServicesStateListener servicesListener = tracker.servicesStateListener;
                    if (servicesListener != null) {
                        AccessibilityApi33.removeServicesStateListener(accessibilityManager, ListenerCasts.asPlatformListener(servicesListener));
                        break;
                    }
                }
                break;
            // Calls the argument callback and stores its result in the reference.
            case 1:
                ((ValueRef) receiver).value = ((ActionCallback) argument).invoke();
                break;
            case 2:
                ((ValueSink) receiver).accept(argument);
                break;
            case 3:
                ShapeNode shapeNode = (ShapeNode) receiver;
                DrawContext drawContext = (DrawContext) argument;
                // Builds the outline again from the current canvas size and layout direction, so a
                // change in size or direction gives a new outline.
                shapeNode.outline = shapeNode.shape.createOutline(drawContext.canvasScope.size(), drawContext.getLayoutDirection(), drawContext);
                break;
            case 4:
                TextValue textValue = (TextValue) receiver;
                MutableState textState = (MutableState) argument;
                // Only selection and composition are compared. A value that differs from the
                // current one only in its text is not written.
                if (!TextRanges.rangesEqual(textValue.selection, ((TextValue) textState.getValue()).selection) || !KotlinIntrinsics.areEqual(textValue.composition, ((TextValue) textState.getValue()).composition)) {
                    textState.setValue(textValue);
                    break;
                }
                break;
            case 5:
                CoroutineScope scope = (CoroutineScope) receiver;
                // Starts ControllerTask in the given scope and returns TRUE instead of Unit.
                ChangeHelper.launch(scope, null, null, new ControllerTask((LoadingController) argument, null, 0), 3);
                return Boolean.TRUE;
            case 6:
                MutableState firstState = (MutableState) receiver;
                MutableState secondState = (MutableState) argument;
                // Clears the first flag and sets the second. CaptureTask passes its capturing and
                // visible states in that order.
                firstState.setValue(Boolean.FALSE);
                secondState.setValue(Boolean.TRUE);
                break;
            // Searches every group in order, checking the node first and then each slot. A node
            // match records no slot index; a slot match records the index and stops both loops.
            case 7: {
                ComposerTrace composer = ((ComposerHolder) receiver).composer;
                GroupTable groupTable = composer.groupTable;
                GroupReader reader = groupTable.openReader();
                int group = 0;
                try {
                    // find the first group whose node or slot holds the argument
                    search:
                    while (group < groupTable.groupCount) {
                        // A node or slot matches if it is the argument itself, or a ValueWrapper
                        // holding it. Both are compared by identity.
                        if (reader.isNode(group)) {
                            Object node = reader.nodeAt(group);
                            ValueWrapper nodeWrapper = node instanceof ValueWrapper ? (ValueWrapper) node : null;
                            if (node == argument || (nodeWrapper != null ? nodeWrapper.value : null) == argument) {
                                location = new GroupLocation(group, null);
                                break;
                            }
                        }
                        int[] groups = reader.groups;
                        int slotStart = GroupSlots.slotStart(group, groups);
                        int nextGroup = group + 1;
                        // A group's slots run from its own start to the next group's start, which
                        // is the fifth int in the next five-int record; the last group runs to
                        // slotCount. For example, start 10 and next start 13 give 3 slots.
                        int slotCount = (nextGroup < reader.groupCount ? groups[nextGroup * 5 + 4] : reader.slotCount) - slotStart;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = reader.slotAt(group, slot);
                            ValueWrapper slotWrapper = value instanceof ValueWrapper ? (ValueWrapper) value : null;
                            if (value == argument || (slotWrapper != null ? slotWrapper.value : null) == argument) {
                                location = new GroupLocation(group, slot);
                                break search;
                            }
                        }
                        group = nextGroup;
                    }
                } finally {
                    // The reader is closed even when the search throws.
                    reader.close();
                }
                List nodes;
                if (location != null) {
                    GroupReader nodeReader = groupTable.openReader();
                    ArrayList collected;
                    try {
                        collected = GroupSlots.collectNodes(nodeReader, location.group, location.slot);
                    } finally {
                        nodeReader.close();
                    }
                    // The trace lists the nodes collected from the table, followed by the
                    // composer's stack entries. With no match it is empty.
                    nodes = CollectionsHelper.plus(collected, composer.stackEntries());
                } else {
                    nodes = EmptyList.INSTANCE;
                }
                return new NodeTrace(nodes, composer.traceOwner);
            }
            case 8:
                // Resolves the position returned by the argument callback, rounds it to a size and
                // returns it packed.
                return new PackedIntPair(GeometryDefaults.roundToSize(((TimerSource) receiver).resolve((LayoutPosition) ((ActionCallback) argument).invoke())));
            case 9:
                ListenerHolder listenerHolder = (ListenerHolder) receiver;
                ListenerEvent listenerEvent = (ListenerEvent) argument;
                listenerHolder.callback.invoke(listenerEvent);
                break;
            case 10:
                ((CacheLookup) receiver).invoke((FastSession) argument);
                break;
            case 11:
                ((CacheLookup) receiver).invoke((FoodEntry) argument);
                break;
            case 12:
                ((CacheLookup) receiver).invoke((WorkoutSession) argument);
                break;
            case 13:
                // Builds a descriptor named serialName with one element per enum constant, in
                // declaration order, using each constant's name().
                Enum[] enumValues = ((EnumSerializerSource) receiver).values;
                String serialName = (String) argument;
                EnumDescriptorBuilder descriptorBuilder = new EnumDescriptorBuilder(serialName, enumValues.length);
                for (Enum entry : enumValues) {
                    descriptorBuilder.addElement(entry.name(), false);
                }
                return descriptorBuilder;
            case 14:
                ((ValueRef) receiver).value = ContentLoaders.load((ContentHolder) argument, LoadDefaults.INSTANCE);
                break;
            case 15:
                SerialDescriptor serialDescriptor = (SerialDescriptor) receiver;
                SerialFormatConfig formatConfig = (SerialFormatConfig) argument;
                // Maps each alias name to the index of its element; LinkedHashMap keeps the order
                // in which names were added.
                Map namesMap = new LinkedHashMap();
                NameValidation.validate(formatConfig, serialDescriptor);
                int elementsCount = serialDescriptor.getElementsCount();
                while (i < elementsCount) {
                    Iterable annotations = serialDescriptor.getElementAnnotations(i);
                    ArrayList aliasAnnotations = new ArrayList();
                    Iterator iterator = annotations.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (next instanceof NameAliases) {
                            aliasAnnotations.add(next);
                        }
                    }
                    // Only an element with exactly one NameAliases annotation is used; with none,
                    // or with several, the element adds no names.
                    NameAliases aliases = (NameAliases) (aliasAnnotations.size() == 1 ? aliasAnnotations.get(0) : null);
                    if (aliases != null) {
                        String[] names = aliases.names();
                        if (names != null) {
                            for (String name : names) {
                                String kindLabel = KotlinIntrinsics.areEqual(serialDescriptor.getKind(), DescriptorKinds.ENUM) ? "enum value" : "property";
                                // A name that is already mapped, whether from an earlier element
                                // or from this one, throws and names both elements. For example,
                                // alias "id" on element 2 fails when element 0 already has "id".
                                if (namesMap.containsKey(name)) {
                                    throw new FormatException(ImageUtils.formatMessage(-1, "The suggested name '" + name + "' for " + kindLabel + " " + serialDescriptor.getElementName(i) + " is already one of the names for " + kindLabel + " " + serialDescriptor.getElementName(((Number) CollectionHelpers.getRequired(name, namesMap)).intValue()) + " in " + serialDescriptor, null, null, null));
                                }
                                namesMap.put(name, Integer.valueOf(i));
                            }
                        }
                    }
                    i++;
                }
                // Returns the shared EmptyMap, not an empty LinkedHashMap, when no aliases were
                // found.
                return !namesMap.isEmpty() ? namesMap : emptyMap;
            case 16:
                LazyValue lazyValue = (LazyValue) receiver;
                ItemLayoutState layoutState = (ItemLayoutState) argument;
                ItemProvider itemProvider = (ItemProvider) lazyValue.getValue();
                // The item provider comes from the lazy value when this runs. The content factory
                // uses the layout state's current constraints.
                return new ItemLayoutScope(layoutState, itemProvider, new LazyItemContentFactory((SizeConstraints) layoutState.layoutInfo.constraintsState.getValue(), itemProvider));
            case 17:
                return new RegistryScope((StateRegistry) receiver, emptyMap, (RegistryOwner) argument);
            case 18:
                SheetState sheetState = (SheetState) receiver;
                CoroutineScope sheetScope = (CoroutineScope) argument;
                // Starts the sheet task only if the anchored state confirms PartiallyExpanded.
                // TRUE is returned either way.
                if (((Boolean) sheetState.anchoredState.confirmChange.invoke(SheetValue.PartiallyExpanded)).booleanValue()) {
                    ChangeHelper.launch(sheetScope, null, null, new SheetTask(sheetState, null, 7), 3);
                }
                return Boolean.TRUE;
            case 19:
                // Runs the action only when the counter in the CallbackTask's target is zero.
                if (((AtomicCount) ((CallbackTask) receiver).target).get() == 0) {
                    ((TaskAction) argument).invoke();
                    break;
                }
                break;
            // Runs the callback first, then sets the flag to false.
            case 20:
                ((ActionCallback) receiver).invoke();
                ((MutableState) argument).setValue(Boolean.FALSE);
                break;
            case 21:
                ObjectSet objectSet = (ObjectSet) receiver;
                ScopeObserver observer = (ScopeObserver) argument;
                Object[] elements = objectSet.elements;
                long[] metadata = objectSet.metadata;
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    // each metadata word covers 8 slots; a clear high bit in a byte marks an occupied slot
                    while (true) {
                        long word = metadata[i];
                        // A word whose eight bytes all have the high bit set and the lowest bit
                        // clear holds no occupied slot, so it is skipped.
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Evaluates to 8 for every word except the last, where it is 7,
                            // because ~(i - lastIndex) >>> 31 is 1 only when i equals lastIndex.
                            int slotsInWord = 8 - (~(i - lastIndex) >>> 31);
                            for (int j = 0; j < slotsInWord; j++) {
                                if ((word & 255) < 128) {
                                    // A byte below 128 marks an occupied slot, and its element
                                    // sits at word index × 8 plus the byte's position; word 2,
                                    // byte 3 gives element 19.
                                    observer.onRemoved(elements[(i << 3) + j]);
                                }
                                word >>= 8;
                            }
                            // Only the last word is partial, so a partial word ends the scan.
                            if (slotsInWord != 8) {
                                break;
                            }
                        }
                        if (i != lastIndex) {
                            i++;
                        } else {
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 22:
                ((CacheLookup) receiver).invoke(((FastingPlan) argument).name());
                break;
            case 23:
                ((CacheLookup) receiver).invoke(((FormState) argument).value);
                break;
            case 24:
                ObservedValue observedValue = (ObservedValue) receiver;
                ObserverEntry observerEntry = (ObserverEntry) argument;
                // Runs only when the observed value differs from the entry's current one. It then
                // removes the observers matched by a block built from that value and cancels any
                // pending observer.
                if (!KotlinIntrinsics.areEqual(observedValue, observerEntry.current)) {
                    CollectionUtils.removeAllMatching(observerEntry.observers, new SettingsUpdateBlock(13, observedValue));
                    PendingObserver pending = observerEntry.pending;
                    if (pending != null) {
                        ScopeObserver pendingObserver = pending.observer;
                        if (pendingObserver != null) {
                            pendingObserver.cancel(pending, null);
                            break;
                        }
                    }
                }
                break;
            case 25:
                Context context = (Context) receiver;
                TextClassification textClassification = (TextClassification) argument;
                String text = textClassification.getText();
                // The request code is the text's hash, or 0 when there is no text, so
                // classifications with different texts usually get separate PendingIntents.
                PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592);
                // On API 34 or later the intent is sent with options that allow a background
                // activity start, and a cancelled intent is only logged. On older versions the
                // cancellation is rethrown.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle());
                        break;
                    } catch (PendingIntent.CanceledException e) {
                        Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                        break;
                    }
                } else {
                    try {
                        activity.send();
                    } catch (PendingIntent.CanceledException e) {
                        // Throws the checked exception unchanged; the throw keyword only tells the
                        // compiler this branch ends.
                        throw rethrow(e);
                    }
                    break;
                }
            case 26:
                // Starts ScopeTask in the receiver scope with LaunchMode.UNDISPATCHED.
                ChangeHelper.launch((CoroutineScope) receiver, null, LaunchMode.UNDISPATCHED, new ScopeTask((CacheLookup) argument, null, 21), 1);
                break;
            case 27: {
                SelectionManager selectionManager = (SelectionManager) receiver;
                // Computes a position for the handle being dragged, held to its text line, and
                // returns it packed. It returns the NaN pair unless the drag position, text,
                // handle and layout are all present.
                long fieldSize = ((PackedLongPair) ((MutableState) argument).getValue()).packed;
                PackedVectorAlt dragPosition = selectionManager.dragPosition();
                // both packed coordinates are NaN, i.e. no position
                long position = 9205357640488583168L;
                if (dragPosition != null) {
                    long dragOffset = dragPosition.packed;
                    StyledText displayedText = selectionManager.displayedText();
                    if (displayedText != null && displayedText.text.length() != 0) {
                        HandleKind handle = (HandleKind) selectionManager.draggingHandle.getValue();
                        int mapping;
                        if (handle == null) {
                            mapping = -1;
                        } else {
                            // Mappings 1 and 2 take the selection start from the high 32 bits;
                            // mapping 3 takes the end from the low 32 bits.
                            mapping = HandleKindMappings.$SwitchMap$unnamed$HandleKind[handle.ordinal()];
                        }
                        if (mapping != -1) {
                            long rangeEdge;
                            if (mapping != 1 && mapping != 2) {
                                if (mapping != 3) {
                                    WhenFailures.noMatchingBranch();
                                    return null;
                                }
                                long selection = selectionManager.currentValue().selection;
                                rangeEdge = selection & 0xffffffffL;
                            } else {
                                long selection = selectionManager.currentValue().selection;
                                rangeEdge = selection >> 32;
                            }
                            int rawOffset = (int) rangeEdge;
                            TextFieldLayoutState fieldState = selectionManager.fieldState;
                            if (fieldState != null) {
                                TextLayoutHolder layoutHolder = fieldState.layoutResult();
                                if (layoutHolder != null) {
                                    TextFieldLayoutState currentState = selectionManager.fieldState;
                                    if (currentState != null) {
                                        StyledText fieldText = (StyledText) currentState.textDelegate.text;
                                        if (fieldText != null) {
                                            // The raw offset is mapped to displayed text and
                                            // clamped to the range 0 to the text length, so
                                            // lineForOffset always gets a valid offset.
                                            int offset = Ranges.clamp(selectionManager.offsetMapping.toDisplayed(rawOffset), 0, fieldText.text.length());
                                            // The drag offset is converted to layout coordinates,
                                            // and x is read from the high 32 bits.
                                            float dragX = Float.intBitsToFloat((int) (layoutHolder.toLocal(dragOffset) >> 32));
                                            TextLayout layout = layoutHolder.layout;
                                            ParagraphSet paragraphs = layout.paragraphs;
                                            int line = paragraphs.lineForOffset(offset);
                                            float lineLeft = layout.lineLeft(line);
                                            float lineRight = layout.lineRight(line);
                                            // Holds x inside the line's horizontal extent. min and
                                            // max are used because lineLeft may be greater than
                                            // lineRight.
                                            float clampedX = Ranges.clamp(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                            // The position is dropped when the drag is more than
                                            // half the field width from the held x, unless the
                                            // field size is zero. For example, width 200, dragX
                                            // 350 and line right 220 give a gap of 130, which is
                                            // over 100, so the NaN pair is returned.
                                            if (PackedLongPair.equal(fieldSize, 0L)
                                                    || !(Math.abs(dragX - clampedX) > (int) (fieldSize >> 32) / 2)) {
                                                float lineTop = paragraphs.lineTop(line);
                                                float centerY = (paragraphs.lineBottom(line) - lineTop) / 2.0F + lineTop;
                                                // Packs the held x into the high 32 bits and the
                                                // line's vertical centre into the low 32 bits.
                                                position = (long) Float.floatToRawIntBits(clampedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new PackedVectorAlt(position);
            }
            case 28:
                ((CacheLookup) receiver).invoke((UiEvent) argument);
                break;
            default:
                WorkoutController workoutController = (WorkoutController) receiver;
                WorkoutSession workoutSession = (WorkoutSession) argument;
                // Passes the session to the controller's session state, with null as the first
                // argument.
                workoutController.sessionState.updateState(null, workoutSession);
                break;
        }
        return Unit.INSTANCE;
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
