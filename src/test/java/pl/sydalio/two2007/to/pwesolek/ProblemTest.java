/*
 * Checks that Problem.readFrom builds product types, vehicle types and orders from text, drops
 * lines it cannot parse, and that toString prints a problem back in the same form. It also checks
 * calcMaxCaps and updateMaxCaps, which take a sequence of order visit indices and give the peak
 * load per product type.
 */
package pl.sydalio.two2007.to.pwesolek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.FileReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class ProblemTest {
	/**
	 * In toString's own form, so it reads back to itself only when every line keeps its place.
	 */
	private static final String TEXT= "problem shop\n\n"
			+ "ptype milk\nptype bread\nptype eggs\n\n"
			+ "vtype van 50.0 1.5 30.0 (milk:3,bread:2) (0.0,0.0)\n"
			+ "vtype truck 100.0 1.0 60.0 (milk:10,eggs:4) (100.0,0.0)\n"
			+ "vtype bike 5.0 0.25 15.0 (eggs:1) (5.5,5.0)\n\n"
			+ "order milk:2 (30.0,40.0) (60.0,80.0) 08:00-12:00 09:30-18:00 1\n"
			+ "order bread:1 (100.0,60.0) (180.0,0.0) 06:00-10:00 07:00-20:00 2\n"
			+ "order eggs:1 (10.0,10.0) (20.0,20.0) 00:00-24:00 00:00-24:00 7\n"
			+ "order milk:1 (40.0,40.0) (50.0,50.0) 10:00-11:00 12:00-13:00 3\n"
			+ "order bread:2 (70.0,70.0) (80.0,80.0) 13:00-14:00 15:00-16:00 1\n";

	@Test
	public void readsTheExampleProblem() throws Exception
	{	Problem p= Problem.readFrom(new FileReader("example/problem.txt"));
	
		assertEquals("demo", p.name);
		VehicleType van= p.vehicleTypes[0];
		assertEquals("van", van.name);
		assertEquals(50.0, van.usageCost, 0.0);
		assertEquals(1.5, van.kmCost, 0.0);
		assertEquals(30.0, van.speed, 0.0);
		assertEquals("milk", van.capabilites[0].productType.name);
		assertEquals(3, van.capabilites[0].amount);
		assertEquals("bread", van.capabilites[1].productType.name);
		assertEquals(2, van.capabilites[1].amount);
		assertEquals(new Point(0, 0), van.base);
		
		Order o= p.orders[1];
		// The order's product type is the very object the van's capability holds, so both lines
		// resolve the name bread to one shared ProductType.
		assertSame(van.capabilites[1].productType, o.productType);
		assertEquals(1, o.amount);
		assertEquals(new Point(100, 60), o.fromPoint);
		assertEquals(new Point(180, 0), o.toPoint);
		// Windows are held as minutes, so 360 is 6 * 60 and 1200 is 20 * 60.
		assertEquals(360, o.fromTW.startMin);
		assertEquals(600, o.fromTW.endMin);
		assertEquals(420, o.toTW.startMin);
		assertEquals(1200, o.toTW.endMin);
		assertEquals(2, o.noVisits);
	}
	
	@Test
	public void skipsLinesThatFailToParse() throws Exception
	{	Problem p= Problem.readFrom(new StringReader("problem p\nptype\nptype milk\n"
				+ "vtype 5 1 1 (milk:1) (0,0)\nvtype van 5 1 1 (milk:1) (0,0)\n"
				+ "order 2 (0,0) (1,1) 08:00-12:00 09:00-18:00 1\n"
				+ "order milk:2 (0,0) (1,1) 08:00-12:00 09:00-18:00 1\n"));
	
		// The malformed ptype, vtype and order lines leave no entry behind, so index 0 is the
		// well-formed milk order.
		assertEquals("milk", p.orders[0].productType.name);
		assertEquals(1, p.vehicleTypes.length);
		assertEquals(1, p.orders.length);
	}
	
	/**
	 * Numbers come back as doubles, e.g. 5 as 5.0 and (0,0) as (0.0,0.0), and empty sections still
	 * print their blank lines.
	 */
	@Test
	public void toStringReadsBackToTheSameText() throws Exception
	{	assertEquals(TEXT, Problem.readFrom(new StringReader(TEXT)).toString());
		// an undeclared product has no type
		assertEquals("problem p\n\n\nvtype bike 5.0 0.25 15.0 (null:1) (0.0,0.0)\n\n",
				Problem.readFrom(new StringReader("problem p\nvtype bike 5 0.25 15 (eggs:1) (0,0)\n"))
				.toString());
	}
	
	@Test
	public void maxCapsArePeakLoads() throws Exception
	{	Order[] orders= Problem.readFrom(new StringReader(TEXT)).orders;
		// pickups of orders 0, 1 and 3, then their deliveries
		ArrayList<Integer> seq= new ArrayList<Integer>(Arrays.asList(0, 2, 6, 1, 3, 7));
		ProductType milk= orders[0].productType;
		
		// Index 2k is the pickup of order k and 2k+1 its delivery; the loads run milk 2, bread 1,
		// then milk 2+1=3, so the peaks are milk 3 and bread 1.
		Map<ProductType, Integer> caps= Problem.calcMaxCaps(orders, seq);
		assertEquals(Integer.valueOf(3), caps.get(milk));
		assertEquals(Integer.valueOf(1), caps.get(orders[1].productType));
		
		// A cap already above the sequence's peak of 3 stays at 5 after the update.
		caps.put(milk, 5);
		Problem.updateMaxCaps(orders, caps, seq);
		assertEquals(Integer.valueOf(5), caps.get(milk));
	}
}
