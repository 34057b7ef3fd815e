/*
 * Holds five integer nutrition targets named kcal, proteinG, carbsG, fatG and fiberG as an
 * immutable value, with field-by-field equality, a mask-driven copy helper and
 * kotlinx.serialization support. Serializing writes the five fields as indexed elements 0 to 4 in
 * declaration order. Deserializing reads elements in whatever order the decoder reports them and
 * records each one in a bitmask. The bitmask goes to a constructor that rejects the object unless
 * all five bits are set. Companion.serializer() hands out the single shared serializer instance.
 */
package com.peldera.spicycrab.data.prefs;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.HashUtils;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class NutritionGoals {
   /**
    * Single shared companion instance; callers reach the serializer through it.
    */
   public static final NutritionGoals.Companion Companion = new NutritionGoals.Companion();
   public final int kcal;
   public final int proteinG;
   public final int carbsG;
   public final int fatG;
   public final int fiberG;

   // Used by deserialization: every bit of the mask marks a field that was read.
   public NutritionGoals(int seenMask, int kcal, int proteinG, int carbsG, int fatG, int fiberG) {
      // 31 is binary 11111, one bit per field. For example, a mask of 23 (binary 10111, fatG never
      // read) gives 23 != 31, so the call reports the missing fields against the descriptor.
      if (31 != (seenMask & 31)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 31, NutritionGoals.$serializer.INSTANCE.getDescriptor());
         // The call above throws, so control never reaches this line; it only lets the compiler
         // see that the final fields are not left unassigned on this path.
         throw null;
      } else {
         this.kcal = kcal;
         this.proteinG = proteinG;
         this.carbsG = carbsG;
         this.fatG = fatG;
         this.fiberG = fiberG;
      }
   }

   // Copies the goals; a set bit in the mask keeps that field from the given goals.
   public static NutritionGoals copy$default(NutritionGoals goals, int kcal, int proteinG, int carbsG, int fatG, int fiberG, int mask) {
      // Bits map as 1 kcal, 2 proteinG, 4 carbsG, 8 fatG, 16 fiberG. For example, mask 20 (4 + 16)
      // keeps carbsG and fiberG from goals and takes the passed values for the other three.
      if ((mask & 1) != 0) {
         kcal = goals.kcal;
      }

      if ((mask & 2) != 0) {
         proteinG = goals.proteinG;
      }

      if ((mask & 4) != 0) {
         carbsG = goals.carbsG;
      }

      if ((mask & 8) != 0) {
         fatG = goals.fatG;
      }

      if ((mask & 16) != 0) {
         fiberG = goals.fiberG;
      }

      // Goes through the plain constructor, so the copy gets no mask check and no range check.
      return new NutritionGoals(kcal, proteinG, carbsG, fatG, fiberG);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NutritionGoals)) {
         return false;
      } else {
         NutritionGoals goals = (NutritionGoals)other;
         // Fields are compared in declaration order, and the first mismatch returns false; equals
         // and hashCode use the same five fields.
         if (this.kcal != goals.kcal) {
            return false;
         } else if (this.proteinG != goals.proteinG) {
            return false;
         } else if (this.carbsG != goals.carbsG) {
            return false;
         } else if (this.fatG != goals.fatG) {
            return false;
         } else {
            return this.fiberG == goals.fiberG;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = Integer.hashCode(this.kcal);
      // The running hash is folded with each later field in declaration order, using 31 as the
      // multiplier argument, so swapping two field values usually changes the result.
      hash = HashUtils.combine(this.proteinG, hash * 31, 31);
      hash = HashUtils.combine(this.carbsG, hash, 31);
      hash = HashUtils.combine(this.fatG, hash, 31);
      // fiberG is added last, straight onto the running hash, without another combine step.
      return Integer.hashCode(this.fiberG) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("NutritionGoals(kcal=");
      builder.append(this.kcal);
      builder.append(", proteinG=");
      builder.append(this.proteinG);
      builder.append(", carbsG=");
      builder.append(this.carbsG);
      builder.append(", fatG=");
      builder.append(this.fatG);
      builder.append(", fiberG=");
      // Before this call the builder holds text such as "NutritionGoals(kcal=2000, proteinG=150,
      // carbsG=250, fatG=70, fiberG=", and the last value and the closing parenthesis are appended
      // here.
      return ExceptionUtils.appendAndBuild(builder, this.fiberG, ")");
   }

   /**
    * Accepts any int, including zero and negative values; nothing here checks ranges.
    */
   public NutritionGoals(int kcal, int proteinG, int carbsG, int fatG, int fiberG) {
      this.kcal = kcal;
      this.proteinG = proteinG;
      this.carbsG = carbsG;
      this.fatG = fatG;
      this.fiberG = fiberG;
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final NutritionGoals.$serializer INSTANCE;
      public static final int $stable = 8;
      private static final SerialDescriptor descriptor;

      static {
         NutritionGoals.$serializer serializer = new NutritionGoals.$serializer();
         INSTANCE = serializer;
         // The serial name and the order of the addElement calls fix the element indices 0 to 4
         // used by serialize and deserialize. Renaming or reordering elements changes the serial
         // form, and data written in the old form will no longer read back correctly.
         PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.peldera.spicycrab.data.prefs.NutritionGoals", serializer, 5);
         // false marks the element as required, which matches the constructor demanding all five
         // mask bits.
         builder.addElement("kcal", false);
         builder.addElement("proteinG", false);
         builder.addElement("carbsG", false);
         builder.addElement("fatG", false);
         builder.addElement("fiberG", false);
         descriptor = builder;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         IntSerializer intSerializer = IntSerializer.INSTANCE;
         // One IntSerializer per element, listed in element index order.
         return new KSerializer[]{intSerializer, intSerializer, intSerializer, intSerializer, intSerializer};
      }

      @Override
      public final NutritionGoals deserialize(Decoder decoder) {
         SerialDescriptor descriptor = NutritionGoals.$serializer.descriptor;
         StructureDecoder input = new StructureDecoder(decoder.beginStructure(descriptor));
         boolean reading = true;
         int seenMask = 0;
         // Zero is only a placeholder; a field left unread is caught by the mask check rather than
         // silently becoming 0.
         int kcal = 0;
         int proteinG = 0;
         int carbsG = 0;
         int fatG = 0;
         int fiberG = 0;

         while (reading) {
            // -1 ends the loop. A repeated index overwrites the earlier value, and its mask bit is
            // already set. Any index other than -1 to 4 throws UnknownFieldException.
            int index = input.nextElementIndex(descriptor);
            switch (index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  kcal = input.readInt(descriptor, 0);
                  seenMask |= 1;
                  break;
               case 1:
                  proteinG = input.readInt(descriptor, 1);
                  seenMask |= 2;
                  break;
               case 2:
                  carbsG = input.readInt(descriptor, 2);
                  seenMask |= 4;
                  break;
               case 3:
                  fatG = input.readInt(descriptor, 3);
                  seenMask |= 8;
                  break;
               case 4:
                  fiberG = input.readInt(descriptor, 4);
                  seenMask |= 16;
                  break;
               default:
                  throw new UnknownFieldException(index);
            }
         }

         // Closes the structure before the object is built, so the decoder finishes consuming this
         // element's input.
         input.end(descriptor);
         return new NutritionGoals(seenMask, kcal, proteinG, carbsG, fatG, fiberG);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, NutritionGoals goals) {
         SerialDescriptor descriptor = NutritionGoals.$serializer.descriptor;
         StructureEncoder output = new StructureEncoder(encoder.beginStructure(descriptor));
         // All five fields are written every time, so the output always carries every required
         // element and deserialize can read it back.
         output.writeInt(0, goals.kcal, descriptor);
         output.writeInt(1, goals.proteinG, descriptor);
         output.writeInt(2, goals.carbsG, descriptor);
         output.writeInt(3, goals.fatG, descriptor);
         output.writeInt(4, goals.fiberG, descriptor);
         output.end(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         // NutritionGoals has no type parameters, so this returns the shared empty array.
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Untyped entry point that delegates to the typed overload; a value that is not a
         // NutritionGoals throws ClassCastException.
         this.serialize(encoder, (NutritionGoals)value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return NutritionGoals.$serializer.INSTANCE;
      }
   }
}
