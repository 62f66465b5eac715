/*
 * Holds a parsed solution and checks it against a Problem. The checks cover seven distinct days
 * and routes that leave and return to a vehicle type's base. They also cover time windows, pickups
 * before deliveries, loads within capacity and the required number of service days per order.
 * readFrom parses the text and runs validate, whose first failure message becomes error. Cost adds
 * each route's usage cost and distance times per-kilometre cost.
 */
package pl.sydalio.two2007.to.pwesolek.checker;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.sydalio.two2007.to.pwesolek.Capability;
import pl.sydalio.two2007.to.pwesolek.Order;
import pl.sydalio.two2007.to.pwesolek.Point;
import pl.sydalio.two2007.to.pwesolek.Problem;
import pl.sydalio.two2007.to.pwesolek.ProductType;
import pl.sydalio.two2007.to.pwesolek.TimeWindow;
import pl.sydalio.two2007.to.pwesolek.VehicleType;

public class Solution {
    /**
     * Set true only when validate reaches its end with every check passed; otherwise it stays
     * false and cost stays 0.
     */
    public boolean isValid;
    public double cost;

    /**
     * Null after a successful validate, otherwise the message of the first failing check.
     */
    public String error;

    public String problemName;
    public ArrayList<DayRoutes> routesByDay = new ArrayList<DayRoutes>();

    public Problem problem;

    public static Solution readFrom(Reader input, Problem pr) throws Exception {
        Solution rv;

        SolutionLexer lx = new SolutionLexer(input);
        SolutionParser parser = new SolutionParser(lx);

        rv = parser.solution();

        if (rv != null) {
            // validate reads problem, so it must be set before the call.
            rv.problem = pr;
            rv.error = rv.validate();
        }

        return rv;
    }

