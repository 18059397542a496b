package unnamed;

import org.joda.time.DurationFieldType;
import org.joda.time.MutablePeriod;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public interface PeriodReadable {
    /**
     * 获取与索引对应的字段类型
     *
     * @param index 索引
     * @return 字段类型
     */
    DurationFieldType getFieldType(int index);

    /**
     * 获取与索引对应的字段的值
     *
     * @param index 索引
     * @return 时间量
     */
    int getValue(int index);

    /**
     * 将此对象转换为 Period 对象
     *
     * @return 持续时间字段作为周期
     */
    Period toPeriod();

    /**
     * 将此对象转换为 MutablePeriod 对象
     *
     * @return 持续时间字段作为周期
     */
    MutablePeriod toMutablePeriod();

    PeriodType getPeriodType();

    int size();

    boolean isSupported(DurationFieldType type);

    int get(DurationFieldType type);

    @Override
    int hashCode();

    @Override
    boolean equals(Object periodReadable);

    @Override
    String toString();

}
