package d7;

/** A continuation; nothing here suspends, so it is only passed through. */
public interface d_2 {
}
