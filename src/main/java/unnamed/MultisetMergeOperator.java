package unnamed;

import com.google.common.collect.Multisets;

import java.util.function.BinaryOperator;

public final class MultisetMergeOperator implements BinaryOperator {

  public static final MultisetMergeOperator INSTANCE = new MultisetMergeOperator();

  // Merges the second multiset into the first and returns the first
  @Override
  public final Object apply(Object o1, Object o2) {
    u170c first = (u170c) o1;
    Multisets.Է(first, (u170c) o2);
    return first;
  }
}
