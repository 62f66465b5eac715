/*
 * Runs Checker.main on the example problem and results with System.out captured, expecting one
 * line per solution, its cost or why it is invalid, then a * line with the best cost.
 */
package pl.sydalio.two2007.to.pwesolek.checker;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CheckerTest {

    @Test
    public void printsEachSolutionAndTheBestCost() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Checker.main(new String[] { "example/problem.txt", "example/results.txt" });
        } finally {
            System.setOut(stdout);
        }
        assertEquals("1: 1030.0\n"
                + "2: invalid: Problem names differ (sol: other, problem: demo)\n"
                + "3: invalid: Wrong number of visits for order 1 (1, should be 2)\n"
                + "*: 1030.0\n", out.toString().replace("\r\n", "\n"));
    }
}
