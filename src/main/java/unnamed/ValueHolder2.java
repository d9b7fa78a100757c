/*
 * Holds an enabled flag, true with no setter here, and a state that starts as Tristate.NULL,
 * though setState accepts any enum value.
 */
package unnamed;

public class ValueHolder2 {
   public boolean enabled = true;
   public Enum state;

   public ValueHolder2() {
      this.state = ValueHolder2.Tristate.NULL;
   }

   public Enum getState() {
      return this.state;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setState(Enum state) {
      this.state = state;
   }

   public enum Tristate {
      NULL,
      YES,
      NO
   }
}
