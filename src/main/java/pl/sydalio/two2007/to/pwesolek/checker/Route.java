/*
 * One vehicle route: its vehicle type name and ordered visited points, bases included.
 */
package pl.sydalio.two2007.to.pwesolek.checker;

import java.util.ArrayList;

import pl.sydalio.two2007.to.pwesolek.Point;

public class Route {
    public String vtypeName;
    public ArrayList<Point> visits;
}
