/*
 * Splits a results file into chunks that each begin at a line starting with "result ", parses and
 * validates each chunk against one Problem, and prints a numbered line per chunk with its cost or
 * why it is invalid. After all chunks it prints the lowest valid cost. main loads the problem from
 * the path in the first argument and the results from the path in the second.
 */
package pl.sydalio.two2007.to.pwesolek.checker;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

import pl.sydalio.two2007.to.pwesolek.Problem;

public class Checker {

    public static void analyze(InputStream result, Problem pr) throws Exception {

        BufferedReader br = new BufferedReader(new InputStreamReader(result));
        StringBuffer sb = new StringBuffer();
        ArrayList<String> sols = new ArrayList<String>();

        while (true) {
            String str = br.readLine();
            if (str == null)
                break;
            // A "result " line closes the chunk gathered so far; any lines before the first such
            // line form a chunk of their own.
            if (str.matches("^result .*")) {
                if (sb.length() > 0)
                    sols.add(sb.toString());
                sb.setLength(0);
            }
            sb.append(str);
            sb.append('\n');
        }
        if (sb.length() > 0)
            sols.add(sb.toString());

        int x = 0;
        // If no chunk is valid this stays positive infinity, so the last line reads "*: Infinity".
        double min = Double.POSITIVE_INFINITY;
        for (String str : sols) {
            Solution sol = Solution.readFrom(new StringReader(str), pr);

            x++;

            if (sol == null) {
                System.out.println(x + ": invalid") ;
                continue;
            }

            if (sol.isValid) {
                System.out.println(x + ": " + sol.cost);
                if (sol.cost < min)
                    min = sol.cost;
            } else {
                System.out.println(x + ": invalid: " + sol.error);
                continue;
            }
        }
        System.out.println("*: " + min);
    }

    public static void main(String[] args) throws Exception {
        Problem pr = Problem.readFrom(new FileReader(args[0]));
        analyze(new FileInputStream(args[1]), pr);
    }

}
