/*
 * Stateless converter for PeriodReadable. setInto passes the period to the target's setPeriod and
 * ignores chrono. getPeriodType2 returns the period's own type. Both methods cast the object, so
 * any other type throws ClassCastException.
 */
package unnamed;

import org.joda.time.PeriodType;

/**
 * Converter for {@link PeriodReadable} objects.
 */
public class PeriodConverter extends BaseConverter implements PeriodConverterContract {

    /**
     * Singleton instance.
     */
    public static final PeriodConverter INSTANCE = new PeriodConverter();

    @Override
    public void setInto(ResourceSource resRel, Object object, u5d3 chrono) {
        PeriodReadable period = (PeriodReadable) object;
        resRel.setPeriod(period);
    }

    @Override
    public Class<?> getSupportedType() {
        return PeriodReadable.class;
    }

    @Override
    public PeriodType getPeriodType2(Object object) {
        PeriodReadable period = (PeriodReadable) object;
        return period.getPeriodType();
    }

}
