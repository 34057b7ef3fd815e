/*
 * Gets and sets one ValueRecord; combine returns null unless an implementation overrides it.
 */
package unnamed;

public interface ValueHolder {

   default ValueRecord combine(ValueRecord state, ValueRecord previousState, ValueRecord appliedState) {
      return null;
   }

   void setValue(ValueRecord record);

   ValueRecord getValue();
}
