/*
 * Holds one request to move an amount of a product type from one point to another, each end with
 * its own time window; the parser builds it from an order line.
 */
package pl.sydalio.two2007.to.pwesolek;

public class Order
{
    public final ProductType productType;
    public final int amount;
    public final Point fromPoint;
    public final Point toPoint;
    public final TimeWindow fromTW;
    public final TimeWindow toTW;
    /**
     * The only field that is not final; the parser fills it from the last integer on the order
     * line.
     */
    public int noVisits;

    public Order(ProductType productType, int amount, Point fromPoint,
                 Point toPoint, TimeWindow fromTW, TimeWindow toTW,
                 int noVisits)
    {
        this.productType= productType;
        this.amount= amount;
        this.fromPoint= fromPoint;
        this.toPoint= toPoint;
        this.fromTW= fromTW;
        this.toTW= toTW;
        this.noVisits= noVisits;
    }
}
