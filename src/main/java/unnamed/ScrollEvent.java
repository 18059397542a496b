package unnamed;

/**
 * 城市天气列表被上下拖动时发出的事件
 */
public class ScrollEvent {
}