    public String validate() {

        Map<Point, Integer> pointIds;
        Map<Point, VehicleType> vehicles;
        int[] visits;

        if (!problem.name.equals(problemName))
            return "Problem names differ (sol: " + problemName + ", problem: " + problem.name + ")";

        if (routesByDay.size() != 7)
            return "Wrong number of days (" + routesByDay.size() + ")";

        // check if 7 different days
        boolean[] daysUsed = new boolean[7];
        for (int i = 0; i < daysUsed.length; i++)
            daysUsed[i] = false;
        for (DayRoutes day : routesByDay) {
            // dayId is the header number minus one, so headers 1 to 7 map to indexes 0 to 6; seven
            // entries with no repeat means each day appears once.
            if (daysUsed[day.dayId])
                return "Day " + day.dayId + " occured twice.";
            else
                daysUsed[day.dayId] = true;
        }

        // Each order's pickup point gets id 2i and its delivery point 2i+1, so id / 2 recovers the
        // order and the parity separates pickup from delivery; a point shared by several orders
        // keeps the id from the last put.
        pointIds = new HashMap<Point, Integer>();
        for (int i = 0; i < problem.orders.length; i++) {
            Order order = problem.orders[i];
            pointIds.put(order.fromPoint, 2 * i);
            pointIds.put(order.toPoint, 2 * i + 1);
        }

        // Bases identify vehicle types; if two types share a base, the later one wins.
        vehicles = new HashMap<Point, VehicleType>();
        for (int i = 0; i < problem.vehicleTypes.length; i++) {
            VehicleType vtype = problem.vehicleTypes[i];
            vehicles.put(vtype.base, vtype);
        }

        // Per order, the number of days on which it was delivered.
        visits = new int[problem.orders.length];
        for (int i = 0; i < visits.length; i++)
            visits[i] = 0;

        double cost = 0.0;

        for (DayRoutes day : routesByDay) {
            // Reset each day: an order may be served on several days, but at most once per day
            // across all routes.
            boolean[] serviced = new boolean[problem.orders.length];
            for (int i = 0; i < serviced.length; i++)
                serviced[i] = false;

            for (Route route : day.routes) {

                if (route.visits.size() < 2)
                    return "Route too short (" + route.visits.size() + ")";

                Point s = route.visits.get(0);
                Point e = route.visits.get(route.visits.size() - 1);

                if (!s.equals(e))
                    return "Start base and end base not equal (" + s + "<>" + e + ")";

                VehicleType vtype = vehicles.get(s);

                if (vtype == null)
                    return "Can't map base to vehicle type in point " + s;

                if (!vtype.name.equals(route.vtypeName))
                    return "Vehicle types differ ("
                            + route.vtypeName + "<>" + vtype.name + ")";

                ArrayList<Integer> vpids = new ArrayList<Integer>();
                // Per order on this route: 0 untouched, 1 picked up, 2 delivered.
                int[] visitedOrder = new int[problem.orders.length];
                for (int i = 0; i < visitedOrder.length; i++)
                    visitedOrder[i] = 0;
                cost += vtype.usageCost;

                Point cp = s;
                // Minutes since the start of the day; each route leaves its base at minute 0.
                int clk = 0;
                for (int i = 1; i < route.visits.size() - 1; i++) {

                    Point np = route.visits.get(i);
                    // A base in the second or second-to-last position is skipped without moving
                    // cp, so it adds no travel time or cost.
                    if ((i == 1 || i == route.visits.size() - 2)
                            && vehicles.containsKey(np)) {
                        continue;
                    }

                    Integer idx = pointIds.get(np);
                    if (idx == null)
                        return "Unknown point " + np;
                    // For example id 5 gives order 2 and, being odd, its delivery window.
                    int ordId = idx / 2;

                    TimeWindow tw;
                    if (idx % 2 == 0)
                        tw = problem.orders[ordId].fromTW;
                    else
                        tw = problem.orders[ordId].toTW;

                    // Travel time is rounded down to whole minutes: 30 km at speed 40 gives
                    // floor(45.0) = 45.
                    int minutes = (int) Math.floor(60.0 * Problem.dist(cp, np) / vtype.speed);
                    clk += minutes;

                    if (clk > tw.endMin)
                        return "The route is time-infeasible (arrival at "
                                + clk + ", max at " + tw.endMin;
                    // An early arrival waits until the window opens, so the next leg starts from
                    // startMin.
                    clk = Math.max(clk, tw.startMin);

                    cost += Problem.dist(cp, np) * vtype.kmCost;

                    if (idx % 2 == 0) {
                        if (visitedOrder[ordId] > 0)
                            return "More than one pickup on " + np;
                        visitedOrder[ordId] = 1;
                    } else {
                        if (visitedOrder[ordId] == 0)
                            return "Delivery before pickup in " + np;
                        if (visitedOrder[ordId] > 1)
                            return "More than one delivery on " + np;
                        visitedOrder[ordId] = 2;
                    }

                    vpids.add(idx);
                    cp = np;
                }
                // The closing leg back to base must arrive by minute 1440, the end of the day.
                int minutes = (int) Math.floor(60.0 * Problem.dist(cp, e) / vtype.speed);
                clk += minutes;
                if (clk > 1440)
                    return "The route is time-infeasible (arrival at "
                            + clk + ", max at " + 1440;
                cost += Problem.dist(cp, e) * vtype.kmCost;

                // State 1 means the order was picked up but not delivered on this route; state 2
                // counts as one serviced visit on this day.
                for (int i = 0; i < visitedOrder.length; i++) {
                    if (visitedOrder[i] == 1)
                        return "Pickup without delivery for order " + i;
                    if (visitedOrder[i] == 2) {
                        visits[i]++;
                        if (serviced[i])
                            return "More than one visit in one day for order " + i;
                        serviced[i] = true;
                    }
                }

                {
                    // The peak load per product type along the visit sequence must fit the
                    // vehicle's capability; the vehicle carries none of a product type it lacks.
                    Map<ProductType, Integer> maxCaps = Problem.calcMaxCaps(problem.orders, vpids);
                    Map<ProductType, Integer> vCaps = new HashMap<ProductType, Integer>();
                    for (Capability cap : vtype.capabilites) {
                        vCaps.put(cap.productType, cap.amount);
                    }

                    // Only product types that appear in maxCaps are compared, so capabilities the
                    // route never uses do not matter.
                    for (ProductType pt : maxCaps.keySet())
                        if (!vCaps.containsKey(pt) || maxCaps.get(pt) > vCaps.get(pt))
                            return "The vehicle is overloaded";
                }

            }
        }

        // Each order's noVisits must equal the number of days it was delivered, so an order that
        // is never delivered needs noVisits 0.
        for (int i = 0; i < problem.orders.length; i++)
            if (problem.orders[i].noVisits != visits[i])
                return "Wrong number of visits for order " + i
                        + " (" + visits[i] + ", should be "
                        + problem.orders[i].noVisits + ")";

        this.cost = cost;
        this.isValid = true;
        return null;
    }

}
