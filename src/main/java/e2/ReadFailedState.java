package e2;

/** Reading the data failed. */
public final class ReadFailedState extends CacheState {
   public final Throwable b;

   public ReadFailedState(Throwable error, int version) {
      super(version);
      this.b = error;
   }
}
