package unnamed;

public class EngineParamsResponse {

}
