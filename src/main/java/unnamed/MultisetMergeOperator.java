package unnamed;

import com.google.common.collect.Multiset;

import java.util.function.BinaryOperator;

public final class MultisetMergeOperator implements BinaryOperator {

  public static final MultisetMergeOperator INSTANCE = new MultisetMergeOperator();

  // Merges the second multiset into the first and returns the first
  @Override
  public final Object apply(Object o1, Object o2) {
    Multiset first = (Multiset) o1;
    first.addAll((Multiset) o2);
    return first;
  }
}
