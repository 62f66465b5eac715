package pl.sydalio.two2007.to.pwesolek;

/**
 * A point on the plane; equal coordinates make equal points, so points read from a problem and
 * from a solution serve as the same map key.
 */
public class Point
{
    public final double x;
    public final double y;

    public Point(double x, double y)
    {
        this.x= x;
        this.y= y;
    }

    public boolean equals(Object o)
    {
        if(!(o instanceof Point))
            return false;
        Point p= (Point) o;
        // Double.compare, unlike ==, treats NaN as equal to itself and -0.0 as unequal to 0.0,
        // which matches Double.hashCode below, so equal points hash alike.
        return Double.compare(x, p.x) == 0 && Double.compare(y, p.y) == 0;
    }

    public int hashCode()
    {
        return 31 * Double.valueOf(x).hashCode() + Double.valueOf(y).hashCode();
    }

    /**
     * Printed as (x,y), the form the parsers read back.
     */
    public String toString()
    {
        return "(" + x + "," + y + ")";
    }
}
