/*
 * Holds one parsed instance, which readFrom builds by running ProblemParser over a ProblemLexer,
 * and toString prints back as text. The static helpers work on a route given as a list of order
 * point numbers: updateMaxCaps tracks the load per product type along it, and dist gives the
 * straight-line distance between two points.
 */
package pl.sydalio.two2007.to.pwesolek;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Problem {
	public final String name;
	private ProductType[] productTypes;
	public VehicleType[] vehicleTypes;
	public Order[] orders;
	
	public Problem(String name, ProductType[] productTypes, VehicleType[] vehicleTypes, Order[] orders)
	{
		this.name= name;
		this.productTypes= productTypes;
		this.vehicleTypes= vehicleTypes;
		this.orders= orders;
	}
	
	/**
	 * Returns null if the header fails to parse, because the parser reports that error and does
	 * not rethrow it.
	 */
	public static Problem readFrom(Reader r)
		throws Exception
	{	ProblemLexer l= new ProblemLexer(r);
		ProblemParser p= new ProblemParser(l);
		
		return p.problem();
	}
	
	/**
	 * Uses the keywords and field order that the parser's rules read, and writes capabilities as
	 * (name:amount,...).
	 */
	public String toString()
	{	StringBuffer sb= new StringBuffer();
	
		sb.append("problem ").append(name).append('\n');
		sb.append('\n');
		for(ProductType pt : productTypes)
		{	sb.append("ptype ").append(pt).append('\n');
		}
		sb.append('\n');
		for(VehicleType vt : vehicleTypes)
		{	sb.append("vtype ").append(vt.name).append(' ');
			sb.append(vt.usageCost).append(' ').append(vt.kmCost).append(' ');
			sb.append(vt.speed).append(' ');
			boolean first= true;
			sb.append('(');
			for(Capability c : vt.capabilites)
			{	if(first)
					first= false;
				else
					sb.append(',');
				sb.append(c.productType).append(':').append(c.amount);
			}
			sb.append(") ");
			sb.append(vt.base);
			sb.append('\n');
		}
		sb.append('\n');
		for(Order o : orders)
		{	sb.append("order ").append(o.productType).append(':').append(o.amount).append(' ');
			sb.append(o.fromPoint).append(' ').append(o.toPoint).append(' ');
			sb.append(o.fromTW).append(' ').append(o.toTW).append(' ');
			sb.append(o.noVisits);
			sb.append('\n');
		}
		
		return sb.toString();
	}
	/**
	 * Point number 2*i is order i's pickup and 2*i+1 is its dropoff. The running load per product
	 * rises on each pickup and falls on each dropoff, and maxCaps keeps the peak; the map is
	 * updated in place and then returned. Example: orders 0 and 1 of one product with amounts 3
	 * and 5, list [0,2,1,3]: the loads are 3, 8, 5 and 0, so the peak is 8.
	 */
	public static Map<ProductType, Integer> updateMaxCaps(Order[] orders,
			Map<ProductType, Integer> maxCaps, ArrayList<Integer> orderPointNos)
	{	Map<ProductType, Integer> ptAmount= new HashMap<ProductType, Integer>();
	
		for(int i : orderPointNos)
		{	int orderNo= i / 2;
			
			Order o= orders[orderNo];
			ProductType pt= o.productType;
		
			if(i % 2 == 0)	// pickup
			{	Integer am= ptAmount.get(pt);
				if(am == null)
					am= o.amount;
				else
					am+= o.amount;
				ptAmount.put(pt, am);
				am= maxCaps.get(pt);
				if((am == null) || (am < ptAmount.get(pt)))
					maxCaps.put(pt, ptAmount.get(pt));
			}
			else	// dropoff
				ptAmount.put(pt, ptAmount.get(pt) - o.amount);
		}
		return maxCaps;
	}
	public static Map<ProductType, Integer> calcMaxCaps(Order[] orders,
			ArrayList<Integer> orderPointNos) 
	{	return updateMaxCaps(orders, new HashMap<ProductType, Integer>(),
				orderPointNos);
	}
	public static double dist(Point p1, Point p2)
	{	return Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) +
				(p1.y - p2.y) * (p1.y - p2.y));
	}
}
