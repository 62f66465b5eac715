/*
 * Describes one vehicle kind: a name, two costs and a speed read as decimals, the amount of each
 * product type it can carry, and its base point. Every field except the capability array is final.
 */
package pl.sydalio.two2007.to.pwesolek;

public class VehicleType {
	public final String name;
	public final double usageCost;
	public final double kmCost;
	public final double speed;
	public Capability[] capabilites;
	public final Point base;

	public VehicleType(String name, double usageCost, double kmCost,
					double speed, Capability[] capabilites, Point base) {
		this.name= name;
		this.usageCost= usageCost;
		this.kmCost= kmCost;
		this.speed= speed;
		this.capabilites= capabilites;
		this.base= base;
	}
}
