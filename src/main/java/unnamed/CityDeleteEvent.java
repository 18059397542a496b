package unnamed;

/**
 * 有城市被删除，城市列表需要重新加载
 */
public class CityDeleteEvent {
}
