package o4;

/** A flow whose collection is written by its subclass. */
public abstract class a_2 implements kotlinx.coroutines.flow.Flow {
}
