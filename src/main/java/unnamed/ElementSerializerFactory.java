package unnamed;

import com.peldera.spicycrab.data.db.entities.FastSession;
import com.peldera.spicycrab.data.db.entities.FoodEntry;
import com.peldera.spicycrab.data.db.entities.JournalEntry;
import com.peldera.spicycrab.data.db.entities.MealPreset;
import com.peldera.spicycrab.data.db.entities.WeightEntry;
import com.peldera.spicycrab.data.db.entities.WorkoutSession;
import com.peldera.spicycrab.network.ChatMessage;
import com.peldera.spicycrab.network.Choice;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Builds the list serializer of one of BackupFile's lists: kinds 2 to 7 for its elements 3 to 8;
 * kinds 9 and 10 for ChatRequest's messages and ChatResponse's choices.
 */
public final class ElementSerializerFactory implements Function0<KSerializer> {
    public final int kind;

    public ElementSerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public KSerializer invoke() {
        switch (kind) {
            case 2:
                return BuiltinSerializersKt.ListSerializer(FastSession.Companion.serializer());
            case 3:
                return BuiltinSerializersKt.ListSerializer(FoodEntry.Companion.serializer());
            case 4:
                return BuiltinSerializersKt.ListSerializer(WeightEntry.$serializer.INSTANCE);
            case 5:
                return BuiltinSerializersKt.ListSerializer(WorkoutSession.Companion.serializer());
            case 6:
                return BuiltinSerializersKt.ListSerializer(MealPreset.Companion.serializer());
            case 9:
                return BuiltinSerializersKt.ListSerializer(ChatMessage.Companion.serializer());
            case 10:
                return BuiltinSerializersKt.ListSerializer(Choice.Companion.serializer());
            default:
                return BuiltinSerializersKt.ListSerializer(JournalEntry.$serializer.INSTANCE);
        }
    }
}
