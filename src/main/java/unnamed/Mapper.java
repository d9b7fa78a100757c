package unnamed;

public interface Mapper<I, O> {
   /**
    * Turns one input value into one output value.
    */
   O apply(I input);
}
