package unnamed

/**
  * Does not contain information to be used.
  */
public object Unit {

    /**
      * Pretty prints as {@code "kotlin.Unit"}
      */
    public override fun toString(): String = "kotlin.Unit"


}
