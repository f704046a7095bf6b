package f7;

/** A continuation of a suspending step; passed through. */
public interface h_2 extends d7.d_2 {
}
