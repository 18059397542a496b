package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.reflect.TypeToken;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

/**
 * Map from types to instances of those types.
 *
 * @param <B> the upper bound type for this map's key/value pairs
 */
@Beta
public interface TypeInstanceMap<B> extends Map<TypeToken<? extends B>, B> {

  /**
   * Returns the instance stored for {@code type}.
   */
  <T extends B> T getInstance(Class<T> type);

  /**
   * Associates the specified {@code value} with the specified {@code type} in this map.
   */
  @CanIgnoreReturnValue
  <T extends B> T putInstance(Class<T> type, T value);

  /**
   * Associates the specified {@code value} with the specified {@code type} in this map.
   */
  @CanIgnoreReturnValue
  <T extends B> T putTypeInstance(TypeToken<T> type, T value);

  /**
   * Returns the instance stored for {@code type}.
   */
  <T extends B> T getTypeInstance(TypeToken<T> type);
}
