/*
 * Reduction step over MergeableTable values: apply passes the operator and both tables to
 * Tables.ᕸ, then returns the first table object itself.
 */
package unnamed;

import com.google.common.collect.Tables;

import java.util.function.BinaryOperator;

/**
 * 合并两张表，结果写入第一张表并返回
 * */
public final class TableMergeOperator implements BinaryOperator {
	public final BinaryOperator operator;
	
	public TableMergeOperator(BinaryOperator op) {
		operator = op;
	}

	@Override
	public final Object apply(Object table1, Object table2) {
		MergeableTable first = (MergeableTable) table1;
		Tables.ᕸ(operator, first, (MergeableTable) table2);
		return first;
	}
	
}
