/*
 * Immutable value naming a deleted record by recordId alone, which drives equality, hashing and
 * the DeletionChange(recordId='…') string form.
 */
package unnamed;

public final class DeletionChange implements SyncRecord {
   public final String recordId;

   /**
    * recordId must not be null, because equals and hashCode dereference it.
    */
   public DeletionChange(String recordId) {
      this.recordId = recordId;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else {
         Class otherClass;
         if (other != null) {
            otherClass = other.getClass();
         } else {
            otherClass = null;
         }

         // Requires the exact runtime class. A null other gives a null class, so null compares
         // unequal. A matching class still needs an equal recordId.
         if (DeletionChange.class.equals(otherClass)) {
            other.getClass();
            if (this.recordId.equals(((DeletionChange)other).recordId)) {
               return result;
            }
         }

         result = false;
         return result;
      }
   }

   @Override
   public final int hashCode() {
      return this.recordId.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DeletionChange(recordId='");
      builder.append(this.recordId);
      builder.append("')");
      return builder.toString();
   }
}
