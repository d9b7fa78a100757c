package unnamed;

public interface ResultFactory<R> {
   /**
    * isFirst tells the factory whether this is the first result for the data source.
    */
   ResultTransition<R> create(DataSource dataSource, boolean isFirst);
}
