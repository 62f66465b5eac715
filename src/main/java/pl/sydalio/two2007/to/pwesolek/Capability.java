/*
 * Pairs a product type with an integer amount; vehicle types hold arrays of these, read from
 * name:amount entries.
 */
package pl.sydalio.two2007.to.pwesolek;

public class Capability
{
    public final ProductType productType;
    public final int amount;

    public Capability(ProductType productType, int amount)
    {
        this.productType= productType;
        this.amount= amount;
    }
}
