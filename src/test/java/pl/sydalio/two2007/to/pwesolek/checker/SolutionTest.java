package pl.sydalio.two2007.to.pwesolek.checker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import org.junit.Test;

import pl.sydalio.two2007.to.pwesolek.Problem;

public class SolutionTest {

    /**
     * Points on the x axis and speed 60, so a leg takes as many minutes as it is long. Order 1 is
     * picked up from 23:00 on; order 2, bread, which the van cannot carry, needs no visits.
     */
    private static final String PROBLEM = "problem t\n"
            + "ptype milk\nptype bread\n"
            + "vtype van 10 2 60 (milk:3) (0,0)\n"
            + "order milk:2 (10,0) (20,0) 00:00-24:00 00:00-24:00 1\n"
            + "order milk:2 (30,0) (40,0) 23:00-24:00 00:00-24:00 1\n"
            + "order bread:1 (50,0) (60,0) 00:00-01:00 00:00-24:00 0\n";

    /** Days 2 to 7; order 1 is served on day 2. */
    private static final String REST = "day 2\nvan (0,0) (30,0) (40,0) (0,0)\n"
            + "day 3\nday 4\nday 5\nday 6\nday 7\n";

    /**
     * Each read parses PROBLEM afresh, so no test shares parsed types or orders with another.
     */
    private static Solution read(String text) throws Exception {
        return Solution.readFrom(new StringReader(text),
                Problem.readFrom(new StringReader(PROBLEM)));
    }

    /** The error of a solution whose day 1 holds the given route lines. */
    private static String day1(String routes) throws Exception {
        return read("result t\nday 1\n" + routes + "\n" + REST).error;
    }

    @Test
    public void validSolutionCostsUsageAndKilometres() throws Exception {
        // The base written twice at the start is skipped.
        Solution sol = read("result t\nday 1\nvan (0,0) (0,0) (10,0) (20,0) (0,0)\n" + REST);

        assertNull(sol.error);
        assertTrue(sol.isValid);
        // day 1: 10 + 2 * 40, day 2: 10 + 2 * 80
        assertEquals(260.0, sol.cost, 0.0);
    }

    @Test
    public void validateNamesTheFirstRuleBroken() throws Exception {
        assertEquals("Problem names differ (sol: x, problem: t)",
                read("result x\nday 1\n" + REST).error);
        assertEquals("Wrong number of days (6)", read("result t\n" + REST).error);
        assertEquals("Day 1 occured twice.", read("result t\nday 2\n" + REST).error);

        Solution sol = read("result t\nday 1\nvan (0,0) (10,0) (20,0) (0,0)\n" + REST);
        // Only the first of four visits is left. validate is then run on routes that reading alone
        // would not produce.
        sol.routesByDay.get(0).routes.get(0).visits.subList(1, 4).clear();
        assertEquals("Route too short (1)", sol.validate());

        assertEquals("Start base and end base not equal ((0.0,0.0)<>(5.0,0.0))",
                day1("van (0,0) (10,0) (20,0) (5,0)"));
        assertEquals("Can't map base to vehicle type in point (5.0,0.0)", day1("van (5,0) (5,0)"));
        // The base (0,0) maps to the van, so a route naming another type fails here even though no
        // truck is declared.
        assertEquals("Vehicle types differ (truck<>van)", day1("truck (0,0) (0,0)"));
        assertEquals("Unknown point (15.0,0.0)", day1("van (0,0) (10,0) (15,0) (0,0)"));
        // waits at (30,0) until 23:00, then is late for the bread pickup
        assertEquals("The route is time-infeasible (arrival at 1400, max at 60",
                day1("van (0,0) (30,0) (50,0) (0,0)"));
        assertEquals("More than one pickup on (10.0,0.0)", day1("van (0,0) (10,0) (10,0) (0,0)"));
        // Reaching an order's delivery point before its pickup point is rejected.
        assertEquals("Delivery before pickup in (20.0,0.0)", day1("van (0,0) (20,0) (0,0)"));
        assertEquals("More than one delivery on (20.0,0.0)",
                day1("van (0,0) (10,0) (20,0) (20,0) (0,0)"));
        // The van waits at (30,0) until 1380 (23:00), then drives 20 + 10 + 20 + 40 minutes and
        // reaches base at 1470, past the day's end at 1440. The same wait, plus 20 minutes, puts
        // it at the bread pickup at 1400, past that pickup's close at 60.
        assertEquals("The route is time-infeasible (arrival at 1470, max at 1440",
                day1("van (0,0) (30,0) (10,0) (20,0) (40,0) (0,0)"));
        assertEquals("Pickup without delivery for order 0", day1("van (0,0) (10,0) (0,0)"));
        // Two routes serving the same order on one day count as two visits that day.
        assertEquals("More than one visit in one day for order 0",
                day1("van (0,0) (10,0) (20,0) (0,0)\nvan (0,0) (10,0) (20,0) (0,0)"));
        // both milk orders, 4 units, on board at once
        assertEquals("The vehicle is overloaded", day1("van (0,0) (10,0) (30,0) (40,0) (20,0) (0,0)"));
        // bread, which the van has no capability for
        assertEquals("The vehicle is overloaded", day1("van (0,0) (50,0) (60,0) (0,0)"));
        // With day 1 empty, order 0 gets no visit. Order 1 keeps its day-2 visit, and order 2
        // needs none.
        assertEquals("Wrong number of visits for order 0 (0, should be 1)", day1(""));
    }
}
