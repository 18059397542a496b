// Stand-in: the event that ItemFilter tests; nothing else in the given code names this type.
package unnamed;

public interface RefreshEvent {
}
