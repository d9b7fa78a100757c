package unnamed;

public class EngineParamsResult {

}
