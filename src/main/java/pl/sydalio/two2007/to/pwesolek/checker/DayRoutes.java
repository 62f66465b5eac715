/*
 * Routes parsed under one day header, with the zero-based day index.
 */
package pl.sydalio.two2007.to.pwesolek.checker;

import java.util.ArrayList;

public class DayRoutes {
    public int dayId;
    public ArrayList<Route> routes = new ArrayList<Route>();
}
