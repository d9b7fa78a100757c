package unnamed;

public class ClogUtils {

}
