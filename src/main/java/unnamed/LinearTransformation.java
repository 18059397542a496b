package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Doubles;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.concurrent.LazyInit;

@Beta
@GwtIncompatible
public abstract class LinearTransformation {

  /** Returns the vertical line through the given finite {@code x}. */
  public static LinearTransformation vertical(double x) {
    Preconditions.checkArgument(Doubles.isFinite(x));
    return new VerticalTransformation(x);
  }

  /** Returns the horizontal line at the given finite {@code y}. */
  public static LinearTransformation horizontal(double y) {
    Preconditions.checkArgument(Doubles.isFinite(y));
    return new RegularTransformation(0.0, y);
  }

  /** Returns a builder for linear transformations going through the given finite point. */
  public static Builder through(double x1, double y1) {
    Preconditions.checkArgument(Doubles.isFinite(x1) && Doubles.isFinite(y1));
    return new Builder(x1, y1);
  }

  /** Returns the transformation whose values are all NaN. */
  public static LinearTransformation forNaN() {
    return ForNaN.INSTANCE;
  }

  /** Returns {@code true} if, and only if, this is a non-vertical line with slope 0. */
  public abstract boolean isHorizontal();

  /** Returns {@code true} if, and only if, this is a vertical line {@code x = c}. */
  public abstract boolean isVertical();

  /**
   * Returns the slope of this line. Throws {@link IllegalStateException} if this line is vertical,
   * and returns NaN for {@link #forNaN}.
   */
  public abstract double slope();

  /**
   * Returns the result of applying the linear transformation to the input.
   *
   * <p>Throws {@link IllegalStateException} if this line is vertical, and returns NaN for {@link
   * #forNaN}.
   */
  public abstract double transform(double x);

  /**
   * Returns a transformation with input and output exchanged. Vertical lines become horizontal
   * lines and horizontal lines become vertical lines; the inverse of {@link #forNaN} is itself.
   */
  public abstract LinearTransformation inverse();

  /** Builder for linear transformations through a given point. */
  public static final class Builder {
    private final double x1;
    private final double y1;

    private Builder(double x1, double y1) {
      this.x1 = x1;
      this.y1 = y1;
    }

    /**
     * Returns the line through this point with the given slope; an infinite slope gives a vertical
     * line.
     */
    public LinearTransformation withSlope(double slope) {
      Preconditions.checkArgument(!Double.isNaN(slope));
      if (Doubles.isFinite(slope)) {
        double y0 = y1 - slope * x1;
        return new RegularTransformation(slope, y0);
      } else {
        return new VerticalTransformation(x1);
      }
    }

    /**
     * Returns a linear transformation going through this point and the given finite point. The two
     * points must not be equal.
     */
    public LinearTransformation withPoint(double x2, double y2) {
      Preconditions.checkArgument(Doubles.isFinite(x2) && Doubles.isFinite(y2));
      if (x2 == this.x1) {
        Preconditions.checkArgument(y2 != this.y1);
        return new VerticalTransformation(this.x1);
      } else {
        return withSlope((y2 - this.y1) / (x2 - this.x1));
      }
    }
  }

  public static final class ForNaN extends LinearTransformation {
    public static final ForNaN INSTANCE = new ForNaN();

    private ForNaN() {}

    @Override
    public boolean isHorizontal() {
      return false;
    }

    @Override
    public boolean isVertical() {
      return false;
    }

    @Override
    public double slope() {
      return Double.NaN;
    }

    @Override
    public double transform(double x) {
      return Double.NaN;
    }

    @Override
    public LinearTransformation inverse() {
      return this;
    }

    @Override
    public String toString() {
      return "NaN";
    }
  }

  public static final class RegularTransformation extends LinearTransformation {
    public final double slope;
    public final double y0;
    @LazyInit public LinearTransformation inverse;

    public RegularTransformation(double slope, double y0) {
      this.slope = slope;
      this.y0 = y0;
      this.inverse = null;
    }

    public RegularTransformation(double slope, double y0, LinearTransformation inverse) {
      this.slope = slope;
      this.y0 = y0;
      this.inverse = inverse;
    }

    @Override
    public boolean isHorizontal() {
      return slope == 0.0;
    }

    @Override
    public boolean isVertical() {
      return false;
    }

    @Override
    public double slope() {
      return slope;
    }

    @Override
    public double transform(double x) {
      return x * slope + y0;
    }

    @Override
    public LinearTransformation inverse() {
      LinearTransformation result = inverse;
      return (result == null) ? inverse = createInverse() : result;
    }

    private LinearTransformation createInverse() {
      return (slope != 0.0)
          ? new RegularTransformation(1.0 / slope, -1.0 * y0 / slope, this)
          : new VerticalTransformation(y0, this);
    }

    @Override
    public String toString() {
      return String.format("y = %g * x + %g", slope, y0);
    }
  }

  public static final class VerticalTransformation extends LinearTransformation {
    public final double x;
    @LazyInit public LinearTransformation inverse;

    public VerticalTransformation(double x) {
      this.x = x;
      this.inverse = null;
    }

    public VerticalTransformation(double x, LinearTransformation inverse) {
      this.x = x;
      this.inverse = inverse;
    }

    @Override
    public boolean isHorizontal() {
      return false;
    }

    @Override
    public boolean isVertical() {
      return true;
    }

    @Override
    public double slope() {
      throw new IllegalStateException();
    }

    @Override
    public double transform(double x) {
      throw new IllegalStateException();
    }

    @Override
    public LinearTransformation inverse() {
      LinearTransformation result = inverse;
      return (result == null) ? inverse = createInverse() : result;
    }

    private LinearTransformation createInverse() {
      return new RegularTransformation(0.0, x, this);
    }

    @Override
    public String toString() {
      return String.format("x = %g", x);
    }
  }
}
