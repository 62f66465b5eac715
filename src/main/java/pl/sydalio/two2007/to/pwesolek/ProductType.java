/*
 * A named product kind, compared by identity because equals is not overridden; toString returns
 * the name.
 */
package pl.sydalio.two2007.to.pwesolek;

public class ProductType {
	public final String name;

	public ProductType(String name) {
		this.name= name;
	}
	
	public String toString()
	{	return name;
	}
}
