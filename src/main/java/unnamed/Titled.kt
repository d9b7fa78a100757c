package unnamed

/**
 * 数据类型携带Title
 */
public interface Titled {

    /** Title  **/
    public val title: String

}
