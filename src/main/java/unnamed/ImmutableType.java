/*
 * Marks Holder types that Error Prone's Immutable check requires to be deeply immutable.
 */
package unnamed;

import com.google.errorprone.annotations.Immutable;

@Immutable
public interface ImmutableType<T>
   extends Holder<T>
{
}
