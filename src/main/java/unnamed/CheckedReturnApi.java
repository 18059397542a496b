/*
 * Marker interface applying non-null parameter defaults and checked-return-value annotations.
 */
package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@CheckReturnValue
public interface CheckedReturnApi {
}
