package o4;

/** A flow whose collection is written by its subclass. */
public abstract class BaseFlow implements kotlinx.coroutines.flow.Flow {
}
