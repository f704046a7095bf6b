package h2;

/** A function that runs the action it wraps. */
public final class c_2 implements m7.p_2 {
   private final m7.p_2 action;

   public c_2(m7.p_2 action, Object unused, int kind) {
      this.action = action;
   }

   @Override
   public Object a(Object first, Object second) {
      return this.action.a(first, second);
   }
}
