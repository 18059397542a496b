/*
 * Any lambda or method reference of shape () -> void fits here.
 */
package unnamed;

/**
 * 无返回值和参数的Lambda封装
 *
 */
public interface VoidAction {
    void invoke();
}
